package androidx.appcompat.app;

import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.ui.LiveSalesActivity;

/**
 * Tasks posted after an event was handled; kind selects the one, target holds the screen and payload the event.
 */
public final class EventFollowUpTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * For code 22, target must be a LiveSalesActivity and payload a LotQueryResponseEvent. Other
     * codes throw when run.
     */
    public EventFollowUpTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                // Once a timeline page is laid out, the timeline scrolls to the current lot when
                // that page holds it.
                LiveSalesActivity activity = (LiveSalesActivity) target;
                LotQueryResponseEvent event = (LotQueryResponseEvent) payload;
                int start = event.queryInfo.getPageStartOffset();
                int position = activity.currentLotPosition;
                // Example: a page starting at 40 with 20 lots covers positions 40 to 59, so 59
                // scrolls and 60 does not.
                if (position >= start && position < start + event.lots.size()) {
                    activity.timelineRecyclerView.scrollToPosition(position);
                }
                return;
            }
            default:
                throw new IllegalStateException("No task " + kind);
        }
    }
}
