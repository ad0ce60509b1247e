/*
 * Shows an auction lot's bid state for the current user: either a button to place a normal or
 * proxy bid, or, once an absentee bid exists, its amount, its group and edit controls. initViews
 * inflates one of two layouts, binds the child views and sends their clicks through onClick to the
 * Callbacks set with setListener. The Mode field decides which bid buttons handleMode shows. A
 * typical sequence is getInfoFromBids to load the user's BidEntry, showBidEntry to fill or hide
 * the bid area, then handleAuctionType to relabel texts and buttons. setBid stores
 * mCurrentBidValue, which handleAuctionType reads for the outbid and buyer's premium texts.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ViewItemPlacebidBinding;
import com.fentazo.auctions.databinding.ViewItemPlacebidPremiumBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PercentageUtils;

/**
 * Compound view that acts as the click listener for all of its own buttons.
 */
public class AbsenteeBidView extends RelativeLayout implements View.OnClickListener {

    private Button mPlaceBidButton;
    private Button mAddToGroupButton;
    private Button mEditButton;

    /**
     * Edit button shown by displayAbsenteeBid only in PREMIUM_ABSENTEE_BID mode; onClick treats it
     * like mEditButton.
     */
    private Button mPremiumEditButton;

    /**
     * Shown in place of mPlaceBidButton when the mode is PROXY_BID.
     */
    private Button mPlaceProxyBidButton;

    private TextView mBidTextView;
    private TextView mYourBidTextView;

    private RelativeLayout mGroupBiddingLayout;
    private RelativeLayout mAbsenteeLayout;

    private TextView mGroupTypeTextView;

    /**
     * When null, onClick ignores every click.
     */
    private Callbacks mCallbacks;
    /**
     * Filled by getInfoFromBids; null means the user has no bid on the lot, and showBidEntry then
     * shows the place-bid state.
     */
    private BidEntry mBidEntry;
    /**
     * Set by setBid only for non-percentage bids, so it keeps any earlier value otherwise;
     * handleAuctionType checks it with isInvalidCurrencyValue before use.
     */
    private CurrencyValue mCurrentBidValue;

    /**
     * Default mode, used by the displayPlaceBid call made during construction.
     */
    private Mode mMode = Mode.ABSENTEE_BID;

    public interface Callbacks {
        public void onPlaceBidButtonClick();

        /**
         * showProxyMsg is true only when the current mode is PROXY_BID.
         */
        public void onEditButtonClick(boolean showProxyMsg);

        public void onSubmitBidButtonClick(BidEntry bidEntry);

        public void onProxyBidButtonClick();

        public void onAddToGroupButtonClick();
    }

    public enum Mode {
        ABSENTEE_BID,
        PROXY_BID,
        PREMIUM_ABSENTEE_BID,
        DISABLE_ABSENTEE_BID
    }

    public AbsenteeBidView(Context context) {
        this(context, null);
    }

    public AbsenteeBidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and binds all child views here, so every setter below can assume the views exist
     * once construction ends.
     */
    public AbsenteeBidView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    public BidEntry getBidEntry() {
        return mBidEntry;
    }

    public Button getEditBidButton() {
        return mEditButton;
    }

