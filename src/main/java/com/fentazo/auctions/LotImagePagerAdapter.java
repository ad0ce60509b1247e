/*
 * Pager adapter that shows a lot's images one per page, with a click listener on each image. Each
 * page is a FrameLayout holding a NetworkImageView and a centred progress bar. A page with a
 * matching image record loads the record's detail URL through the shared image loader. When there
 * are no images, a single placeholder page shows the no-picture icon.
 */
package com.fentazo.auctions;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;

public final class LotImagePagerAdapter extends PagerAdapter {

    public LotImageRecord[] images;

    public final AuctionLotItemReviewFragment clickListener;

    public LotImagePagerAdapter(AuctionLotItemReviewFragment clickListener, LotImageRecord[] images)
    {
        this.clickListener = clickListener;
        this.images = images;
    }

    /**
     * Reports one page for a null or empty array, so the pager still has the placeholder page to
     * show.
     */
    @Override
    public int getCount()
    {
        if (this.images != null && this.images.length > 0) {
            return this.images.length;
        } else {
            return 1;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {

        final FrameLayout viewRoot = new FrameLayout(container.getContext());
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewRoot.setLayoutParams(layoutParams);

        final NetworkImageView liveLotItemImage =
                new NetworkImageView(container.getContext());

        liveLotItemImage.setLayoutParams(layoutParams);

        liveLotItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);


        liveLotItemImage.setId(com.fentazo.auctions.numisbalt.R.id.imgThumbnail);
        // The page index is stored as the tag so the shared click listener can tell which image
        // was tapped.
        liveLotItemImage.setTag(position);
        liveLotItemImage.setOnClickListener(this.clickListener);

        viewRoot.addView(liveLotItemImage);
        
        final ProgressBar progressbar = new ProgressBar(container.getContext());
        progressbar.setId(R.id.progressBar);
        final FrameLayout.LayoutParams progressbarlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressbarlp.gravity = Gravity.CENTER;
        viewRoot.addView(progressbar, progressbarlp);

        container.addView(viewRoot);

        // This is false only on the placeholder page. For example, with an empty array getCount
        // gives 1 and position 0 is not less than length 0.
        if (this.images != null && position < this.images.length)
        {
            final LotImageRecord currentImage = this.images[position];
            // Clears any placeholder background and switches to CENTER_INSIDE, which overrides the
            // FIT_CENTER set earlier for real images.
            liveLotItemImage.setBackgroundResource(0);
            liveLotItemImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            progressbar.setVisibility(View.VISIBLE);
            // The listener receives this page's progress bar. The bar is made visible just before
            // the load starts.
            liveLotItemImage.setListener(new ImageLoadListener(progressbar));
            liveLotItemImage.setImageUrl(currentImage.getDetailUrl(), ImageLoaderWrapper.getImageLoader());
        }
        else
        {
            progressbar.setVisibility(View.GONE);
            liveLotItemImage.setBackgroundResource(R.color.no_image_background);
            liveLotItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            liveLotItemImage.setImageResource(R.drawable.icon_no_pic);
        }

        // The root view itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem casts the key back to a View.
        return viewRoot;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

}
