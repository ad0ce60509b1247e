/*
 * Every call is handed straight to the wrapped ListAdapter at the same position, so counts, items,
 * ids, view types, views and enabled states are its own. An observer is registered on the wrapped
 * adapter in the constructor, which re-sends its change and invalidation signals through
 * BaseAdapter's own notifications.
 */
package adapterwrap;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * An adapter that shows the rows of another adapter, for subclasses that add rows of their own.
 * Changes of the wrapped adapter are passed on to this adapter's observers.
 */
public class WrappingAdapter extends BaseAdapter {

    protected final ListAdapter wrapped;

    public WrappingAdapter(ListAdapter wrapped) {
        this.wrapped = wrapped;
        // Registering in the constructor means any observer attached to this adapter later, such
        // as a list view, still hears of each change the wrapped adapter reports.
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // BaseAdapter's notifyDataSetChanged makes this adapter's observers query counts
                // and views again, so a bound list redraws from the wrapped data.
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        // Positions map one to one onto the wrapped adapter, so a subclass that adds rows must
        // change this count and shift the position-based methods together.
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return wrapped.getView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrapped.isEnabled(position);
    }
}
