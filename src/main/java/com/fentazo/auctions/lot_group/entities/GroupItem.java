package com.fentazo.auctions.lot_group.entities;

import com.fentazo.auctions.svc.node.ItemEntry;

/**
 * The lot group a live-auction room puts on the block; it is known by its id.
 */
public class GroupItem extends ItemEntry {
}
