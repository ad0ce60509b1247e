/*
 * Shows each LotImageRecord in images as a full-screen, pinch-zoomable NetworkImageView that loads
 * the record's detail URL through the shared image loader. instantiateItem returns the page view
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem can
 * cast the key back to a View and remove it. images is assigned from outside, and while it is null
 * the pager has no pages.
 */
package com.fentazo.auctions.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;

import java.util.ArrayList;

public final class ImageReviewPagerAdapter extends PagerAdapter {

    public final ImageReviewActivity activity;
    public final ImageLoaderWrapper imageLoader;
    /**
     * Assigned by the caller after construction. getCount treats null as an empty list.
     */
    public ArrayList<LotImageRecord> images;

    public ImageReviewPagerAdapter(ImageReviewActivity activity, ImageLoaderWrapper imageLoader) {
        super();
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return (images != null) ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for every page shown; views removed in destroyItem are not reused.
        NetworkImageView iv = new NetworkImageView(activity);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // position is bounded by getCount, so it is a valid index while images is unchanged.
        iv.setImageUrl(images.get(position).getDetailUrl(), imageLoader);
        // Every page view gets the same id, R.id.imgThumbnail.
        iv.setId(R.id.imgThumbnail);
        iv.setPinchToZoomEnabled(true);
        container.addView(iv);

        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The cast holds because every key this adapter hands out is the view it added to the
        // container.
        container.removeView(view);
    }

}