    public Button getPlaceBidButton() {
        return mPlaceBidButton;
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * Applies the button visibility for the current mode; PROXY_BID leaves the premium edit
     * button's visibility as it was.
     */
    private void handleMode() {
        switch (mMode) {
            case ABSENTEE_BID:
            case PREMIUM_ABSENTEE_BID:
                mPlaceBidButton.setVisibility(View.VISIBLE);
                mPremiumEditButton.setVisibility(GONE);
                mPlaceProxyBidButton.setVisibility(View.GONE);
                break;
            case PROXY_BID:
                mPlaceBidButton.setVisibility(View.GONE);
                mPlaceProxyBidButton.setVisibility(View.VISIBLE);
                break;
            case DISABLE_ABSENTEE_BID:
                mPlaceBidButton.setVisibility(View.GONE);
                mPremiumEditButton.setVisibility(View.GONE);
                mPlaceProxyBidButton.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Looks up the user's bid by auction id and lot id and keeps it for showBidEntry; the result
     * may be null.
     */
    public BidEntry getInfoFromBids(AuctionLotSummaryEntry lotSummary) {
        UserController userController;
        userController = BaseApplication.getAppInstance().getUserController();
        mBidEntry = userController.getBidEntry(lotSummary.getAuction().getId(), lotSummary.getId());
        return mBidEntry;
    }

    public void handleAuctionType(AuctionLotSummaryEntry lotSummary) {

        // Does nothing when no lot is given.
        if (mYourBidTextView != null && lotSummary != null) {

            // Proxy mode relabels the button and returns early, so the branding background step at
            // the end of this method is skipped.
            if (mMode == Mode.PROXY_BID) {

                mYourBidTextView.setText(R.string.absentee_bidview_proxybid);
                mPlaceBidButton.setText(getResources().getString(R.string.view_item_placebid_proxy));
                if (DefaultBuildRules.getInstance().isUsingRoundedCornerButton() == false) {
                    mPlaceBidButton.setBackgroundResource(R.drawable.btn_placebid_proxy);
                }
                return;
            } else {
                // Timed auctions, including timed-then-live, show a "max bid" style label.
                if (lotSummary.isTimedAuction() || lotSummary.isTimedThenLiveAuction()) {

                    // If the user is outbid and a bid amount is known, the amount is written into
                    // the label itself, the separate amount view is hidden and the width limit is
                    // lifted so the two-line text fits.
                    if (lotSummary.isUserOutbid() && CurrencyUtils.isInvalidCurrencyValue(mCurrentBidValue) == false) {

                        mYourBidTextView.setText(String.format(getContext().getString(R.string.absentee_bidview_yourmaxbid_outbid), CurrencyUtils.getSimpleCurrencyString(mCurrentBidValue)));
                        mYourBidTextView.setMaxLines(2);
                        ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
                        mYourBidTextView.setTextColor(colorManager.getOutBidMaxLabelColor());
                        mBidTextView.setVisibility(View.GONE);
                        mYourBidTextView.setMaxWidth(Integer.MAX_VALUE);

                    } else {

                        // The amount view is shown unless the build uses the bidding info dialog;
                        // the label width is capped at the 140dp dimension.
                        if (!DefaultBuildRules.getInstance().isUsingBiddingInfoDialog()) {
                            mBidTextView.setVisibility(View.VISIBLE);
                        }
                        mYourBidTextView.setText(R.string.absentee_bidview_yourmaxbid);
                        ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
                        mYourBidTextView.setTextColor(colorManager.getMaxBidLabelTextColor());
                        mBidTextView.setTextColor(colorManager.getMaxBidLabelTextColor());
                        int maxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_140dp);
                        mYourBidTextView.setMaxWidth(maxWidth);
                    }

                    UserController userController = BaseApplication.getAppInstance().getUserController();

                    // For a real estate hybrid build, a single-lot timed auction that has not
                    // started and for which the user is not registered shows a register button
                    // instead of place bid.
                    if (DefaultBuildRules.getInstance().isRealEstateHybrid()
                            && lotSummary.getAuction().getLotCount() == 1
                            && lotSummary.getAuction().isTimedAuction()
                            && !lotSummary.getAuction().isStarted()
                            && !userController.isRegisteredForAuction(lotSummary.getAuction().getId())) {
                        mPlaceBidButton.setText(getResources().getString(R.string.btn_register_to_bid));
                    } else {
                        mPlaceBidButton.setText(getResources().getString(R.string.view_item_placebid));
                    }

                    if (DefaultBuildRules.getInstance().isUsingRoundedCornerButton() == false) {
                        mPlaceBidButton.setBackgroundResource(DefaultBuildRules.getInstance().hasPremiumLayout() ? R.drawable.btn_placebid_premium : R.drawable.btn_placebid);
                    }

                    // With no branding controller the button's text colour is left unchanged; with
                    // no colour manager it falls back to white.
                    BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
                    if(brandingController != null) {
                        ColorManager colorManager = brandingController.getColorManager();
                        this.mPlaceBidButton.setTextColor((colorManager != null) ? colorManager.getBtnTextColor() : getResources().getColor(R.color.white));
                    }

                } else {
                    // Live auctions use the plain "you bid" label.
                    this.mYourBidTextView.setText(R.string.absentee_bidview_youbid);

                    // With buyer's premium support, a valid bid amount and a default premium map,
                    // label and amount are merged into one string with the premium added. It reads
                    // the amount view's text, so setBid must have run first.
                    if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport()) {
                        if (!CurrencyUtils.isInvalidCurrencyValue(mCurrentBidValue)) {
                            if (lotSummary.getAuction().getDefaultBuyersPremiumAsMap() != null) {

                                String buyersPremiumAmount = lotSummary.getAuction().getPremiumBidValueFromPrice(mCurrentBidValue.getValue());
                                String buyersPremiumString  = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), new CurrencyValue(buyersPremiumAmount, mCurrentBidValue.getCurrencyCode()));

                                String bidSection = String.format(getContext().getString(R.string.absentee_bid_text_view_format), mYourBidTextView.getText().toString(), mBidTextView.getText().toString());

                                bidSection = getContext().getString(R.string.absentee_bid_view_incl_bp, bidSection, buyersPremiumString);
                                mBidTextView.setVisibility(View.GONE);
                                mYourBidTextView.setText(bidSection);
                            }
                        }
                    }

                    this.mPlaceBidButton.setText(getResources().getString(R.string.view_item_placebid_live));
                    if (DefaultBuildRules.getInstance().isUsingRoundedCornerButton() == false) {
                        mPlaceBidButton.setBackgroundResource(DefaultBuildRules.getInstance().hasPremiumLayout() ? R.drawable.btn_placebid_premium : R.drawable.btn_placebid);
                    }
                }
            }

            // Branded button background is applied unless the build uses a custom menu background.
            if (!DefaultBuildRules.getInstance().isUsingCustomMenuBackground()) {
                ColorManager colorManager = AppHelpers.brandingColorManager();
                com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.mPlaceBidButton, colorManager, null);
            }
        }
    }

    /**
     * Picks the premium or standard layout from the build rules and binds both to the same colour
     * manager. Every id looked up below is dereferenced at once, so both layouts must contain them
     * all. It ends in the place-bid state.
     */
    public void initViews(Context context) {

        ColorManager colorManager = AppHelpers.brandingColorManager();

        View view;
        LayoutInflater mInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            ViewItemPlacebidPremiumBinding binding = androidx.databinding.DataBindingUtil.inflate(
                    mInflater, R.layout.view_item_placebid_premium, this, true, null);
            binding.setColorManager(colorManager);
            view = binding.getRoot();
        } else {
            ViewItemPlacebidBinding binding = androidx.databinding.DataBindingUtil.inflate(
                    mInflater, R.layout.view_item_placebid, this, true, null);
            binding.setColorManager(colorManager);
            view = binding.getRoot();
        }

        mPlaceBidButton = view.findViewById(R.id.view_item_placebid_button);
        mPlaceBidButton.setOnClickListener(this);

        mPlaceProxyBidButton = view.findViewById(R.id.view_item_placebid_proxybutton);
        mPlaceProxyBidButton.setOnClickListener(this);

        mAddToGroupButton = view.findViewById(R.id.view_item_placebid_addtogroup_button);
        mAddToGroupButton.setOnClickListener(this);

        mEditButton = view.findViewById(R.id.view_item_placebid_edit_button);
        mEditButton.setOnClickListener(this);

        mBidTextView = view.findViewById(R.id.view_item_placebid_bid_textview);

        mGroupTypeTextView = view.findViewById(R.id.view_item_placebid_grouptype_textview);

        mAbsenteeLayout = view.findViewById(R.id.view_item_placebid_absentee_layout);

        this.mGroupBiddingLayout = view.findViewById(R.id.view_item_placebid_group_layout);

        mYourBidTextView = view.findViewById(R.id.view_item_placebid_youbid_textview);

        // Both layouts must provide this edit button, as its listener is set without a null check.
        this.mPremiumEditButton = (Button) view.findViewById(R.id.view_item_editbid_button);
        this.mPremiumEditButton.setOnClickListener(this);

        this.displayPlaceBid();
    }

    /**
     * Hides the group-bidding row; nothing in this class shows it again.
     */
    public void hideGroupBidding() {
        mGroupBiddingLayout.setVisibility(View.GONE);
    }

    /**
     * Disabled mode hides the premium edit button without showing the absentee layout. Premium
     * mode shows only that button. The other modes show the absentee layout. Both bid buttons are
     * hidden in every case.
     */
    public void displayAbsenteeBid() {
        if (getMode() == Mode.DISABLE_ABSENTEE_BID) {
            this.mPremiumEditButton.setVisibility(GONE);
        } else if (mMode != Mode.PREMIUM_ABSENTEE_BID) {
            this.mAbsenteeLayout.setVisibility(View.VISIBLE);
        } else {
            this.mPremiumEditButton.setVisibility(VISIBLE);
        }

        mPlaceBidButton.setVisibility(View.GONE);
        mPlaceProxyBidButton.setVisibility(View.GONE);
    }

    /**
     * Reapplies the mode's button visibility and hides the absentee details.
     */
    public void displayPlaceBid() {
        handleMode();
        mAbsenteeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (mCallbacks == null) {
            return;
        }

        // Both edit buttons lead to the same callback.
        switch (view.getId()) {
            case R.id.view_item_placebid_button:
                mCallbacks.onPlaceBidButtonClick();
                break;

            case R.id.view_item_placebid_edit_button:
            case R.id.view_item_editbid_button:
                mCallbacks.onEditButtonClick(mMode == Mode.PROXY_BID);
                break;

            case R.id.view_item_placebid_proxybutton:
                mCallbacks.onProxyBidButtonClick();
                break;

            case R.id.view_item_placebid_addtogroup_button:
                mCallbacks.onAddToGroupButtonClick();
                break;
        }
    }

    /**
     * Does nothing when the bid's max value is empty, leaving the previous text. Percentage bids
     * are formatted by PercentageUtils and do not update mCurrentBidValue. Currency bids use the
     * lot's currency code.
     */
    public void setBid(AuctionLotSummaryEntry lotSummary, BidEntry bidEntry) {
        boolean bUsePercentage = lotSummary.getAuction().isPercentageBidding();

        String bid = bidEntry.getMaxBid(bUsePercentage);
        String result;
        if (TextUtils.isEmpty(bid)) {
            return;
        }

        if (bUsePercentage) {
            result = PercentageUtils.getPercentageString(bid, 1);
        } else {
            mCurrentBidValue = new CurrencyValue(bid, lotSummary.getCurrencyCode());
            result = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), mCurrentBidValue);
        }

        mBidTextView.setText(result);
    }

    /**
     * A null group id marks a single bid and offers to add it to a group. Otherwise the id is
     * inserted into the group text and the button offers to view the group.
     */
    public void setGroup(String groupId) {
        if (groupId == null) {
            mGroupTypeTextView.setText(R.string.details_absentee_bid_single);
            mAddToGroupButton.setText(R.string.details_absentee_bid_add_to_group);
        } else {
            mGroupTypeTextView.setText(getContext().
                    getString(R.string.details_absentee_bid_group, groupId));
            mAddToGroupButton.setText(R.string.details_absentee_bid_view_group);
        }
    }

    /**
     * A null listener disables both bid buttons and dims them to 40% opacity. A non-null listener
     * only replaces the stored callbacks.
     */
    public void setListener(Callbacks callbacks) {
        mCallbacks = callbacks;
        if (callbacks == null) {
            // no buttons
            mPlaceBidButton.setEnabled(false);
            mPlaceBidButton.setAlpha(0.4f);

            mPlaceProxyBidButton.setEnabled(false);
            mPlaceProxyBidButton.setAlpha(0.4f);
        }
    }

    /**
     * Updates button visibility immediately but leaves the absentee layout as it is; call
     * displayAbsenteeBid or displayPlaceBid to refresh that.
     */
    public void setMode(Mode mode) {
        mMode = mode;
        handleMode();
    }

    /**
     * Relies on getInfoFromBids having set mBidEntry; otherwise it always shows the place-bid
     * state.
     */
    public void showBidEntry(AuctionLotSummaryEntry lotSummary) {
        if (mBidEntry == null) {
            displayPlaceBid();
        } else {
            setBid(lotSummary, mBidEntry);
            setGroup(mBidEntry.getGroupId());
            displayAbsenteeBid();
        }
    }

}
