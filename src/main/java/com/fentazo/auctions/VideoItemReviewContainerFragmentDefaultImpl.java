/*
 * Runs the lower area of the live-sale screen: a child container for the current lot's review
 * fragment, a room-info panel, and a container for the VideoFragment. Between onStart and onStop
 * it listens on the live-sales event bus. Lot events update mAuctionLot and lotWrapper, swap the
 * review fragment, and then refresh the room info. Lot-selection messages add or remove a
 * SelectionInProgressFragment in the host activity's own container. showVideo shows or hides video
 * by replacing or removing the tagged VideoFragment in a single transaction.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.countdown.SelectionInProgressFragment;
import app.elbetia.review.ElbeTiaReviewFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SelectedLotCount;
import com.fentazo.auctions.util.Utils;

public class VideoItemReviewContainerFragmentDefaultImpl extends
        VideoItemReviewContainerFragment {

    /**
     * The attached context, cast in onAttach. The host must implement SelectedLotCount or the cast
     * throws ClassCastException.
     */
    private SelectedLotCount selectedLotCount;
    private VideoMetaData mVideoMetaData;
    protected AuctionLotDetailEntry mAuctionLot;
    protected TextView lblCurrentLotNumber;
    protected ImageView indicatorWatch;
    protected TextView lblLotEstimate;
    protected TextView lblLotTitle;
    protected TextView lblLotDimensions;
    protected FrameLayout mVideoContainer;
    protected LinearLayout linearViewItemMain;
    /**
     * Last wrapper passed to createLotFragment or received as an event. When non-null it takes
     * precedence over mAuctionLot for both the review fragment and the room info.
     */
    protected LotWrapper lotWrapper;

    private ConstraintLayout roomInfoContainer;

    private void hideSelectionInProgressFragment() {
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
            // This only removes selectionInProgressFragment if the fragment currently in the container is a
            // SelectionInProgressFragment.
            if (liveSalesActivity.getSupportFragmentManager().findFragmentById(R.id.containerSelectionInProgress) instanceof SelectionInProgressFragment) {
                FragmentManager childFragmentManager = liveSalesActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                // Removes the instance stored on the activity, which
                // showSelectionInProgressFragment sets when it places the overlay.
                fragmentTransaction.remove(liveSalesActivity.selectionInProgressFragment);
                fragmentTransaction.commit();
            }
        }
    }

    private void showSelectionInProgressFragment() {
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
            // Each call creates a fresh instance and stores it on the activity so the hide method
            // can remove it; replace drops whatever the container held.
            liveSalesActivity.selectionInProgressFragment = new SelectionInProgressFragment();
            FragmentManager childFragmentManager = liveSalesActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerSelectionInProgress, liveSalesActivity.selectionInProgressFragment, null);
            fragmentTransaction.commit();
        }
    }

    /**
     * This also records lotWrapper as the current one. A null wrapper falls back to mAuctionLot. A
     * group gets ElbeTiaReviewFragment, which receives the wrapper under "arg_lot_wrapper".
     */
    public Fragment createLotFragment(LotWrapper lotWrapper) {
        this.lotWrapper = lotWrapper;
        Fragment fragment = null;
        if (lotWrapper != null) {
            if(lotWrapper.isGroup()) {
                Bundle args = new Bundle();
                args.putParcelable("arg_lot_wrapper", lotWrapper);
                fragment = new ElbeTiaReviewFragment();
                fragment.setArguments(args);
            } else {
                fragment = LotItemReviewFragment.newInstance(lotWrapper.getLot());
            }
        } else {
            fragment = LotItemReviewFragment.newInstance(mAuctionLot);
        }
        return fragment;
    }

    @Override
    public void hideVideoContainer() {
        if (mVideoContainer != null) {
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so the selection-finished handler can report how many lots were selected.
        selectedLotCount = (SelectedLotCount) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_video_item_review_container,
                container,
                false);
        Bundle args = getArguments();
        // getArguments is dereferenced directly, so the fragment needs an arguments bundle
        // containing these two keys.
        mVideoMetaData = args.getParcelable(ARG_VIDEO_META_DATA);
        mAuctionLot = args.getParcelable(ARG_AUCTION_LOT);
        mVideoContainer = view.findViewById(R.id.containerVideo);
        roomInfoContainer = view.findViewById(R.id.containerRoomInfo);
        lblCurrentLotNumber = view.findViewById(R.id.lblLotNumber);
        indicatorWatch = view.findViewById(R.id.indicatorWatch);
        lblLotEstimate = view.findViewById(R.id.lblLotEstimate);
        lblLotTitle = view.findViewById(R.id.lblLotTitle);
        lblLotDimensions = view.findViewById(R.id.lblLotDimensions);
        linearViewItemMain = view.findViewById(R.id.linearViewItemMain);
        return view;
    }

    public void onEventMainThread(LiveSales.LotMessageEvent event) {
        // The review fragment is still built from the existing lotWrapper, so a non-null wrapper
        // overrides the new lot in both the fragment and the room info.
        updateAuctionLotDetailEntry(event.getLotMessage().getLot());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop ties the onEventMainThread handlers to the
        // started state, so no events reach the views after onStop.
        BaseApplication.get(getActivity()).getLiveSalesEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseApplication.get(getActivity()).getLiveSalesEventBus().unregister(this);
    }

    @Override
    public void showLotReviewFragment(LotWrapper lotWrapper) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // Replacing keeps a single review fragment in the container, whatever was shown before.
        fragmentTransaction.replace(R.id.containerItemReview,
                createLotFragment(lotWrapper),
                null);
        // This commit differs from the commit() used elsewhere in this class.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showVideo(VideoMetaData videoMetaData) {
        showVideo(videoMetaData, true);
    }

    @Override
    public void showVideoContainer() {
        if (mVideoContainer != null) {
            mVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateAuctionLotDetailEntry(AuctionLotDetailEntry auctionLotDetailEntry) {
        // showLotReviewFragment and updateRoomInfoUI use this entry only when lotWrapper is null;
        // otherwise the wrapper's lot wins.
        mAuctionLot = auctionLotDetailEntry;

        showLotReviewFragment(lotWrapper);
        updateRoomInfoUI(mAuctionLot);

    }

    public void updateRoomInfoUI(AuctionLotDetailEntry auctionLotDetailEntry) {
        // Precedence: a non-null wrapper replaces the passed entry with its own lot, and a group
        // wrapper hides the whole panel and returns. For example, a single-lot wrapper whose lot
        // identity is 42 shows 42 even when a different entry was passed in.
        if (lotWrapper != null) {
            auctionLotDetailEntry = lotWrapper.getLot();
            if(lotWrapper.isGroup())  {
                roomInfoContainer.setVisibility(View.GONE);
                return;
            }
        }

        roomInfoContainer.setVisibility(View.VISIBLE);

        Activity activity = getActivity();
        Resources resources = activity.getResources();

        boolean premiumLayout = DefaultBuildRules.getInstance().hasPremiumLayout();
        // The premium flag only picks the format string. The lot identity is inserted by
        // String.format and the result then goes through transformToHybridText.
        String lotNumberText = resources.getString(premiumLayout ? R.string.lot_number_premium
                : R.string.lot_number);
        String formattedLotNumber = String.format(lotNumberText, auctionLotDetailEntry.getLotIdentity());

        formattedLotNumber = BrandingController.transformToHybridText(formattedLotNumber);

        lblCurrentLotNumber.setText(formattedLotNumber);

        // the watch star can appear or disappear.
        if(auctionLotDetailEntry.isWatched())
        {
            indicatorWatch.setVisibility(View.VISIBLE);
            indicatorWatch.setColorFilter(BaseApplication.getAppInstance().getBrandingController().getColorManager().getWatchStarColor(),
                    PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the star's space, so neighbouring labels do not
            // move when the watch state changes.
            indicatorWatch.setVisibility(View.INVISIBLE);
        }


        String estimate = Utils.getEstimateValueText(auctionLotDetailEntry);

        // A null or empty estimate hides the label but keeps its space, as the watch star does.
        if(!TextUtils.isEmpty(estimate))
        {
            lblLotEstimate.setVisibility(View.VISIBLE);

            lblLotEstimate.setText(String.format(resources.getString(R.string.details_estimate_value_premium), estimate));
        }
        else
        {
            lblLotEstimate.setVisibility(View.INVISIBLE);
        }

        lblLotTitle.setText(auctionLotDetailEntry.getTitle());
        lblLotDimensions.setText(auctionLotDetailEntry.getDimensions());

    }

    public void showVideo(VideoMetaData videoMetaData, boolean show) {
        // With show false, any tagged VideoFragment is removed. With show true and null metadata,
        // only the container becomes visible and no fragment is added. Visibility changes at once,
        // while the fragment change waits for the commit.
        mVideoMetaData = videoMetaData;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction  fragmentTransaction = childFragmentManager.beginTransaction();
        mVideoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            // The lookup finds the fragment because the replace below tags it with VideoFragment's
            // class name.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(VideoFragment.class.getName());
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
        } else if (mVideoMetaData != null) {
            fragmentTransaction.replace(R.id.containerVideo,
                    VideoFragment.newInstance(mVideoMetaData),
                    VideoFragment.class.getName());
        }

        if (getActivity() instanceof LiveSalesActivity)
        {
            LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
            liveSalesActivity.setVideoStatusVisible(show);
        }

        // Plain commit, unlike showLotReviewFragment, so calling this after the state is saved
        // throws IllegalStateException.
        fragmentTransaction.commit();
    }

    public void onEventMainThread(LotWrapper lotWrapper) {
        this.lotWrapper = lotWrapper;
        // Assumes a non-null wrapper and keeps mAuctionLot equal to its lot before the review
        // fragment and room info are refreshed.
        mAuctionLot = lotWrapper.getLot();
        showLotReviewFragment(lotWrapper);
        updateRoomInfoUI(mAuctionLot);
    }

    public void onEventMainThread(StartSelectingLotsMessage startSelectingLotsMessage) {
        // Only non-winners see the in-progress overlay; a winner's message leaves the container
        // untouched.
        if (!startSelectingLotsMessage.isWinner()) {
            showSelectionInProgressFragment();
        }
    }

    public void onEventMainThread(SelectingLotsFinishedMessage selectingLotsFinishedMessage) {

        // The count changes only when the message has lots, so an empty result keeps the previous
        // count; the overlay is removed either way.
        if (selectingLotsFinishedMessage.hasLots()) {
            selectedLotCount.setSelectedLotCount(selectingLotsFinishedMessage.getLots().size());
        }

        hideSelectionInProgressFragment();
    }

    public void onEventMainThread(LiveSales.LotResumedEvent lotResumedEvent) {

        // Casts without an instanceof check, so this handler needs a LiveSalesActivity host. The
        // check runs before the hide call, so the review fragment is rebuilt only if the overlay
        // was up when the lot resumed.
        if (((LiveSalesActivity) getActivity()).getSupportFragmentManager().findFragmentById(R.id.containerSelectionInProgress) instanceof SelectionInProgressFragment) {
            showLotReviewFragment(lotWrapper);
        }

        hideSelectionInProgressFragment();
    }

    @Override
    public void hideVideo() {
        // Passing null also clears the stored mVideoMetaData.
        showVideo(null, false);
    }

    @Override
    public boolean isVideoVisible() {
        // Reports only the container's visibility, not whether a VideoFragment is attached or
        // streaming.
        return mVideoContainer != null && (mVideoContainer.getVisibility() == View.VISIBLE);
    }

    @Override
    public void updateRoomInfoVisibility(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through to the panel.
        roomInfoContainer.setVisibility(visible);
    }

}
