/*
 * Declares how a live-sale screen shows or hides the room video and its container, sets the room
 * info's visibility, and shows or updates the lot below.
 */
package com.fentazo.auctions;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;

/**
 * First page of a live sale: the video of the room with the current lot below it.
 */
public abstract class VideoItemReviewContainerFragment extends Fragment {

    /**
     * Prefixed with the class's simple name so these keys do not clash with other arguments in the
     * same bundle.
     */
    public static final String ARG_VIDEO_META_DATA = VideoItemReviewContainerFragment.class.getSimpleName() + ".videoMetaData";
    public static final String ARG_AUCTION_LOT = VideoItemReviewContainerFragment.class.getSimpleName() + ".auctionLot";

    public abstract void showVideo(VideoMetaData videoMetaData);

    public abstract void hideVideo();

    public abstract boolean isVideoVisible();

    public abstract void showVideoContainer();

    public abstract void hideVideoContainer();

    public abstract void updateRoomInfoVisibility(int visibility);

    public abstract void showLotReviewFragment(LotWrapper lotWrapper);

    public abstract void updateAuctionLotDetailEntry(AuctionLotDetailEntry lot);
}
