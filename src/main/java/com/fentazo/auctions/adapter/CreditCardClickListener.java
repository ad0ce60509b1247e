package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.fentazo.auctions.UserAccountInfoFragment;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.ui.AuthActivity;

/**
 * Taps on a stored card row of the account info: mode 1 opens the card editor; the preferred
 * card's radio button (mode 0) shows the stored choice, which no request can change, so a tap
 * puts it back.
 */
public final class CreditCardClickListener implements View.OnClickListener {

    public final MixedItemAdapter adapter;
    public final CreditCardEntry entry;
    public final int mode;

    public CreditCardClickListener(MixedItemAdapter adapter, CreditCardEntry entry, int mode) {
        this.adapter = adapter;
        this.entry = entry;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            ((RadioButton) view).setChecked(entry.isPreferred());
            return;
        }
        // The adapter's listener must be a UserAccountInfoFragment whose host is an AuthActivity.
        // If either is unset, the tap does nothing.
        UserAccountInfoFragment fragment = (UserAccountInfoFragment) adapter.listener;
        if (fragment != null && fragment.host != null) {
            ((AuthActivity) fragment.host).openUserAccountEdit(1, entry.getCreditCardId());
        }
    }
}
