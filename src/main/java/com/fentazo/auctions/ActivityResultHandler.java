package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.widget.AddressView;

/**
 * Results of the screens started for a result; the mode selects the owner. Modes 1, 2, 4 and 6
 * take the country picked for an address form, mode 5 the chosen spending limit, mode 9 and 11
 * hand the result to their activity, mode 12 updates the lot row the lot screen was opened from.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * The mode fixes the cast applied to owner. A mode paired with a different owner class throws
     * ClassCastException on the result.
     */
    public final int mode;
    public final Object owner;

    /**
     * @param owner EditCreditCardFragment (1), EditShippingAddressFragment (2),
     *              StandardRegistrationFragment (4), RegisterToBidSecondStepFragment (5),
     *              RegistrationAddressStepFragment (6), ItemReviewSinglePaneActivity (9),
     *              SellProcessActivity (11) or WatchedArtistLotsActivity (12)
     */
    public ActivityResultHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Modes not listed, such as 3 or 7, fall through and ignore the result.
        switch (mode) {
            case 1:
                setCountry(((EditCreditCardFragment) owner).addressView, result);
                break;
            case 2:
                setCountry(((EditShippingAddressFragment) owner).addressView, result);
                break;
            case 4:
                setCountry(((StandardRegistrationFragment) owner).addressView, result);
                break;
            case 5: {
                RegisterToBidSecondStepFragment fragment = (RegisterToBidSecondStepFragment) owner;
                Intent data = result.getData();
                // A cancelled pick or a result without data keeps the previous range.
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    SpendingRange range = data.getParcelableExtra("spending_limit_code");
                    if (range != null) {
                        fragment.spendingRange = range;
                        // The range and its label change together, so the shown text always
                        // matches the range kept for submission.
                        fragment.pickRangeText.setText(SelectSpendingLimitRangeActivity.formatSpendingRange(
                            range, fragment.getContext(), false));
                    }
                }
                break;
            }
            case 6:
                setCountry(((RegistrationAddressStepFragment) owner).addressView, result);
                break;
            case 9:
                ItemReviewSinglePaneActivity.forwardActivityResult((ItemReviewSinglePaneActivity) owner, result);
                break;
            case 11:
                SellProcessActivity.handleImageResult((SellProcessActivity) owner, result);
                break;
            case 12:
                updateArtistLot((WatchedArtistLotsActivity) owner, result);
                break;
        }
    }

    /**
     * Sets the country the picker returned; a cancelled picker changes nothing.
     */
    private static void setCountry(AddressView addressView, ActivityResult result) {
        Intent data = result.getData();
        // Without an address view the result is dropped.
        if (result.getResultCode() == Activity.RESULT_OK && data != null && addressView != null) {
            String countryName = data.getStringExtra("key_country_name");
            if (countryName != null) {
                // Only the name is required; the code may be null.
                addressView.setCountry(countryName, data.getStringExtra("key_country_code"));
            }
        }
    }

    /**
     * Reloads the list when the lot screen asks for it, otherwise puts the returned lot into the
     * row it was opened from.
     */
    private static void updateArtistLot(WatchedArtistLotsActivity activity, ActivityResult result) {
        Intent data = result.getData();
        // The lots fragment can be null if the pager has not created it; then the result is
        // dropped.
        LotQueryFragment lotsFragment = activity.pagerAdapter.lotFragment;
        if (result.getResultCode() != Activity.RESULT_OK || data == null || lotsFragment == null) {
            return;
        }
        // The refresh request wins: when it is set, any returned lot is ignored.
        if (data.getBooleanExtra(LotItemReviewFragment.EXTRA_REFRESH_LOTS, false)) {
            lotsFragment.refresh();
            return;
        }
        AuctionLotSummaryEntry lot = data.getParcelableExtra(LotItemReviewFragment.EXTRA_RESULT_LOT);
        // A position of -1 means no row was recorded, so no row is updated.
        if (lot != null && activity.selectedPosition > -1) {
            lotsFragment.updateItem(activity.selectedPosition, lot);
        }
    }
}
