/*
 * Turns a lot's state into a status line, a text color and bid-value visibility for list rows and
 * lot-detail screens. Callers get a subclass through instantiate, which picks the timed or default
 * helper from the auction type, and then call stateBasedStatusText with the views. That method
 * stores the context, loads the branding color manager, resets the views, then dispatches on the
 * lot's state to one of the state methods. Subclasses supply active, now and passed. The shared
 * won, lost, sold and subject-to texts add any buyers premium to the sold price before formatting,
 * and build-rule flags choose between list and detail wording.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Note: Use {@link LotStatusViewTimedAuctionHelper} for getting
 * peculiar Timed Auction lot details and {@link LotStatusViewDefaultHelper}
 * for any other lot details, viz, Liveauction, multi-bidder auction etc.,
 */

public abstract class LotStatusViewHelper {

    /**
     * Two-decimal format, used with Locale.US for sold price plus buyers premium so the decimal
     * separator is always a dot before the value goes back into a CurrencyValue. Example: "100"
     * and "25.5" give "125.50".
     */
    protected static final String FORMAT_SPECIFIER = "%.2f";
    /**
     * Set on every stateBasedStatusText call or by setContext. The state methods read it for
     * string lookups and expect it to be set already.
     */
    protected Context context;
    /**
     * Loaded in the six-argument stateBasedStatusText, so a state method called before that sees
     * null here. Only sold checks for that.
     */
    protected ColorManager colorManager;

    /**
     * Autosize range in dip, applied after the status text is set. The text shrinks from 14 down
     * to 10 in steps of 1.
     */
    private final int autoSizeMinTextSize = 10;
    private final int autoSizeMaxTextSize = 14;
    private final int autoSizeStepGranularity = 1;

    /**
     * True on lot-detail screens. It selects detail templates over list templates and turns off
     * status autosizing.
     */
    protected boolean isLotdetails = false;

    public LotStatusViewHelper(boolean isLotdetails){
        this.isLotdetails = isLotdetails;
    }

    public LotStatusViewHelper() {
        this.isLotdetails = false;
    }


    /**
     * Timed auctions get the timed helper and every other auction type gets the default one. The
     * flag is passed through to whichever helper is chosen.
     */
    public static LotStatusViewHelper instantiate(AuctionSummaryEntry hostAuction,boolean isLotdetails){
        return hostAuction.isTimedAuction() ? new LotStatusViewTimedAuctionHelper(isLotdetails) : new LotStatusViewDefaultHelper(isLotdetails);
    }

    public static LotStatusViewHelper instantiate(AuctionSummaryEntry hostAuction){
        return hostAuction.isTimedAuction() ? new LotStatusViewTimedAuctionHelper() : new LotStatusViewDefaultHelper();
    }

    /**
     * Overload without a bid value view. It passes null, so every visibility change skips the bid
     * value view.
     */
    public void stateBasedStatusText(Context context, AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView statusView, ImageView statusImageView)
    {
        this.context = context;
        stateBasedStatusText(context, auction, lot, null, statusView, statusImageView);
    }

