/*
 * Shows a retail product's images as pager pages, each a center-cropped ImageView filled by Glide
 * from one URL. The view itself is the page key, so isViewFromObject compares by identity and
 * destroyItem removes that view.
 */
package app.retail.productdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per image of a retail product, each loaded from its URL.
 */
public final class ProductImagesPagerAdapter extends PagerAdapter {

    private final List<String> imageUrls;

    public ProductImagesPagerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The load is asynchronous, so a page can show empty until its image arrives.
        Glide.with(container).load(imageUrls.get(position)).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
}
