package androidx.camera.camera2.interop;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.fentazo.auctions.AuctionLotItemReviewFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.OnCardConnectCallback;
import com.fentazo.auctions.util.Card;

/**
 * Callbacks that carry a screen and one value; each interface below is one of them, kind is the
 * number the screen creates it with.
 */
public final class ScreenCallbacks implements DocumentView.OnViewAllClickListener, OnCardConnectCallback, SearchView.OnCloseListener {

    public final Object screen;
    public final Object value;

    /**
     * Each callback casts both screen and value, so they must match the callback the instance is
     * used for.
     */
    public ScreenCallbacks(int kind, Object screen, Object value) {
        this.screen = screen;
        this.value = value;
    }

    /**
     * The lot review's "view all" opens the documents screen of its lot.
     */
    @Override
    public void onViewAllClick(View view) {
        AuctionLotItemReviewFragment fragment = (AuctionLotItemReviewFragment) screen;
        Intent intent = new Intent(fragment.getActivity(), DocumentActivity.class);
        // value must be Parcelable for the extra; the cast happens here.
        intent.putExtra(DocumentActivity.lotDetailsExtra, (Parcelable) value);
        fragment.startActivity(intent);
    }

    /**
     * Registration submits the card with the CardConnect token; a failed token request ends the
     * progress with an alert.
     */
    @Override
    public void onCardConnectTokenReceived(String token, boolean hasError) {
        BidderRegistrationActivity activity = (BidderRegistrationActivity) screen;
        if (!hasError) {
            activity.getUserController().registerCard((Card) value, token, "");
            return;
        }
        // Progress is hidden before the alert so it does not stay on screen over the error.
        activity.hideProgress();
        CroutonWrapper.showAlert(activity, R.string.empty_error_unknown_more);
    }

    /**
     * Closing the results screen's search view keeps the current search term in it.
     */
    @Override
    public boolean onClose() {
        CatalogResultsActivity activity = (CatalogResultsActivity) screen;
        ((SearchView) value).setQuery(activity.searchQuery, false);
        // Returning false lets SearchView carry on with its default close.
        return false;
    }
}
