package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The either-or bid groups of a registration: in each group the customer wants at most the
 * group's quantity of its lots.
 */
public class EitherOrEntry {

	@SerializedName("groups")
	private GroupEntry[] groups;

	public EitherOrEntry(GroupEntry[] groups) {
		this.groups = groups;
	}

	/**
	 * Returns the group with the given name (the group id bids refer to), or null.
	 */
	public GroupEntry getGroup(String name) {
		// Groups are null when none were sent; every lookup then returns null.
		if (groups != null) {
			for (GroupEntry group : groups) {
				// A group with a null name throws here. With duplicate names, the first match
				// wins.
				if (group.getName().equals(name)) {
					return group;
				}
			}
		}
		return null;
	}
}
