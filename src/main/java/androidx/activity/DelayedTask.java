package androidx.activity;

import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;

/**
 * Delayed tasks; kind selects the one, target holds the view it acts on.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * For code 18, target must be the popup. Any other code throws when the task runs, not when it
     * is created.
     */
    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                // The message popup hides once its display time is over.
                ((AuctionMessagePopupView) target).dismiss();
                return;
            default:
                throw new IllegalStateException("No task " + kind);
        }
    }
}
