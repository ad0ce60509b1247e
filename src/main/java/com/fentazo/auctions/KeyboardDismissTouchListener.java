package com.fentazo.auctions;

import android.view.MotionEvent;
import android.view.View;

import com.fentazo.auctions.lot_group.selection.SelectLotsViewHolder;

/**
 * Touches of mode 0 hide the keyboard of the registration form and pass on; mode 1 keeps a lot
 * row from being checked once the selection limit is reached.
 */
public final class KeyboardDismissTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object owner;

    /**
     * @param owner the GlobalRegistrationFormFragment (mode 0) or the lot row holder (mode 1)
     */
    public KeyboardDismissTouchListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (mode == 1) {
            // The holder's return value decides whether the touch is consumed, which is how a
            // check past the limit is blocked.
            return SelectLotsViewHolder.handleTouch((SelectLotsViewHolder) owner, view, motionEvent);
        }
        ((GlobalRegistrationFormFragment) owner).hideKeyboard();
        // false passes the touch on, so the touched view still handles it after the keyboard
        // hides.
        return false;
    }
}
