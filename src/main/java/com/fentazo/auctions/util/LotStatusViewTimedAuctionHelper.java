/*
 * Fills a lot's status text for timed auctions. `active` works in two stages. First it picks a
 * label string and text colour from the user's standing on the lot: winning, outbid, proxy bidder,
 * plain bidder or no bid. Then, if a timed bid exists, it fills that label with currency or
 * percentage amounts, an optional buyer's premium and a live bid count; otherwise it shows the
 * proxy max bid or the starting price. On premium layouts an outbid user gets a styled Spannable
 * that is set directly instead of the plain label. `passed` shows or hides a fixed passed label,
 * `now` does nothing, and context, colorManager and isLotdetails are inherited.
 */
package com.fentazo.auctions.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;

import java.util.Map;
import java.util.MissingFormatArgumentException;

import urls.FragmentTransactionHelper;

public class LotStatusViewTimedAuctionHelper extends LotStatusViewHelper
{
    /**
     * Passes the lot-details-page flag to the parent; the no-argument constructor relies on the
     * parent's defaults.
     */
    public LotStatusViewTimedAuctionHelper(boolean isLotDetailsPage)
    {
        super(isLotDetailsPage);
    }

    public LotStatusViewTimedAuctionHelper()
    {
    }


    /**
     * Returns a bracketed, lowercased bid-count suffix, or "" unless the lot is active, timed or
     * timed-then-live, has a non-empty count, is shown on the details page and the feature flag is
     * on. For count "3" it formats the auction_bid_count plural for quantity 3 with "3" as
     * argument and wraps it as "(...)".
     */
    private String getLiveBidTimedCount(AuctionLotSummaryEntry lot) {
        String count = lot.getLiveBidTimedCount();
        try {
            if(lot.isActive() &&
                    (lot.isTimedAuction() || lot.isTimedThenLiveAuction()) &&
                    !count.isEmpty() && isLotdetails && DefaultBuildRules.getInstance().isFeatureLiveBidTimedCount()) {
                // The count arrives as a string; parsing it lets counts of zero or less return ""
                // and selects the plural form.
                final int newCount = Integer.parseInt(count);
                if (newCount > 0) {
                    return String.format("(%s)",context.getResources().
                            getQuantityString(R.plurals.auction_bid_count, newCount, count)).toLowerCase();
                }
            }
        } catch (MissingFormatArgumentException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Timed auctions have no separate "now" display, so the views are left untouched.
     */
    @Override
    public void now(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView, TextView statusView, ImageView lsDiv)
    {
        // do nothing here
    }

    /**
     * The first matching state in the first chain wins, so a winning user is never labelled as
     * outbid or as a proxy bidder, and an outbid user never gets the proxy label.
     */
    @Override
    public void active(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView, TextView statusView, ImageView lsDiv)
    {
        // Bid and status views are shown according to whether the lot is still active.
        boolean showStatusAndBidding = lot.isActive();
        setBidViewVisible(bidView, statusView, true, showStatusAndBidding);

        boolean isPremium = DefaultBuildRules.getInstance().hasPremiumLayout();
        String biddingString = null;
        String biddingBpString = null;
        SpannableStringBuilder spannable = null;
        TimedAuctionBidEntry timedAuctionBid = lot.getTimedAuctionBid();
        BidEntry proxyBid = lot.getBidEntry();
        String completedText = statusView.getContext().getString(R.string.dash);
        // Two-placeholder format that joins the bid text with the suffix from
        // getLiveBidTimedCount.
        String lotCount = statusView.getContext().getString(R.string.combine_from_to_);

        if (lot.isUserWinning())
        {
            // On list pages and premium layouts this label is later used as a format string filled
            // with current bid and max bid. On a non-premium details page it is followed by the
            // amount instead.
            if (DefaultBuildRules.getInstance().hasPremiumLayout())
            {
                biddingString = context.getString(R.string.lot_list_winning_bid_premium);
                statusView.setTextColor(colorManager.getWinningLabelTextColor());
            }
            else if (!isLotdetails)
            {
                biddingString = context.getString(R.string.lot_list_winning_bid);
                statusView.setTextColor(colorManager.getBiddingLabelTextColor());
            }
            else
            {
                biddingString = context.getString(R.string.lot_review_winning_bid);
                statusView.setTextColor(colorManager.getWinningLabelTextColor());
            }
        }
        else if (lot.isUserOutbid())
        {
            statusView.setTextColor(colorManager.getOverlayOutbid());

            // On premium layouts the outbid text is a Spannable built here and set on the view
            // later. biddingString is emptied so no plain label is produced alongside it.
            if (isPremium)
            {
                String outbid = context.getString(R.string.lot_review_outbid);
                int outbidLenth = outbid.length();
                spannable = new SpannableStringBuilder(context.getString(R.string.lot_review_outbid_max_bid_premium));
                // The colour split falls just after the first ")": if it sits at index 12,
                // premiumLenth becomes 13, the first colour span covers 0–12 and the second covers
                // 13 to the end. With no ")" indexOf gives -1, so the first span is empty.
                int premiumLenth = spannable.toString().indexOf(")");
                premiumLenth++;

                // Bolds as many leading characters as the plain outbid string has.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, outbidLenth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(colorManager.getOutBidMaxLabelColor()), 0, premiumLenth, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(colorManager.isBrandAutomated() ?
                        colorManager.getCurrentBidLabelColor() : ContextCompat.getColor(context, R.color.status_text_currentbid_premium)), premiumLenth, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                biddingString = "";
            }
            else
            {
                statusView.setTextColor(colorManager.getCurrentBidLabelColor());
                biddingString = context.getString(R.string.lot_review_current_bid);
            }
        }
        else if (proxyBid != null && proxyBid.isProxyBid() && !isLotdetails)
        {
            // lot.isProxyBidGeTimedBid() picks the bidding colour when true and the outbid colour
            // otherwise.
            if (DefaultBuildRules.getInstance().isStacksBrand()) {
                statusView.setTextColor(lot.isProxyBidGeTimedBid()
                        ? colorManager.getOverlayBidding() : colorManager.getOverlayOutbid());
            } else {
                statusView.setTextColor(colorManager.getOverlayBidding());
            }
            biddingString = context.getString(R.string.lot_review_your_proxy_bid);
        }
        else if (timedAuctionBid != null)
        {
            statusView.setTextColor(colorManager.getCurrentBidLabelColor());
            biddingString = context.getString(R.string.lot_review_current_bid);
        }
        else if (proxyBid != null)
        {
            statusView.setTextColor(colorManager.getOverlayBidding());
            biddingString = context.getString(R.string.lot_review_your_bid);
        }
        else
        {
            // No bids at all: starting-bid label. On list pages the colour is switched to grey
            // when starting prices are shown or the auction is timed.
            statusView.setTextColor(colorManager.getTextColorSold());
            if ((DefaultBuildRules.getInstance().shouldDisplayStartingPrice() || auction.isTimedAuction() || auction.isTimedThenLiveAuction()) && !isLotdetails) {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.grey_b2));
            }
            biddingString = context.getString(R.string.lot_review_startingbid);
        }

