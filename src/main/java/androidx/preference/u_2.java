package androidx.preference;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.BasePlaceBidActivity;

/**
 * Back stack listeners; c selects the one, d holds the screen it acts on.
 */
public final class u_2 implements FragmentManager.OnBackStackChangedListener {

    public final int c;
    public final Object d;

    public u_2(int c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public void onBackStackChanged() {
        switch (c) {
            case 1: {
                // The bid screen tracks the fragment now shown in its container.
                BasePlaceBidActivity activity = (BasePlaceBidActivity) d;
                activity.currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
                return;
            }
            default:
                throw new IllegalStateException("No back stack listener " + c);
        }
    }
}
