/*
 * Feeds the lot detail screen's pager one lot fragment per entry of the lot list, each built by
 * the hosting activity when its page is needed. Only the fragment on screen is resumed; the others
 * stay started.
 */
package app.lot.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

import java.util.List;

/**
 * Pages through the lots of a list on the lot detail screen, one lot fragment per page; the
 * fragment on screen is kept in {@link #lotItemReviewFragment}.
 */
public final class LotItemsPagerAdapter extends FragmentStatePagerAdapter {
    public LotItemReviewFragment lotItemReviewFragment;
    private final ItemReviewSinglePaneActivity activity;
    private final List<AuctionLotSummaryEntry> lots;

    public LotItemsPagerAdapter(FragmentManager fragmentManager, ItemReviewSinglePaneActivity activity,
            List<AuctionLotSummaryEntry> lots) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.lots = lots;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return activity.createLotFragment(null, lots.get(position));
    }

    @Override
    public int getCount() {
        return lots.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this whenever it settles on a page, so the field follows the fragment on
        // screen; the cast requires createLotFragment to return a LotItemReviewFragment.
        lotItemReviewFragment = (LotItemReviewFragment) object;
    }
}
