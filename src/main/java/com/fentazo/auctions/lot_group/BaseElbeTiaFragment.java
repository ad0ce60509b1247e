package com.fentazo.auctions.lot_group;

import com.fentazo.auctions.util.BaseFragment;

/**
 * Screen of the lot-group (choice mode) flow of a live sale.
 */
public abstract class BaseElbeTiaFragment extends BaseFragment {
}
