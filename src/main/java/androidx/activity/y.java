package androidx.activity;

import android.content.Intent;

import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.HomeActivity;

/**
 * Back press handlers; c selects the one, d holds the screen it acts on.
 */
public final class y extends OnBackPressedCallback {

    public final Object d;
    public final int c;

    public y(Object d, boolean enabled, int c) {
        super(enabled);
        this.d = d;
        this.c = c;
    }

    @Override
    public void handleOnBackPressed() {
        switch (c) {
            case 2: {
                // Registration of type 3 goes back to the home screen, as its Up button does; the
                // others step back through the registration or leave it.
                BidderRegistrationActivity activity = (BidderRegistrationActivity) d;
                if (activity.registrationType == 3) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    activity.getSupportFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                throw new IllegalStateException("No back press handler " + c);
        }
    }
}
