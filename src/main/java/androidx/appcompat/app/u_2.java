package androidx.appcompat.app;

import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.ui.LiveSalesActivity;

/**
 * Tasks posted after an event was handled; c selects the one, d holds the screen and e the event.
 */
public final class u_2 implements Runnable {

    public final int c;
    public final Object d;
    public final Object e;

    public u_2(int c, Object d, Object e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        switch (c) {
            case 22: {
                // Once a timeline page is laid out, the timeline scrolls to the current lot when
                // that page holds it.
                LiveSalesActivity activity = (LiveSalesActivity) d;
                LotQueryResponseEvent event = (LotQueryResponseEvent) e;
                int start = event.queryInfo.getPageStartOffset();
                int position = activity.currentLotPosition;
                if (position >= start && position < start + event.lots.size()) {
                    activity.timelineRecyclerView.scrollToPosition(position);
                }
                return;
            }
            default:
                throw new IllegalStateException("No task " + c);
        }
    }
}