    /**
     * bidValueView may be null. statusView is used without a null check on the autosize and
     * subject-to paths.
     */
    public void stateBasedStatusText(Context context, AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView)
    {
        this.context = context;
        colorManager = AppHelpers.brandingColorManager();

        // The same as "not premium layout and not lot details", so only plain list rows get
        // autosizing. Autosize is switched off and the size fixed at 14dip so the new text starts
        // at full size before autosizing is turned back on.
        boolean shouldEnableAutoSize = DefaultBuildRules.getInstance().hasPremiumLayout() || isLotdetails ? false : true;

        if(shouldEnableAutoSize) {
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(statusView, androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }

        // Clears the text, color and image and makes the status view invisible. A lot matching
        // none of the branches below keeps this empty look.
        resetViewState(bidValueView, statusView, statusImageView,lot.isActive());

        // Order matters. A subject-to status wins over every other state. A live lot counts as now
        // only when the auction has a realtime server URL; otherwise it falls through to the sold,
        // active and passed checks.
        if(lot.hasStatusSubjectTo()) {
            subjectTo(auction, lot, statusView);
        } else if (lot.isLive() && !TextUtils.isEmpty(auction.getRealtimeServerUrl())) {
            now(auction, lot, bidValueView, statusView, statusImageView);
        } else if(lot.isSold()) {
            // A sold lot is won, lost or, when neither applies, plain sold.
            if (lot.isWon()) {
                won(auction, lot, bidValueView, statusView, statusImageView);
            } else if (lot.isLost()) {
                lost(auction, lot, bidValueView, statusView, statusImageView);
            } else {
                sold(auction, lot, bidValueView, statusView, statusImageView);
            }
        } else if(lot.isActive()) {
            active(auction, lot, bidValueView, statusView, statusImageView);
        } else if(lot.isPassed()) { // passed
            // Passed non-timed lots use the subclass's passed text. Passed timed lots use the
            // shared ended text.
            if(!lot.isTimedAuction()) {
                passed(auction, lot, bidValueView, statusView, statusImageView);
            }
            else{
                ended(auction,lot,bidValueView,statusView,statusImageView);
            }
        }

        if(shouldEnableAutoSize){
            // Posted to the view's queue so autosizing is turned back on after this call has set
            // the text.
            statusView.post(() -> applyAutoSize(statusView));
        }
    }

    // To add autoSize adjustment for the statusText
    private void applyAutoSize(TextView statusView){
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(statusView,
                autoSizeMinTextSize,
                autoSizeMaxTextSize, autoSizeStepGranularity, TypedValue.COMPLEX_UNIT_DIP);
    }



    public abstract void active(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView);

    public abstract void now(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView);

    public abstract void passed(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView);

    /**
     * Shows the ended text in the sold color, or hides the status entirely when the build rule
     * hides ended text for passed lots.
     */
    public void ended(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        setBidViewVisible(bidValueView, statusView, true,lot.isActive());
        if (statusView == null)
            return;

        statusView.setTextColor(colorManager.getTextColorSold());
        if (!DefaultBuildRules.getInstance().hideEndedTextForPassedState()) {
            statusView.setText(Utils.getStringFromHtml(context.getString(R.string.lot_review_ended)));
        } else {
            statusView.setText("");
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the purchased line. The price text is the validated sold price, or the raw sold price
     * string when that price is invalid. When a buyers premium is also present, it is the sum of
     * sold price and premium.
     */
    public void won(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        if (statusView == null)
            return;
        setBidViewVisible(bidValueView, statusView, true,lot.isActive());
        statusView.setTextColor(colorManager.getOverlayWon());
        String purchasedValueString;
        String dash = statusView.getContext().getString(R.string.dash);

        CurrencyValue validatedSoldPrice = lot.getSoldPrice();
        String buyersPremiumValue = lot.getBuyersPremiumAmount();


        // Example: sold value "100" with premium "25.5" becomes "125.50", which is then formatted
        // with the simple, non-validated formatter.
        String simpleCurrencyText = !CurrencyUtils.isInvalidCurrencyValue(validatedSoldPrice) ? CurrencyUtils.getValidatedSimpleCurrencyString(context, lot.getSoldPrice()) : lot.getSoldPriceValue();
        if (!TextUtils.isEmpty(buyersPremiumValue) && validatedSoldPrice != null && !TextUtils.isEmpty(validatedSoldPrice.getValue())) {
            // adding the buyers premium to sold value
            String totalAmount = String.format(Locale.US, FORMAT_SPECIFIER, (Float.parseFloat(validatedSoldPrice.getValue()) + Float.parseFloat(buyersPremiumValue)));
            CurrencyValue price = new CurrencyValue(totalAmount, validatedSoldPrice.getCurrencyCode());
            simpleCurrencyText = CurrencyUtils.getSimpleCurrencyString(price);
        }

        boolean soldOrBidsCount = false;
        // Timed auctions whose group mode is "timed" show the amount only when the sold price
        // value parses above zero, and otherwise the purchased-as-group text. Groups with
        // isTimesTheMoney put a dash in place of a missing amount. Every other group shows the
        // fixed group text. Lot details and premium layouts use the won-purchased templates.
        if (lot.isInGroup()) {
                    
            
            if (hostAuction.isTimedAuction() && lot.getAuctionElbeTia().getGroupMode().equals("timed")) {
                // An empty value short-circuits before parsing, and "0" or "0.00" count as no
                // price.
                soldOrBidsCount = !TextUtils.isEmpty(lot.getSoldPriceValue()) && BigDecimal.valueOf(Double.parseDouble(lot.getSoldPriceValue())).compareTo(BigDecimal.ZERO) > 0;
                if(!isLotdetails && !DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    purchasedValueString = soldOrBidsCount ?
                                                    context.getString(R.string.lot_review_purchasedfor, simpleCurrencyText) :
                                                    context.getString(R.string.purchased_as_group);
                }else{
                    purchasedValueString = soldOrBidsCount ?
                            context.getString(R.string.lot_review_won_purchasedfor, simpleCurrencyText) :
                            context.getString(R.string.purchased_as_group);
                }
            } else if(lot.getAuctionElbeTia().isTimesTheMoney()) {
                              
                soldOrBidsCount = !TextUtils.isEmpty(lot.getSoldPriceValue()) && BigDecimal.valueOf(Double.parseDouble(lot.getSoldPriceValue())).compareTo(BigDecimal.ZERO) > 0;
                if(!isLotdetails && !DefaultBuildRules.getInstance().hasPremiumLayout())
                purchasedValueString = ((soldOrBidsCount) ? context.getString(R.string.lot_review_purchasedfor,
                        simpleCurrencyText) : context.getString(R.string.lot_review_purchasedfor, dash));
                else{
                    purchasedValueString = ((soldOrBidsCount) ? context.getString(R.string.lot_review_won_purchasedfor,
                            simpleCurrencyText) : context.getString(R.string.lot_review_won_purchasedfor, dash));
                }
            } else {
                purchasedValueString = context.getString(R.string.lot_review_details_purchased_as_group);
            }
        } else {

            // Without a sold price the method returns, leaving the visible status empty, unless
            // the rule allows the bare won label.
            boolean shouldShowSoldWonLostWithoutPrice = DefaultBuildRules.getInstance().isSoldWonLostWithoutPrice();
            if (!shouldShowSoldWonLostWithoutPrice && lot.getSoldPrice() == null) {
                return;
            } else if (shouldShowSoldWonLostWithoutPrice && lot.getSoldPrice() == null) {
                purchasedValueString = context.getString(R.string.lot_review_won);
            } else {
                if(!isLotdetails &&
                        !DefaultBuildRules.getInstance().hasPremiumLayout()){
                    purchasedValueString = context.getString(R.string.lot_review_purchasedfor);
                }else{
                    purchasedValueString = context.getString(R.string.lot_review_details_purchased);
                }

            }
        }

        // Templates loaded without arguments get the price here. String.format ignores any
        // argument that a string does not use.
        purchasedValueString = String.format(purchasedValueString, simpleCurrencyText);

        statusView.setText(Utils.getStringFromHtml(purchasedValueString));
    }

    /**
     * Mirrors won but uses the lost color. The premium-inclusive value is kept in newCurrencyValue
     * so the group text can reuse it.
     */
    public void lost(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        if (statusView == null) {
            return;
        }
        setBidViewVisible(bidValueView, statusView, true,lot.isActive());
        statusView.setTextColor(colorManager.getOverlayLost());
        CurrencyValue validatedSoldPrice = lot.getSoldPrice();
        String buyersPremiumValue = lot.getBuyersPremiumAmount();
        CurrencyValue newCurrencyValue = null;


        // Unlike won, a valid sold price goes through the simple, non-validated formatter.
        String soldPriceValue = !CurrencyUtils.isInvalidCurrencyValue(validatedSoldPrice) ? CurrencyUtils.getSimpleCurrencyString(validatedSoldPrice) : lot.getSoldPriceValue();
        if (!TextUtils.isEmpty(buyersPremiumValue) && validatedSoldPrice != null && !TextUtils.isEmpty(validatedSoldPrice.getValue())) {
            String totalAmount = String.format(Locale.US, FORMAT_SPECIFIER, (Float.parseFloat(validatedSoldPrice.getValue()) + Float.parseFloat(buyersPremiumValue)));
            newCurrencyValue = new CurrencyValue(totalAmount, validatedSoldPrice.getCurrencyCode());
            soldPriceValue = CurrencyUtils.getSimpleCurrencyString(newCurrencyValue);
        }


        String statusTemplate;
        if (lot.isInGroup()) {

            // Grouped lots with a positive sold price show sold-with-value on list rows. On detail
            // or premium screens they show the lost-for detail template, filled below. A missing
            // or zero price shows the sold-as-group text.
            boolean soldOrBidsCount = !TextUtils.isEmpty(lot.getSoldPriceValue()) && BigDecimal.valueOf(Double.parseDouble(lot.getSoldPriceValue())).compareTo(BigDecimal.ZERO) > 0;
            statusTemplate = soldOrBidsCount ?
                    (!isLotdetails && !DefaultBuildRules.getInstance().hasPremiumLayout()) ?
                            context.getString(R.string.sold_with_value, CurrencyUtils.getSimpleCurrencyString(TextUtils.isEmpty(buyersPremiumValue) ? lot.getSoldPrice() : newCurrencyValue)) :
                            context.getString(R.string.lot_review_lostfor_details) :
                    context.getString(R.string.sold_as_group);
        } else {
            // A null sold price returns early unless the rule is on. With the rule on and the
            // brand flag set it gives the bare lost label; with the rule on and no brand flag it
            // uses the lost-for template.
            boolean shouldShowSoldWonLostWithoutPrice = DefaultBuildRules.getInstance().isSoldWonLostWithoutPrice();
            if (!shouldShowSoldWonLostWithoutPrice && lot.getSoldPrice() == null) {
                return;
            } else if (shouldShowSoldWonLostWithoutPrice && lot.getSoldPrice() == null
                    && DefaultBuildRules.getInstance().isBonhamsBrand()) {
                statusTemplate = context.getString(R.string.lot_review_lost);
            } else {
                if(!isLotdetails &&
                        !DefaultBuildRules.getInstance().hasPremiumLayout()){
                    statusTemplate = context.getString(R.string.lot_review_lostfor);
                }else{
                    statusTemplate = context.getString(R.string.lot_review_lostfor_details);
                }
            }
        }

        String statusText = String.format(statusTemplate, soldPriceValue);
        statusView.setText(Utils.getStringFromHtml(statusText));
    }

    /**
     * Highest bidders get the bidding color and a highest-bidder template, with a premium-layout
     * variant. Everyone else gets the lost color and the not-highest template.
     */
    private void subjectTo(final AuctionSummaryEntry hostAuction, final AuctionLotSummaryEntry lot, final TextView statusView){
        boolean hasPremiumLayout = DefaultBuildRules.getInstance().hasPremiumLayout();

        // setting the text color for subject to state

        statusView.setTextColor(lot.isSubjectToHighestBidder() ? colorManager.getOverlayBidding() : colorManager.getOverlayLost());

        String subjectToTemplate = context.getString(lot.isSubjectToHighestBidder() ?
                                                             hasPremiumLayout ?
                                                                      R.string.lot_review_subjectto_highest_bidder_premium_template :
                                                                      R.string.lot_review_subjectto_highest_bidder :
                                                             R.string.lot_review_subjectto_not_highest_bidder);
        String subjectToValue;
        CurrencyValue validatedSoldPrice = lot.getSoldPrice();
        String buyersPremiumValue = lot.getBuyersPremiumAmount();

        // The buyers premium is added to the sold price when both are present, and the sum goes
        // through the validated formatter.
        if(!TextUtils.isEmpty(buyersPremiumValue) && validatedSoldPrice != null && !TextUtils.isEmpty(validatedSoldPrice.getValue())){
            // subjectToValue = (sold Amount + Buyers premium Amount)
            subjectToValue = String.format(Locale.US, FORMAT_SPECIFIER, (Float.parseFloat(validatedSoldPrice.getValue()) + Float.parseFloat(buyersPremiumValue)));
            CurrencyValue newSoldPrice = new CurrencyValue(subjectToValue, validatedSoldPrice.getCurrencyCode());
            subjectToValue = CurrencyUtils.getValidatedSimpleCurrencyString(context, newSoldPrice);

        }else {
            subjectToValue = CurrencyUtils.getValidatedSimpleCurrencyString(context, lot.getSoldPrice());
        }

        subjectToTemplate = String.format(subjectToTemplate, subjectToValue);

        // With no sold price value, the formatted text is replaced by a pending template of the
        // same kind that carries no amount.
        if (TextUtils.isEmpty(lot.getSoldPriceValue())) {
            subjectToTemplate = context.getString(lot.isSubjectToHighestBidder() ?
                    hasPremiumLayout ?
                            R.string.lot_review_subjectto_highest_bidder_pending_premium_template :
                            R.string.lot_review_subjectto_highest_bidder_pending :
                    R.string.lot_review_subjectto_not_highest_bidder_pending);
        }

        SpannableStringBuilder subjectToText = new SpannableStringBuilder(subjectToTemplate);
        statusView.setText(subjectToText);
        // Made visible explicitly because resetViewState left the status invisible and this path
        // never calls setBidViewVisible.
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Derives the price the same way as won and lost but uses the sold color, which it skips when
     * colorManager has not been set.
     */
    public void sold(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        if (statusView == null)
            return;

        setBidViewVisible(bidValueView, statusView, true,lot.isActive());
        boolean soldOrBidsCount = false;

        if(colorManager != null)
            statusView.setTextColor(colorManager.getTextColorSold());

        String soldPriceValue = null;
        CurrencyValue validatedSoldPrice = lot.getSoldPrice();
        String buyersPremiumValue = lot.getBuyersPremiumAmount();
        CurrencyValue newCurrencyValue = null;

        String simpleCurrencyText = !CurrencyUtils.isInvalidCurrencyValue(validatedSoldPrice) ? CurrencyUtils.getSimpleCurrencyString(validatedSoldPrice) : lot.getSoldPriceValue();
        if (!TextUtils.isEmpty(buyersPremiumValue) && validatedSoldPrice != null && !TextUtils.isEmpty(validatedSoldPrice.getValue())) {
            // adding the buyers premium to sold value
            String totalAmount = String.format(Locale.US, FORMAT_SPECIFIER, (Float.parseFloat(validatedSoldPrice.getValue()) + Float.parseFloat(buyersPremiumValue)));
            newCurrencyValue = new CurrencyValue(totalAmount, validatedSoldPrice.getCurrencyCode());
            simpleCurrencyText = CurrencyUtils.getSimpleCurrencyString(newCurrencyValue);
        }

        if (lot.isInGroup()) {
            soldOrBidsCount = !TextUtils.isEmpty(lot.getSoldPriceValue()) && BigDecimal.valueOf(Double.parseDouble(lot.getSoldPriceValue())).compareTo(BigDecimal.ZERO) > 0;
            soldPriceValue = soldOrBidsCount ? context.getString(R.string.sold_with_value,
                    CurrencyUtils.getSimpleCurrencyString(TextUtils.isEmpty(buyersPremiumValue) ?
                            lot.getSoldPrice() :
                            newCurrencyValue)) :
                                                  context.getString(R.string.sold_as_group);
        } else {
            boolean shouldShowSoldWonLostWithoutPrice = DefaultBuildRules.getInstance().isSoldWonLostWithoutPrice();
            // The early exit here tests the price text rather than the sold price. A lot with an
            // invalid price but a raw value string therefore still gets a sold-for line.
            if (!shouldShowSoldWonLostWithoutPrice && simpleCurrencyText == null) {
                return;
            } else if (shouldShowSoldWonLostWithoutPrice && simpleCurrencyText == null) {
                soldPriceValue = context.getString(R.string.lot_review_sold);
            } else {
                if(!isLotdetails &&
                        !DefaultBuildRules.getInstance().hasPremiumLayout()){
                    soldPriceValue = context.getString(R.string.lot_review_soldfor);
                }else{
                    soldPriceValue = context.getString(R.string.lot_review_soldfor_details);
                }
            }
        }

        soldPriceValue = String.format(soldPriceValue, simpleCurrencyText);

        statusView.setText(Utils.getStringFromHtml(soldPriceValue));
    }


    /**
     * The hide flag sets both views in opposite ways. true hides the bid value view and shows the
     * status. false shows the bid value view and makes the status invisible while keeping its
     * space. Under the hide-estimation rule the bid value view is also hidden for inactive lots or
     * when it has no text. Without that rule, premium layout always keeps the bid value view
     * visible.
     */
    public void setBidViewVisible(final TextView bidValueView, final TextView statusView, boolean hide, final boolean isActiveLot){
        if(bidValueView != null){
            if(DefaultBuildRules.getInstance().isHideEstimationPriceWhenAnyLotStatusPresent()) {
                if (hide || !isActiveLot || TextUtils.isEmpty(bidValueView.getText().toString())) {
                    bidValueView.setVisibility(View.GONE);
                } else {
                    bidValueView.setVisibility(View.VISIBLE);
                }
            }else{
                bidValueView.setVisibility(hide ? View.GONE : View.VISIBLE);
                if(DefaultBuildRules.getInstance().hasPremiumLayout()){
                    bidValueView.setVisibility(View.VISIBLE);
                }
            }
        }
        if(statusView != null) {
            statusView.setVisibility(hide ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void resetViewState(TextView bidValueView, TextView statusView, ImageView statusImageView, final boolean isLotActive) {
        setBidViewVisible(bidValueView, statusView, false,isLotActive);
        if (statusView != null) {
            statusView.setText("");
            // The color is reset to the branding status-bar color taken from the application
            // instance, not from the stored colorManager.
            statusView.setTextColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getStatusBarColor());
        }
        if (statusImageView != null) {
            // Resource 0 clears the image.
            statusImageView.setImageResource(0);
            statusImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Lets state methods be called without stateBasedStatusText. colorManager is not set here.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Hidden views use GONE, so they take no layout space. A null view is ignored.
     */
    public void setVisibility(TextView textView, boolean visible) {
        if (textView != null) {
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
