package com.fentazo.auctions.ui.widget;

/**
 * What an {@link EmptyViewLayout} shows when a list has no results: a message, its explanation and
 * an optional icon (0 for none).
 */
public class EmptyResultsInfo {

    private final int messageTextResId;
    private final int explanationTextResId;
    private final int indicatorImageResId;

    /**
     * The two-argument form sets the icon to 0, which means no icon.
     */
    public EmptyResultsInfo(int messageTextResId, int explanationTextResId) {
        this(messageTextResId, explanationTextResId, 0);
    }

    public EmptyResultsInfo(int messageTextResId, int explanationTextResId, int indicatorImageResId) {
        this.messageTextResId = messageTextResId;
        this.explanationTextResId = explanationTextResId;
        this.indicatorImageResId = indicatorImageResId;
    }

    public int getMessageTextResId() {
        return messageTextResId;
    }

    public int getExplanationTextResId() {
        return explanationTextResId;
    }

    /**
     * 0 when the info was built without an icon.
     */
    public int getIndicatorImageResId() {
        return indicatorImageResId;
    }
}
