/*
 * Shows a summary footer for one lot or a lot group: title lines, lot number, thumbnail, a status
 * overlay and the current bid. The constructor inflates a data-bound layout with the app's
 * branding colours and caches the child views, and updateAuctionInfoFooterContainer then fills
 * them. That method picks the title layout from build rules or from whether the model is a group,
 * sets the thumbnail and overlay, and ends by calling updateAuctionInfoFooterCurrentBid, which can
 * also be called alone when only the bid changes.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.ViewAuctioninfoFooterBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.util.Utils;

import java.math.BigDecimal;

public class AuctionLotInfoFooterView extends FrameLayout {

    /**
     * Max-line limits for the title and subtitle; the title gets two lines only when no second
     * line is shown beneath it.
     */
    private static final int TITLE_MAX_LINE_1 = 1;
    private static final int TITLE_MAX_LINE_2 = 2;

    private TextView              mTitle;
    private TextView              mSubtitle;
    private TextView              mLotNumber;
    private TextView              mCurrentBid;
    private NetworkImageView      mNetworkImageView;
    private OverlayView           mOverlayView;


    public AuctionLotInfoFooterView(Context context) {
        this(context, null);
    }

    public AuctionLotInfoFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionLotInfoFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Returns null for a null lot; otherwise it wraps the amount's string form with the lot's
     * currency code and lets CurrencyUtils format it.
     */
    private String getCurrencyString(AuctionLotSummaryEntry lot, BigDecimal amount) {

        if (lot == null) {
            return null;
        }

        String currencyCode = lot.getCurrencyCode();
        CurrencyValue cv = new CurrencyValue(String.valueOf(amount), currencyCode);

        return CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), cv);
    }

    private void init() {

        // Inflates into this view with attachToParent set to true, so the findViewById calls below
        // search the inflated children.
        ViewAuctioninfoFooterBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_auctioninfo_footer, this, true, null);

        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());

        mTitle            = findViewById(R.id.lblFooterTitle);
        mSubtitle         = findViewById(R.id.lblFooterDescription);
        mLotNumber        = findViewById(R.id.lblImageLotNumber);
        mNetworkImageView = findViewById(R.id.imgBottomLotThumbnail);
        mOverlayView      = findViewById(R.id.overlayBottomThumbnail);
        mCurrentBid       = findViewById(R.id.lblFooterBid);
    }

    private void setupOtherLine(AuctionLotSummaryEntry lot, TextView otherLineTextView) {
        if (otherLineTextView != null) {
            String tertiaryTitle = lot.getTertiaryTitle();
            if (!TextUtils.isEmpty(tertiaryTitle)) {
                // strip italic tags before rendering the html
                otherLineTextView.setText(Utils.getStringFromHtml(tertiaryTitle.replace("<i>", "").replace("</i>", "")));
            }
            // Whether shown or hidden, the line is capped at one; when the tertiary title is empty
            // the text is left unchanged and the view is hidden.
            if (TextUtils.isEmpty(tertiaryTitle)) {
                otherLineTextView.setMaxLines(TITLE_MAX_LINE_1);
                otherLineTextView.setVisibility(View.GONE);
            } else {
                otherLineTextView.setMaxLines(TITLE_MAX_LINE_1);
                otherLineTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupTitle(AuctionLotSummaryEntry lot, TextView titleTextView) {
        if (titleTextView != null) {
            // The title and secondary title are joined with one space, giving "title secondary"; a
            // secondary title alone gives a string that starts with a space.
            SpannableStringBuilder fullTitle = new SpannableStringBuilder();
            String title = lot.getTitle();
            String secondaryTitle = lot.getSecondaryTitle();
            if (!TextUtils.isEmpty(title)) {
                fullTitle.append(title);
            }
            if (!TextUtils.isEmpty(secondaryTitle)) {
                fullTitle.append(" ");
                fullTitle.append(secondaryTitle);
            }
            if (!TextUtils.isEmpty(fullTitle.toString())) {
                // strip italic tags before rendering the html
                titleTextView.setText(Utils.getStringFromHtml(fullTitle.toString().replace("<i>", "").replace("</i>", "")));
            }

            String tertiaryTitle = lot.getTertiaryTitle();
            // The title takes two lines only when there is no tertiary title for setupOtherLine to
            // show beneath it.
            titleTextView.setMaxLines(TextUtils.isEmpty(tertiaryTitle) ? TITLE_MAX_LINE_2 : TITLE_MAX_LINE_1);
            if (TextUtils.isEmpty(fullTitle.toString())) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateAuctionInfoFooterContainer(LotWrapper model, BigDecimal currentBidForLot){
        // Default status text for the overlay; only the group branch replaces it.
        String status = getResources().getString(R.string.overlayhelper_now_biddingroom_footer);

        final AuctionLotSummaryEntry lot = model.getLot();
        String lotNumber = lot.getLotIdentity();

        // Three layouts: build-rule customised titles, a group summary, or a single lot with an
        // artist subtitle; the group branch leaves the lot number label as it was.
        if (DefaultBuildRules.getInstance().isUsingCustomisedTitle()) {
            setupTitle(lot, mTitle);
            setupOtherLine(lot, mSubtitle);
            mLotNumber.setText(String.valueOf(lotNumber));

        } else if (model.isGroup()) {
            // The group title is built from a string resource filled with the lot count and then
            // passed through the branding text transform.
            mTitle.setText(BrandingController.transformToHybridText(getResources().getString(R.string.activity_lots_title, ""+model.getLotCount())));
            mTitle.setMaxLines(TITLE_MAX_LINE_1);
            mSubtitle.setVisibility(VISIBLE);
            mSubtitle.setMaxLines(TITLE_MAX_LINE_1);
            mSubtitle.setText(model.getModeTitle(getResources()));
            status = getResources().getString(R.string.group);
        } else {
            mTitle.setText(lot.getTitle());

            String artistName = lot.getArtistName();
            // With an artist name the title and subtitle get one line each; without one the
            // subtitle is hidden and the title may wrap to two lines.
            if (artistName != null && !TextUtils.isEmpty(artistName)) {
                mSubtitle.setVisibility(VISIBLE);
                mSubtitle.setMaxLines(TITLE_MAX_LINE_1);
                mTitle.setMaxLines(TITLE_MAX_LINE_1);
            } else {
                mSubtitle.setVisibility(GONE);
                mTitle.setMaxLines(TITLE_MAX_LINE_2);
            }
            mSubtitle.setText(lot.getArtistName());
            mLotNumber.setText(String.valueOf(lotNumber));
            status = getResources().getString(R.string.overlayhelper_now_biddingroom_footer);
        }

        mNetworkImageView.setDefaultImageResId(R.drawable.ic_lot_placeholder);
        mNetworkImageView.setImageUrl(lot.getThumbnailUrl(), ImageLoaderWrapper.getImageLoader());

        // A brand rule picks between two overlay helper calls: one is given the thumbnail view,
        // the other the status text chosen above.
        if (DefaultBuildRules.getInstance().isPhillipsBrand())
            OverlayViewHelper.getInstance().now(mOverlayView, mNetworkImageView, false);
        else
            OverlayViewHelper.getInstance().now(mOverlayView, false, status);

        if(DefaultBuildRules.getInstance().isUsingCustomizedOverlayView()){
            mOverlayView.setTextPadding(getResources().getDimensionPixelSize(R.dimen.dimen_2dp));
            mOverlayView.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_15sp));
        }
        updateAuctionInfoFooterCurrentBid(lot, currentBidForLot);

    }

    public void updateAuctionInfoFooterCurrentBid(AuctionLotSummaryEntry lot, BigDecimal currentBidForLot){
        // A null bid hides the label; otherwise the amount is formatted as a percentage for
        // percentage-bidding auctions or as currency, placed into the bid string resource and
        // rendered as HTML.
        if (currentBidForLot!=null){
            mCurrentBid.setVisibility(VISIBLE);

            boolean isPercentageBidding = lot.getAuction().isPercentageBidding();
            String currencyString;
            if (isPercentageBidding) {
                currencyString = PercentageUtils.getPercentageString(currentBidForLot);
            } else {
                currencyString = getCurrencyString(lot, currentBidForLot);
            }
            final String text = String.format(getContext().getString(R.string.bidding_room_current_bid), currencyString);
            mCurrentBid.setText(Utils.getStringFromHtml(text));

        }else{
            mCurrentBid.setVisibility(GONE);
        }
    }
}
