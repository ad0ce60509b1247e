package androidx.preference;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.AuctionLostFragment;
import com.fentazo.auctions.AuctionWonFragment;
import com.fentazo.auctions.ItemTypeConstants;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.ui.AuctionRoomFinishedActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.LotItemReviewFragment;

import app.comment.CommentActionListener;
import app.elbetia.review.LotItemViewHolder;

/**
 * Click listeners of several screens; kind selects the one, target holds the screen or view holder it acts
 * on. Built without arguments it is the comments box listener, with target set to the comment actions
 * later.
 */
public final class ScreenClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * This is not final because the no-argument form gets its comment actions after construction.
     * It must have them before the first click.
     */
    public Object target;

    public ScreenClickListener() {
        this(0, null);
    }

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The comments box: write a comment, or see all of them.
                CommentActionListener actions = (CommentActionListener) target;
                // One listener serves both buttons, told apart by view id. Clicks on any other
                // view are ignored.
                if (view.getId() == R.id.writeComment) {
                    actions.onWriteComment();
                } else if (view.getId() == R.id.viewAllComments) {
                    actions.showAllComments();
                }
                return;
            }
            case 1: {
                // Return home from the lost auction screen, closing the screens above home.
                AuctionLostFragment fragment = (AuctionLostFragment) target;
                Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
                // CLEAR_TOP finishes the activities above an existing HomeActivity in the task
                // instead of stacking another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                // Both getActivity above and requireActivity here need the fragment to still be
                // attached when the click arrives.
                fragment.requireActivity().finish();
                return;
            }
            case 2: {
                // The payment method chooser: the clicked method becomes the selected one.
                View root = ((AuctionWonFragment) target).getView();
                // The fragment has no view once its view is destroyed, and the click is then
                // dropped.
                if (root == null) {
                    return;
                }
                for (int id : new int[]{R.id.lblWire, R.id.lblCheque, R.id.lblCredit}) {
                    View method = root.findViewById(id);
                    // A click on one of the three labels leaves exactly that one selected. A click
                    // from any other view clears all three.
                    method.setSelected(method == view);
                }
                return;
            }
            case 3: {
                // Joins the flash auction shown by the item screen: opens the auction room.
                ItemTypeConstants fragment = (ItemTypeConstants) target;
                fragment.startActivity(new Intent(fragment.getActivity(), AuctionRoomFinishedActivity.class));
                return;
            }
            case 7: {
                // A lot row of a group review opens the review of that lot.
                LotItemViewHolder holder = (LotItemViewHolder) target;
                AuctionLotDetailEntry lot = holder.lotDetailEntry;
                Intent intent = new Intent(view.getContext(), ItemReviewSinglePaneActivity.class);
                // A lot opened from a group review is shown with bidding switched off.
                intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
                intent.putExtra(LotItemReviewFragment.ARG_LOT, lot);
                intent.putExtra(LotItemReviewFragment.ARG_ENABLE_BIDDING, false);
                view.getContext().startActivity(intent);
                return;
            }
            default:
                // Kinds 4 to 6 have no case here and throw like any other unknown kind.
                throw new IllegalStateException("No click listener " + kind);
        }
    }
}
