/*
 * Backs a list of followed artists. It keeps the entries in an in-memory list and inflates or
 * reuses a row for each entry, showing the cover thumbnail and the name. Taps on a row's unwatch
 * button go to a single registered listener. Callers fill the list through the add, remove and
 * clear methods, and getView reads it by position. onClick finds the tapped entry through the
 * position stored in the button's tag.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArtistsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Starts empty and changes only through addItem, addItems, removeItemAt and clear. None of
     * these call notifyDataSetChanged, so a visible list refreshes only after the caller calls it.
     */
    private List<ArtistSummaryEntry> mItems;

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * May stay null, in which case unwatch taps are ignored.
     */
    private OnUnfollowListener mListener;

    public ArtistsAdapter(Context context) {
        super();
        mContext = context;
        mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArtistViewHolder holder;

        // A recycled row already carries its holder in its tag, so the child views are looked up
        // only once per inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.row_artist, parent, false);

            holder = new ArtistViewHolder();

            holder.imageView = (NetworkImageView) convertView.findViewById(R.id.imgThumbnail);
            holder.nameView = (TextView) convertView.findViewById(R.id.lblArtist);
            holder.unwatchButton = (Button) convertView.findViewById(R.id.btnUnwatchArtist);

            convertView.setTag(holder);
        } else {
            holder = (ArtistViewHolder) convertView.getTag();
        }

        ArtistSummaryEntry artist = getItem(position);

        // Process the cover thumbnail
        if( holder.imageView != null ) {
            String url = artist.getCoverThumbnailUrl();

            // Each branch sets the background, scale type and image, so a recycled row never keeps
            // the previous artist's picture or placeholder styling. The no-URL branch clears the
            // URL before putting in the placeholder drawable.
            if( url != null ) {
                holder.imageView.setBackgroundColor(0);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.imageView.setImageUrl(url, ImageLoaderWrapper.getImageLoader());
            } else {
                holder.imageView.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                holder.imageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_background));
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.imageView.setImageResource(R.drawable.ic_no_artist);
            }
        }

        // Process the artist name.
        String name = artist.getName();

        holder.nameView.setText(name);

        // Process the unwatch button.
        holder.unwatchButton.setOnClickListener(this);
        // The position is written on every bind, because a recycled button would otherwise report
        // the row it showed before.
        holder.unwatchButton.setTag(Integer.valueOf(position));

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads back the position written in getView; a view without that tag yields null and the
        // tap is ignored.
        Integer position = (Integer) v.getTag();

        if( position != null ) {
            ArtistSummaryEntry artist = getItem(position);

            if( mListener != null ) {
                mListener.onUnfollowClick(position, artist);
            }
        }
    }

    @Override
    public ArtistSummaryEntry getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public void addItem(ArtistSummaryEntry item) {
        mItems.add(item);
    }

    public void addItems(Collection<ArtistSummaryEntry> items) {
        mItems.addAll(items);
    }

    public void removeItemAt(int position) {
        // Removes by index (the int overload of List.remove), which shifts later entries down by
        // one. Position tags on buttons that are already bound stay stale until those rows are
        // bound again.
        mItems.remove(position);
    }

    public void clear() {
        mItems.clear();
    }

    public void setListener(OnUnfollowListener listener) {
        mListener = listener;
    }

}
