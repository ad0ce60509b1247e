package com.fentazo.auctions.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.Utils;

/**
 * Ends of the live sale message popup's label animations: after the label slid out (mode 0) it is
 * emptied; after the shown message faded out (mode 1) the message waiting in the popup takes its
 * place and is dismissed after the usual three seconds.
 */
public final class MessageAnimatorListener extends AnimatorListenerAdapter {

    private static final long DISPLAY_MS = 3000;

    public final AuctionMessagePopupView popupView;
    public final int mode;

    public MessageAnimatorListener(AuctionMessagePopupView popupView, int mode) {
        this.popupView = popupView;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Looked up at every animation end, so it always acts on the popup's current label.
        TextView label = popupView.findViewById(R.id.lblLabel);
        if (mode == 0) {
            // Emptied so a label that slid out leaves no old text behind.
            label.setText(null);
        } else {
            // mNextMessage is HTML, so it is converted before display.
            label.setText(Utils.getStringFromHtml(popupView.mNextMessage));
            // Posted on the popup's view, so the dismissal runs on the main thread 3000 ms after
            // the message appears.
            popupView.postDelayed(popupView::dismiss, DISPLAY_MS);
        }
    }
}
