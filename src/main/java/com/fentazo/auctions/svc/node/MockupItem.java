package com.fentazo.auctions.svc.node;

/**
 * A sample item of the flash-auctions screen: a title and whether it is live (1) or starting
 * soon (2).
 */
public class MockupItem {

	private static final int LIVE = 1;
	private static final int STARTING_SOON = 2;

	private final String title;
	/**
	 * Any value other than 1 or 2 makes both isLive() and isStartingSoon() false.
	 */
	private final int state;

	public MockupItem(String title, int state) {
		this.title = title;
		this.state = state;
	}

	public String getTitle() {
		return title;
	}

	public boolean isLive() {
		return state == LIVE;
	}

	public boolean isStartingSoon() {
		return state == STARTING_SOON;
	}
}
