/*
 * Pager adapter with exactly one page: a centre-cropped ImageView showing the wine drawable. Each
 * page object is the view itself, so isViewFromObject compares by identity and destroyItem removes
 * that same object from the container.
 */
package com.fentazo.auctions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.numisbalt.R;

public class WineImagePagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());

        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(R.drawable.wine);

        // The adapter adds the page to the container itself, as PagerAdapter expects, and
        // destroyItem undoes this.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
