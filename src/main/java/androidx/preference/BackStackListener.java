package androidx.preference;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.BasePlaceBidActivity;

/**
 * Back stack listeners; kind selects the one, target holds the screen it acts on.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final int kind;
    public final Object target;

    public BackStackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackStackChanged() {
        switch (kind) {
            case 1: {
                // The bid screen tracks the fragment now shown in its container.
                BasePlaceBidActivity activity = (BasePlaceBidActivity) target;
                // findFragmentById gives null when the container holds no fragment, so
                // currentFragment may become null.
                activity.currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
                return;
            }
            default:
                // Only kind 1 is defined. Any other kind fails at the first back stack change, not
                // when it is constructed.
                throw new IllegalStateException("No back stack listener " + kind);
        }
    }
}
