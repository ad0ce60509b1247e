package androidx.activity;

import android.content.Intent;

import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.HomeActivity;

/**
 * Back press handlers; kind selects the one, target holds the screen it acts on.
 */
public final class BackPressHandler extends OnBackPressedCallback {

    public final Object target;
    public final int kind;

    /**
     * target must be the screen type the case casts it to; a mismatch fails only when back is
     * pressed. enabled is passed on to OnBackPressedCallback.
     */
    public BackPressHandler(Object target, boolean enabled, int kind) {
        super(enabled);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                // Registration of type 3 goes back to the home screen, as its Up button does; the
                // others step back through the registration or leave it.
                BidderRegistrationActivity activity = (BidderRegistrationActivity) target;
                if (activity.registrationType == 3) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    // CLEAR_TOP finishes the activities above an existing home screen instead of
                    // stacking another one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // popBackStack is asynchronous, so the entry is removed on the fragment
                    // manager's next pass.
                    activity.getSupportFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                throw new IllegalStateException("No back press handler " + kind);
        }
    }
}
