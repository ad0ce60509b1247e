/*
 * Builds one timeline popup row from row_timeline_item and fills it from a LotWrapper. init() runs
 * from every constructor, finds the child views, shows the timeline row instead of the fake row
 * and tints the watch star with the branding colour. setEntry() then sets watch visibility,
 * thumbnail, lot identity and the overlay, and can be called again to rebind the row to another
 * lot.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;

public class TimelinePopupItemView extends LinearLayout {
    protected TextView mLotNumber;
    protected NetworkImageView mLotImage;
    protected RelativeLayout mTimelineRowContainer;
    protected RelativeLayout mFakeRowContainer;

    protected ImageView mWatchIndicator;
    protected Drawable mWatchIndicatorDrawable;
    protected OverlayView mOverlayView;


    public TimelinePopupItemView(Context context) {
        super(context);
        init();
    }

    public TimelinePopupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelinePopupItemView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.row_timeline_item, this);

        mLotNumber = (TextView) findViewById(R.id.lotNumber);
        mLotImage = (NetworkImageView) findViewById(R.id.imgLotThumbnail);
        mWatchIndicator = (ImageView) findViewById(R.id.imgWatchIndicator);
        mOverlayView = (OverlayView) findViewById(R.id.overlay);
        mTimelineRowContainer = (RelativeLayout) findViewById(R.id.timelineRow);
        mFakeRowContainer = (RelativeLayout) findViewById(R.id.fakeRow);
        // This item always shows the timeline row and keeps the fake row gone.
        mFakeRowContainer.setVisibility(GONE);
        mTimelineRowContainer.setVisibility(VISIBLE);

        mWatchIndicatorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_indicator);

        // Edit mode is the layout editor preview; there the branding lookup through the running
        // application is skipped and the star keeps its own colours.
        if(!isInEditMode()) {
             // SRC_ATOP paints the star colour only over the drawable's opaque pixels, keeping its
             // shape.
             mWatchIndicatorDrawable.setColorFilter(BaseApplication.getAppInstance()
                     .getBrandingController().getColorManager().getWatchStarColor(),
                     PorterDuff.Mode.SRC_ATOP);
        }

        mWatchIndicator.setImageDrawable(mWatchIndicatorDrawable);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_base_color));
    }

    public void setEntry(LotWrapper wrapper) {
        // The watch star takes no space unless the lot is watched.
        int visibility = wrapper.getLot().isWatched() ? VISIBLE : GONE;
        mWatchIndicator.setVisibility(visibility);

        // Setting the default resource first means it is already in place for the null-URL branch
        // below.
        mLotImage.setDefaultImageResId(R.drawable.ic_lot_placeholder);

        String imageUrl = wrapper.getLot().getThumbnailUrl();
        // With no thumbnail URL, the image view is reset to the default image.
        if(imageUrl != null) {
            mLotImage.setImageDrawable(null);
            // With the square-image rule the thumbnail is cropped to fill the view; otherwise it
            // is scaled whole inside it.
            if(!DefaultBuildRules.getInstance().isUsingSquareLotListRowImage()) {
                mLotImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                mLotImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            mLotImage.setImageUrl(imageUrl, ImageLoaderWrapper.getImageLoader());

        } else {
            mLotImage.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
        }
        mLotNumber.setText(wrapper.getLot().getLotIdentity());

        String overlayText;
        // A group gets two upper-cased lines, the group label and the lot count; for example a
        // count of 3 is formatted into number_lots, passed through transformToHybridText, then
        // joined after a newline. A single lot gets the now-bidding text.
        if (wrapper.isGroup()) {
            overlayText = String.format("%s\n%s",
                    getResources().getString(R.string.group),
                    BrandingController.transformToHybridText(
                            getResources().getString(R.string.number_lots,
                                    wrapper.getLotCount())))
                    .toUpperCase();
        } else {
            overlayText = getResources().getString(R.string.overlayhelper_now_biddingroom);
        }

        // For this brand the helper gets the image view and false, so overlayText goes unused;
        // other builds pass true and the text.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            OverlayViewHelper.getInstance().now(mOverlayView, mLotImage, false);
        } else {
            OverlayViewHelper.getInstance().now(mOverlayView, true, overlayText);
        }
    }
}
