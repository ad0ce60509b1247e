/*
 * Wraps a list adapter and, while keepOnAppending is true, adds one extra loading row after the
 * wrapped items. Each public override hands off to a helper that accounts for that extra row. The
 * loading view is inflated once from pendingResource and cached, and the first time it is built a
 * load step runs, either as a LoadMoreTask or in place. Sticky-grid header calls go to the wrapped
 * adapter when it supports them and return empty answers otherwise.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.numisbalt.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import adapterwrap.WrappingAdapter;
import endless.LoadMoreTask;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EndlessStickyAdapter extends WrappingAdapter implements StickyGridHeadersBaseAdapter {

    public static final int PENDING = 0;
    public final Context context;

    public final ListAdapter wrappedAdapter;

    /**
     * Null until the loading row is first requested, then reused for every later request.
     */
    public View pendingView = null;
    /**
     * Set to row_loading by the constructor.
     */
    public int pendingResource = -1;
    /**
     * False after construction. When set true, the first build of the loading row starts a
     * LoadMoreTask on the shared thread pool instead of the in-place path.
     */
    public boolean runAsync;


    /**
     * True while the extra loading row is counted and shown. It starts true, so a new adapter
     * shows the row at once.
     */
    public final AtomicBoolean keepOnAppending = new AtomicBoolean(true);

    public EndlessStickyAdapter(FragmentActivity context, BaseAdapter wrapped) {
        super(wrapped);
        this.context            = context;
        this.pendingResource    = R.layout.row_loading;
        this.runAsync           = false;
        this.wrappedAdapter     = wrapped;
    }


    /**
     * With 10 wrapped items this returns 11 while appending and 10 once appending stops.
     */
    public final int getCountWithPending() {
        if (keepOnAppending.get()) {
            return super.getCount() + 1;
        }
        return super.getCount();
    }

    /**
     * The loading row sits past the wrapped items and has no data object, so it returns null.
     */
    public final Object getItemOrNull(int position) {

        if (position >= super.getCount()) {
            return null;
        }
        return super.getItem(position);
    }

    /**
     * The loading row reports ITEM_VIEW_TYPE_IGNORE so the list does not recycle the cached
     * loading view into data rows.
     */
    public final int getItemViewTypeOrPending(int position) {
        if (position == wrapped.getCount()) {

            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        return super.getItemViewType(position);
    }

    public final View getPendingAwareView(int position, View convertView, ViewGroup parent) {
        // This branch only applies while appending and only at the position right after the last
        // wrapped item.
        if (position == super.getCount() && keepOnAppending.get()) {

            if (pendingView == null) {
                if (context != null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    pendingView = inflater.inflate(pendingResource, parent, false);
                } else {
                    throw new RuntimeException("You must either override getPendingView() or supply a pending View " + "resource via the constructor");
                }

                // Runs only when the loading view is first built, so each cached view triggers one
                // load step.
                if (runAsync) {
                    new LoadMoreTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // The in-place path sets keepOnAppending to true, which is already its value
                    // here, so no notify happens. If an exception occurs, appending turns off,
                    // which notifies and removes the loading row.
                    try {
                        setKeepOnAppending(true);
                    } catch (Exception e) {
                        Log.e("EndlessAdapter", "Exception in cacheInBackground()", e);
                        setKeepOnAppending(false);
                    }
                }
            }

            return pendingView;
        }
        return super.getView(position, convertView, parent);
    }



    /**
     * The loading row is never enabled, so it cannot be clicked or selected.
     */
    public final boolean isItemEnabledSafe(int position) {
        if (position >= super.getCount()) {
            return false;
        }
        return super.isEnabled(position);
    }

    /**
     * Notifies only when the value actually changes, so repeated calls with the same value do not
     * refresh the list.
     */
    public final void setKeepOnAppending(boolean newValue) {
        boolean wasKeeping = keepOnAppending.get();
        keepOnAppending.set(newValue);
        if (wasKeeping != keepOnAppending.get()) {
            notifyDataSetChanged();
        }
    }



    //StickyGridHeadersBaseAdapter implementation
    @Override
    public final int getCountForHeader(int header) {
        // Without header support in the wrapped adapter, every header reports zero items.
        return wrappedAdapter instanceof StickyGridHeadersBaseAdapter ? ((StickyGridHeadersBaseAdapter) wrappedAdapter).getCountForHeader(header) : 0;
    }

    @Override
    public final View getHeaderView(int header, View convertView, ViewGroup parent) {
        return wrappedAdapter instanceof StickyGridHeadersBaseAdapter ? ((StickyGridHeadersBaseAdapter) wrappedAdapter).getHeaderView(header,
                                                                                                                                      convertView,
                                                                                                                                      parent) : null;
    }


    @Override
    public final int getNumHeaders() {
        return wrappedAdapter instanceof StickyGridHeadersBaseAdapter ? ((StickyGridHeadersBaseAdapter) wrappedAdapter).getNumHeaders() : 0;
    }

    /**
     * Always false because the loading row is disabled.
     */
    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }
    //End StickyGridHeadersBaseAdapter implementation


    public final int getViewTypeCountWithPending() {

        // Reports one more type than the wrapped adapter so the count includes the extra row.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public final int getCount() {
        return getCountWithPending();
    }

    @Override
    public final Object getItem(int position) {
        return getItemOrNull(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemViewTypeOrPending(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getPendingAwareView(position, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        return getViewTypeCountWithPending();
    }

    @Override
    public final boolean isEnabled(int position) {
        return isItemEnabledSafe(position);
    }
}
