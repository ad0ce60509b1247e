/*
 * Fills a lot's bid and status views for non-timed auctions, supplying the active, live-now and
 * passed texts that the base class's stateBasedStatusText dispatches to. Each method first sets
 * view visibility through setBidViewVisible and then writes the text and color. The text and color
 * come from the context and colorManager that the base class stores before dispatching. Timed bids
 * inside these auctions, and passed lots of timed-then-live auctions, are handed to a new timed
 * helper instead of being formatted here.
 */
package com.fentazo.auctions.util;

import android.text.TextUtils;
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

public class LotStatusViewDefaultHelper extends LotStatusViewHelper{
    public LotStatusViewDefaultHelper() {
        super();
    }

    public LotStatusViewDefaultHelper(boolean isLotdetails) {
        super(isLotdetails);
    }

    /**
     * Percentage auctions show the max bid through PercentageUtils with an argument of 1. All
     * others show the bid's currency value through the validated currency formatter, which needs
     * context to be set already.
     */
    private String getMaxBidValue(final boolean percentage, final BidEntry bidEntry){
        return percentage ?
                PercentageUtils.getPercentageString(bidEntry.getMaxBid(percentage), 1) :
                CurrencyUtils.getValidatedSimpleCurrencyString(context, bidEntry.getMaxBidCurrencyValue());
    }

    @Override
    public void active(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        BidEntry bidEntry = lot.getBidEntry();
        TimedAuctionBidEntry timedAuctionBidEntry = lot.getTimedAuctionBid();
        boolean isPercentageBidding = hostAuction.isPercentageBidding();
        // The branches are tried in order. A timed bid or a timed auction bid wins over
        // everything. List rows without premium layout show your bid or your proxy bid. Premium
        // layout or the brand flag shows the bidding text. Anything else, including a null bid
        // entry, only resets visibility, and a non-premium lot-details screen without the brand
        // flag also lands there.
        if ((bidEntry != null && bidEntry.isTimedBid()) || timedAuctionBidEntry != null) {

            // Under the hide-estimation rule the bid value view is hidden here, because the timed
            // helper below receives no bid value view.
            if(hostAuction.isTimedThenLiveAuction() && DefaultBuildRules.getInstance().isHideEstimationPriceWhenAnyLotStatusPresent()){
                setBidViewVisible(bidValueView, statusView,true,lot.isActive());
            }
            // The timed helper gets this helper's isLotdetails, so its autosize and template
            // choices match this screen.
            new LotStatusViewTimedAuctionHelper(isLotdetails).stateBasedStatusText(context, hostAuction, lot, statusView, statusImageView);
        } else if(bidEntry != null && !isLotdetails && !DefaultBuildRules.getInstance().hasPremiumLayout()) {
            // Passing true hides the bid value view and shows the status view.
            setBidViewVisible(bidValueView, statusView, true, lot.isActive());
            if (statusView != null) {
                String textTemplate = context.getString(bidEntry.isProxyBid() ?
                                                R.string.bid_lots_your_proxy_bid :
                                                R.string.bid_lots_your_bid,
                        getMaxBidValue(isPercentageBidding, bidEntry));
                statusView.setText(Utils.getStringFromHtml(textTemplate));
                statusView.setTextColor(colorManager.getOverlayBidding());
            }
        }else if(bidEntry != null &&
                (DefaultBuildRules.getInstance().hasPremiumLayout() ||
                        DefaultBuildRules.getInstance().isBonhamsBrand())){
            setBidViewVisible(bidValueView, statusView, true, lot.isActive());
            if (statusView != null) {
                String textTemplate = context.getString(R.string.bid_lots_bidding,
                        getMaxBidValue(isPercentageBidding, bidEntry));
                statusView.setText(Utils.getStringFromHtml(textTemplate));
                String maxBid = bidEntry.getMaxBid();
                if(DefaultBuildRules.getInstance().hasBuyersPremiumSupport() &&
                        isLotdetails &&
                        hostAuction.isLiveAuction() &&
                        !TextUtils.isEmpty(maxBid) && hostAuction.getDefaultBuyersPremiumAsMap() != null) {
                    // The status first holds the rendered bidding text. It is then rebuilt with
                    // the absentee template from that text plus the premium-inclusive amount in
                    // the lot's currency. toString keeps only the characters of the rendered text,
                    // and the result is set without HTML parsing.
                    String bidValue = hostAuction.getPremiumBidValueFromPrice(maxBid); // calculating the bid value from the Buyers Premium
                    String bidValueWithPremium = CurrencyUtils.getValidatedSimpleCurrencyString(
                            context,
                            new CurrencyValue(bidValue, lot.getCurrencyCode())
                    );
                    textTemplate = context.getString(R.string.absentee_bid_view_incl_bp, statusView.getText().toString(), bidValueWithPremium);
                    statusView.setText(textTemplate);
                }
                statusView.setTextColor(colorManager.getOverlayWon());
            }
        } else {
            // Passing false keeps the status view invisible and lets setBidViewVisible decide the
            // bid value view.
            setBidViewVisible(bidValueView, statusView, false,lot.isActive());
        }
    }

    @Override
    public void now(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        setBidViewVisible(bidValueView, statusView, true,lot.isActive());
        if (statusView != null) {

            // Only the brand path renders the live-now string as HTML and may use the fixed
            // live-now color resource. Every other path sets the string as plain text in the
            // overlay-now color.
            if(DefaultBuildRules.getInstance().isBonhamsBrand()) {

                if (DefaultBuildRules.getInstance().isUsingCustomLiveNowColor()) {
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.live_now_blue));
                } else {
                    statusView.setTextColor(colorManager.getOverlayNow());
                }
                statusView.setText(Utils.getStringFromHtml(context.getString(R.string.label_livenow)));
            } else{
                statusView.setTextColor(colorManager.getOverlayNow());
                statusView.setText(context.getString(R.string.label_livenow));
            }
        }
    }

    @Override
    public void passed(AuctionSummaryEntry hostAuction, AuctionLotSummaryEntry lot, TextView bidValueView, TextView statusView, ImageView statusImageView) {
        setBidViewVisible(bidValueView, statusView, true,lot.isActive());
        // Timed-then-live auctions reuse the timed wording for passed lots. That helper is built
        // with the no-argument constructor, so its isLotdetails is false.
        if (hostAuction.isTimedThenLiveAuction()) {
            new LotStatusViewTimedAuctionHelper().stateBasedStatusText(context, hostAuction, lot, statusView, statusImageView);
            return;
        }
        if (statusView != null) {
            // setBidViewVisible above made the status visible, so the hide rule must set GONE
            // explicitly to remove it.
            if (DefaultBuildRules.getInstance().hideEndedTextForPassedState()) {
                statusView.setText("");
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setTextColor(colorManager.getTextColorSold());
                statusView.setText(context.getString(R.string.lot_review_passed));
            }
        }
    }
}
