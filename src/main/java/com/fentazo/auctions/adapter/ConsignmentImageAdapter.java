/*
 * Feeds a grid of consignment photo cells from a LocalConsignmentImagesDelegate. Each position up
 * to the delegate's highest stored position is looked up, and a cell whose record exists shows
 * that record's file through the shared ImageLoaderWrapper; every other cell shows the add-image
 * prompt. getCount leaves at least one cell past the highest stored position and never drops below
 * minCount. Cell views are recycled through a view holder kept in each view's tag.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;

import java.io.File;

public final class ConsignmentImageAdapter extends BaseAdapter
{
    public final LayoutInflater inflater;
    public LocalConsignmentImagesDelegate imagesDelegate;

    /**
     * Side length in pixels given to each thumbnail. It is read only when a cell is first
     * inflated, so it has to be set before the adapter builds views, and recycled cells keep the
     * size they were made with.
     */
    public int thumbnailSize;

    public final ImageLoaderWrapper imageLoader;

    /**
     * Lower bound for getCount, so this many cells show even when few images are stored.
     */
    public final int minCount;

    public ConsignmentImageAdapter(FragmentActivity fragmentActivity, int minCount, LocalConsignmentImagesDelegate imagesDelegate)
    {
        this.inflater = (LayoutInflater) fragmentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imagesDelegate = imagesDelegate;
        this.imageLoader = ImageLoaderWrapper.getImageLoader();
        this.minCount = minCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ConsignmentImageViewHolder imageViewHolder;

        // A new cell is inflated and its three child views are cached in a holder. A recycled cell
        // reuses the holder from its tag and skips findViewById.
        if(convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.row_consignment_image, parent, false);
            imageViewHolder = new ConsignmentImageViewHolder();
            imageViewHolder.progress = (ProgressBar) convertView.findViewById(R.id.progressBar);
            imageViewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imgThumbnail);
            imageViewHolder.addImageMessage = convertView.findViewById(R.id.addImgMsg);
            ViewGroup.LayoutParams imgParams = imageViewHolder.thumbnail.getLayoutParams();
            imgParams.width = imgParams.height = thumbnailSize;

            convertView.setTag(imageViewHolder);
        }
        else
        {
            imageViewHolder = (ConsignmentImageViewHolder) convertView.getTag();
        }

        // Positions above highestPosition are never passed to the delegate. They, and any position
        // whose lookup gives null, fall to the add-image branch.
        LocalConsignmentImagesDelegate.LocalConsignmentImageRecord imageRecord = (position <= imagesDelegate.highestPosition()) ? (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord) getItem(position) : null;

        if(imageRecord != null)
        {
            // Clears whatever a recycled cell displayed before the loader is handed the new file.
            imageViewHolder.thumbnail.setImageDrawable(null);
            File file = imageRecord.file;
            this.imageLoader.displayImage(file, imageViewHolder.thumbnail);
            imageViewHolder.progress.setVisibility(View.GONE);
            imageViewHolder.thumbnail.setVisibility(View.VISIBLE);
            imageViewHolder.addImageMessage.setVisibility(View.GONE);
        }
        else
        {
            imageViewHolder.thumbnail.setVisibility(View.GONE);
            imageViewHolder.progress.setVisibility(View.GONE);
            imageViewHolder.addImageMessage.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * With highestPosition 3 and minCount 4 the count is max(5, 4) = 5: positions 0 to 3 for
     * images and position 4 for the add cell. With minCount 8 the count is 8.
     */
    @Override
    public int getCount()
    {
        // one cell past the highest stored image is left for adding a new one
        return Math.max(imagesDelegate.highestPosition() + 2, minCount);
    }

    @Override
    public Object getItem(int position)
    {
        return imagesDelegate.get(position);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

}
