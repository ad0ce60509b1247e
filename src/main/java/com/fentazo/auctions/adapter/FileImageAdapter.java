/*
 * Shows a list of local image files as thumbnails. Each row is inflated once with an
 * ImageViewHolder in its tag. Its File is then loaded by absolute path through the shared image
 * loader into a NetworkImageView, sized imageSize by imageSize and centre-cropped.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.ImageLoaderWrapper;

import java.io.File;
import java.util.ArrayList;

public final class FileImageAdapter extends ArrayAdapter {

    public final LayoutInflater inflater;
    /**
     * Used for both the width and the height of each thumbnail request.
     */
    public final int imageSize;

    public FileImageAdapter(final FragmentActivity activity, final ArrayList files, final int imageSize) {
        super(activity, 0, files);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageSize = imageSize;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.row_sell_process_result_image, parent, false);
            ImageViewHolder holder = new ImageViewHolder(convertView);
            convertView.setTag(holder);
        }

        ImageViewHolder holder = (ImageViewHolder) convertView.getTag();

        // The backing list is raw, so each entry is cast to File and must be one.
        File file = (File) getItem(position);
        // A null entry skips loading, so a recycled row keeps whatever image it last showed.
        if (file != null) {
            holder.thumbnail.setImageUrl(
                file.getAbsolutePath(), ImageLoaderWrapper.getImageLoader(), imageSize, imageSize, ImageView.ScaleType.CENTER_CROP);
        }

        return convertView;
    }
}
