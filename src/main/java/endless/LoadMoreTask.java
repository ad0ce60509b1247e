package endless;

import android.os.AsyncTask;

import com.fentazo.auctions.adapter.EndlessStickyAdapter;

/**
 * Ends the loading row of an EndlessStickyAdapter that loads in the background. The adapter holds
 * no source of rows of its own (its owner appends them), so the task only takes the loading row
 * away once it has run.
 */
public final class LoadMoreTask extends AsyncTask<Void, Void, Void> {

    private final EndlessStickyAdapter adapter;

    public LoadMoreTask(EndlessStickyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Nothing to do in the background; the task only moves the end of loading to after the
        // current work.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the main thread, where the adapter may be changed.
        adapter.pendingView = null;
        adapter.setKeepOnAppending(false);
    }
}