        boolean usePercentageBidding = auction.isPercentageBidding();

        //lot review bidding string
        if (timedAuctionBid != null)
        {
            // The same entry yields a percentage or a currency amount depending on the auction's
            // mode.
            String timedAuctionAmount = timedAuctionBid.getAmount(usePercentageBidding);

            if (usePercentageBidding == false )
            {
                CurrencyValue bidAmountCurrencyValue = new CurrencyValue(String.valueOf(timedAuctionAmount), lot.getCurrencyCode());

                // True only for a winning user on a list page, or on any page with the premium
                // layout.
                if ((lot.isUserWinning() && !isLotdetails) || (lot.isUserWinning() && DefaultBuildRules.getInstance().hasPremiumLayout()))
                {
                    // Looks up the user's own bid by auction and lot id to show their max bid.
                    // Without one, the current timed amount is shown twice.
                    BidEntry userBid = BaseApplication.getAppInstance().getUserController().getBidEntry(lot.getAuction().getId(), lot.getId());
                    String proxyAmount = (userBid != null) ? userBid.getMaxBid(usePercentageBidding) : timedAuctionAmount;

                    //bidding string contains 2 place holders for 2 currency values
                    CurrencyValue proxyBidCurrencyValue = new CurrencyValue(String.valueOf(proxyAmount), lot.getCurrencyCode());

                    biddingString = String.format(biddingString,
                            CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), bidAmountCurrencyValue),
                            CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), proxyBidCurrencyValue));

                    // On the details page the label is replaced by a three-value format: current
                    // bid, current bid including buyer's premium, and max bid. The premium map is
                    // only checked for null.
                    if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport() && !CurrencyUtils.isInvalidCurrencyValue(bidAmountCurrencyValue) )
                    {
                        Map premium = lot.getAuction().getDefaultBuyersPremiumAsMap();
                        if (premium != null) {
                            if (isLotdetails) {
                                CurrencyValue bidBuyersCurrencyValue = new CurrencyValue(lot.getAuction().getPremiumBidValueFromPrice(bidAmountCurrencyValue.getValue()), bidAmountCurrencyValue.getCurrencyCode());
                                String premiumBid = CurrencyUtils.getValidatedSimpleCurrencyString(context, bidBuyersCurrencyValue);
                                biddingString = String.format(context.getString(R.string.lot_review_winning_bid_premium), CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), bidAmountCurrencyValue),premiumBid, CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), proxyBidCurrencyValue));
                            }
                        }
                    }
                    // The count suffix is appended last so it follows any buyer's premium text.
                    String count = getLiveBidTimedCount(lot);
                    if(!TextUtils.isEmpty(count)) {
                        biddingString = String.format(lotCount, biddingString, count);
                    }

                }
                else if ((proxyBid != null) && (lot.isUserOutbid()) && DefaultBuildRules.getInstance().hasPremiumLayout())
                {
                    // spannable is non-null here only when the outbid branch above built it.
                    if (spannable != null)
                    {
                        BidEntry userBid = BaseApplication.getAppInstance().getUserController().getBidEntry(lot.getAuction().getId(), lot.getId());
                        String proxyAmount = (userBid != null) ? userBid.getMaxBid(usePercentageBidding) : timedAuctionAmount;

                        CurrencyValue proxyBidCurrencyValue = new CurrencyValue(String.valueOf(proxyAmount), lot.getCurrencyCode());
                        biddingBpString = CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), proxyBidCurrencyValue);
                        // Inserting before ")" puts the max bid inside the brackets. Because that
                        // point lies inside the first colour span, the span grows to cover the
                        // inserted text.
                        int index = spannable.toString().indexOf(")");
                        spannable.insert(index, biddingBpString);

                        String curBidText = CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), bidAmountCurrencyValue);
                        String count = getLiveBidTimedCount(lot);
                        if(!TextUtils.isEmpty(count)) {
                            curBidText = String.format(lotCount, curBidText, count);
                        }

                        // Appended text lies past the end of the existing spans, whose ends are
                        // exclusive, so it gets its own colour span starting at length minus the
                        // appended length.
                        spannable.append(curBidText);
                        spannable.setSpan(new ForegroundColorSpan(colorManager.isBrandAutomated() ?
                                colorManager.getCurrentBidLabelColor() : ContextCompat.getColor(context, R.color.status_text_currentbid_premium)), spannable.length() - curBidText.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        statusView.setText(spannable);
                    }
                    // null makes the final setText skip, so the Spannable already on the view is
                    // not overwritten.
                    biddingString = null;
                }
                else if ((proxyBid!= null) && (proxyBid.isProxyBid() && !isLotdetails))
                {
                    CurrencyValue proxyBidCurrencyValue = new CurrencyValue(String.valueOf(proxyBid.getMaxBid(usePercentageBidding)), lot.getCurrencyCode());
                    biddingString = String.format("%s %s", biddingString, CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), proxyBidCurrencyValue));
                }
                else // standard bidding
                {
                    String curBidText  = CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), bidAmountCurrencyValue);
                    if (DefaultBuildRules.getInstance().isUsingBoldCurrencyText()) {
                        // The tags become bold when the HTML is converted at the end. This path
                        // never adds buyer's premium.
                        biddingString = String.format("%s %s", biddingString, FragmentTransactionHelper.concat("<b>", curBidText, "</b>"));
                    } else {
                        biddingString = String.format("%s %s", biddingString, curBidText);

                        // handle when buyers premium is present
                        if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport() && !CurrencyUtils.isInvalidCurrencyValue(bidAmountCurrencyValue))
                        {
                            Map premium = lot.getAuction().getDefaultBuyersPremiumAsMap();
                            // With the premium layout a winning user takes the earlier branch, so
                            // this runs only for a winning user on a non-premium details page.
                            if (premium != null && isLotdetails && lot.isUserWinning()) {

                                CurrencyValue bidPremiumCurrencyValue = new CurrencyValue(lot.getAuction().getPremiumBidValueFromPrice(bidAmountCurrencyValue.getValue()), bidAmountCurrencyValue.getCurrencyCode());
                                biddingBpString = CurrencyUtils.getValidatedSimpleCurrencyString(context, bidPremiumCurrencyValue);

                                biddingString = String.format(context.getString(R.string.absentee_bid_view_incl_bp), biddingString, biddingBpString);
                            }
                        }
                    }
                    String count = getLiveBidTimedCount(lot);
                    if(!TextUtils.isEmpty(count)) {
                        biddingString = String.format(lotCount, biddingString, count);
                    }

                }
            }
            else  //percentage bidding
            {
                // Percentage mode follows the same cases, but adds no buyer's premium and no bid
                // count.
                if ((lot.isUserWinning() && !isLotdetails) || (lot.isUserWinning() && DefaultBuildRules.getInstance().hasPremiumLayout())) {
                    BidEntry userBid = BaseApplication.getAppInstance().getUserController().getBidEntry(lot.getAuction().getId(), lot.getId());
                    String proxyAmount = (userBid != null) ? userBid.getMaxBid(usePercentageBidding) : timedAuctionAmount;

                    biddingString = String.format(biddingString,
                            PercentageUtils.getPercentageString(timedAuctionAmount, 1),
                            PercentageUtils.getPercentageString(proxyAmount, 1));
                } else if (proxyBid != null && lot.isUserOutbid() && DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    // Only the current percentage is appended to the styled text; the max bid is
                    // not inserted here.
                    if (spannable != null) {
                        spannable.append(PercentageUtils.getPercentageString(timedAuctionAmount, 1));
                        statusView.setText(spannable);
                    }
                    biddingString = null;
                }
                else if (proxyBid != null && proxyBid.isProxyBid() && !isLotdetails) {
                    biddingString = String.format("%s %s", biddingString, PercentageUtils.getPercentageString(proxyBid.getMaxBid(usePercentageBidding), 1));
                } else {
                    biddingString = String.format("%s %s", biddingString, PercentageUtils.getPercentageString(timedAuctionAmount, 1));
                }
            }

            // if value present set to text view, else do nothing
            if (biddingString != null)
            {
                // The label may hold HTML tags such as the bold markers, so it is converted before
                // display.
                statusView.setText(Utils.getStringFromHtml(biddingString));
            }

        }
        else if (proxyBid != null && !isLotdetails)
        {
            // No timed bid yet: off the details page the user's proxy max bid follows the label.
            CurrencyValue proxyBidCurrencyValue = proxyBid.getMaxBidCurrencyValue();
            statusView.setText(Utils.getStringFromHtml(String.format("%s %s", biddingString,
                    usePercentageBidding ?
                            PercentageUtils.getPercentageString(proxyBid.getMaxBid(usePercentageBidding))
                            : CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), proxyBidCurrencyValue))));
        }
        else if (lot.getStartingPrice() != null && (DefaultBuildRules.getInstance().shouldDisplayStartingPrice() || auction.isTimedAuction() || auction.isTimedThenLiveAuction()))
        {
            // Otherwise the starting price follows the label when configured or when the auction
            // is timed; in percentage mode with a proxy bid, the proxy max takes its place. If
            // neither branch applies, only the colour chosen above changes.
            statusView.setText(Utils.convertHtmlString(String.format("%s %s", biddingString,
                    usePercentageBidding && proxyBid != null ? PercentageUtils.getPercentageString(proxyBid.getMaxBid(usePercentageBidding)) : CurrencyUtils.getValidatedSimpleCurrencyString(statusView.getContext(), lot.getStartingPrice()))));
        }
    }

    @Override
    public void passed(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView, TextView statusView, ImageView lsDiv)
    {
        boolean showStatusAndBidding = lot.isActive();
        setBidViewVisible(bidView, statusView, true, showStatusAndBidding);

        // The text is cleared as well as the view hidden, so the status view is left empty.
        if( DefaultBuildRules.getInstance().hideEndedTextForPassedState() ) {
            statusView.setText("");
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setTextColor(colorManager.getTextColorSold());
            statusView.setText(context.getString(R.string.lot_review_passed));
        }
    }
}
