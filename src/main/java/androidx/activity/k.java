package androidx.activity;

import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;

/**
 * Delayed tasks; c selects the one, d holds the view it acts on.
 */
public final class k implements Runnable {

    public final int c;
    public final Object d;

    public k(int c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        switch (c) {
            case 18:
                // The message popup hides once its display time is over.
                ((AuctionMessagePopupView) d).dismiss();
                return;
            default:
                throw new IllegalStateException("No task " + c);
        }
    }
}
