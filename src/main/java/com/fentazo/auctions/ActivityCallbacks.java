/*
 * Lets the lot detail fragments hand their results and user actions to the hosting activity. These
 * cover the lot detail load outcome, the bid and buy-now taps, the group, description and image
 * taps, and watch changes with their errors.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.LotImageRecord;

/**
 * Host of the lot detail fragments: lot detail results and the taps on bid, watch, image and
 * description controls.
 */
public interface ActivityCallbacks {

    /**
     * This method and the next report the lot detail load: the loaded lot on success, the
     * exception on failure.
     */
    void onLotDetailResponse(AuctionLotDetailEntry lot);

    void onLotDetailErrorResponse(Exception e);

    /**
     * The four bid-related taps each pass the lot and a showLogin flag to the host.
     */
    void onPlaceBidClick(AuctionLotDetailEntry lot, boolean showLogin);

    void onPlaceProxyBidClick(AuctionLotDetailEntry lot, boolean showLogin);

    void onJumpTheBidClick(AuctionLotDetailEntry lot, boolean showLogin);

    void onBuyNowClick(AuctionLotDetailEntry lot, boolean showLogin);

    void onShowGroupDetailsClick(AuctionLotDetailEntry lot);

    void openGroupDetails(AuctionLotDetailEntry lot);

    void onDescriptionClick(View view, AuctionLotDetailEntry lot);

    void onItemThumbnailClick(LotImageRecord[] images, ImageView imageView, int selectedIndex);

    void on360ImageDisplayClick(AuctionLotDetailEntry lot, int selectedPosition);

    void onWatchLot(AuctionLotSummaryEntry lot, boolean watch);

    void onWatchLotError(Exception e);

    void onWatchArtistError(Exception e);

    void onAuthIntentCall(Intent intent, int requestCode);
}
