/*
 * Shows a paged grid of followed artists, loaded through background jobs whose results come back
 * as EventBus events. loadPage queues a job for a URL and sets mLoading. The response handler adds
 * the page to both the adapter and mItems, and stores the next-page URL. The error handler records
 * the failure in mLastError. onResume and onScroll use hasMoreData to decide whether to fetch,
 * while mLoading stops scrolling from queuing overlapping loads. Unfollowing removes the row at
 * once and queues a WatchArtistJob, and the success event later removes the entry from mItems. The
 * fragment is registered on the bus only from onStart to onStop, so the handlers run only in that
 * window.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentazo.auctions.adapter.ArtistsAdapter;
import com.fentazo.auctions.adapter.EndlessStickyAdapter;
import com.fentazo.auctions.adapter.OnUnfollowListener;
import com.fentazo.auctions.controller.ArtistsController;
import com.fentazo.auctions.event.GetArtistsErrorEvent;
import com.fentazo.auctions.event.GetArtistsResponseEvent;
import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.svc.node.ArtistsResponse;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedArtistsActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.LogUtil;

import artistjobs.WatchArtistJob;
import urls.FragmentTransactionHelper;
import reportjobs.ConditionReportJob;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;

public class ArtistQueryFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, AbsListView.OnScrollListener, OnUnfollowListener
{

   public final static String TAG = ArtistQueryFragment.class.getSimpleName();


   public static final String ARG_BASE_URL = FragmentTransactionHelper.concat(ArtistQueryFragment.class.getSimpleName(), ".baseUrl");
   private WatchedArtistsView mCallbacks;
   private GridView mGridView;
   private EmptyViewLayout mEmptyView;
   private ProgressBar mProgressBar;
   private ArtistsAdapter mWrappedAdapter;
   private EndlessStickyAdapter mAdapter;
   private ArrayList<ArtistSummaryEntry> mItems;
   private String mNextUrl, mBaseUrl;
   private static final int FADE_DURATION = 400;
   private Exception mLastError;
   private boolean mLoading;


   /**
    * The base URL goes into the arguments Bundle, so a fragment the system recreates gets it back
    * in onCreate.
    */
   public static ArtistQueryFragment createInstance(String baseUrl) {
      ArtistQueryFragment fragment = new ArtistQueryFragment();
      Bundle args = new Bundle();
      args.putString(ARG_BASE_URL, baseUrl);
      fragment.setArguments(args);
      return fragment;
   }


   private void loadPage(String url) {
      // On the first page the progress bar replaces the grid. Later pages keep the grid visible
      // and only switch the wrapping adapter into its appending state, which both event handlers
      // switch back off.
      if (mWrappedAdapter.getCount() == 0) {
         mProgressBar.setVisibility(View.VISIBLE);
         mGridView.setVisibility(View.GONE);
      }
      else {
         mAdapter.setKeepOnAppending(true);
      }

      EmptyViewLayout.Helper.hide(mEmptyView);
      mLoading = true;
      ArtistsController artistsController = BaseApplication.getAppInstance().getArtistsController();
      artistsController.jobManager.addJobInBackground(new ConditionReportJob(url, 0));
   }

   private boolean hasMoreData() {
      // This is true for the first load (no error and nothing shown yet), or when the server named
      // a next page other than the base URL. Because onCreate sets mNextUrl to mBaseUrl, the
      // second clause is false until a response replaces it. For example, after page 1 returns a
      // page-2 URL, the result is true; if the base URL comes back again, it is false.
      return (mLastError == null && mWrappedAdapter.getCount() == 0)
            || (mNextUrl != null && !mNextUrl.equals(mBaseUrl));
   }

   @Override
   public String getAnalyticsScreenName() {
      return null;
   }

   private void showError(Exception error) {
      // Both branches set this fragment as the empty view's click listener, so tapping the message
      // reaches onClick and closes the host activity.
      if(error instanceof ClientEmptyResultsException) {
         mEmptyView.setOnClickListener(this);
         EmptyViewLayout.Helper.displayZeroFavArtists(mEmptyView);
      } else {
         mEmptyView.setOnClickListener(this);
         EmptyViewLayout.Helper.displayUnknownError(mEmptyView);
      }
   }

   @Override
   public void onAttach(Context activity) {
      super.onAttach(activity);

      // mCallbacks stays null unless the host implements WatchedArtistsView, and then item clicks
      // and empty-view clicks do nothing.
      if (activity instanceof WatchedArtistsView) {
         mCallbacks = (WatchedArtistsView) activity;
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
      case R.id.emptyViewLayout:
         // The cast assumes the host that implements WatchedArtistsView is a
         // WatchedArtistsActivity.
         if (mCallbacks != null) {
            ((WatchedArtistsActivity) mCallbacks).finish();
         }
         break;
      }
   }

   @Override
   public void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      Bundle arguments = getArguments();
      if (arguments != null) {
         mBaseUrl = mNextUrl = arguments.getString(ARG_BASE_URL);
      }

      mItems = new ArrayList<ArtistSummaryEntry>();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View localView = inflater.inflate(R.layout.fragment_item_list, container, false);
      mGridView = (GridView) localView.findViewById(R.id.list);
      mEmptyView = (EmptyViewLayout) localView.findViewById(R.id.emptyViewLayout);
      mProgressBar = (ProgressBar) localView.findViewById(R.id.progressBar);
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) localView.findViewById(R.id.swiperefresh);
      // Pull-to-refresh is turned off, so new data comes only from loadPage.
      if (swipeRefreshLayout != null)
         swipeRefreshLayout.setEnabled(false);
      return localView;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      mCallbacks = null;
   }

   public void onEventMainThread(WatchArtistSuccessEvent event) {
      LogUtil.LOGD(TAG, "(%s) WatchArtistSuccessResponse", event.watchUrl);
      
      //if this was a watch, just return
      if(event.isWatched) {
         return;
      }

      // The adapter row was already removed in onUnfollowClick, so only the backing list is
      // trimmed here. The loop returns after the first match, so removing inside it never skips an
      // index.
      for (int i = 0; i < mItems.size(); i++) {
         ArtistSummaryEntry artist = mItems.get(i);
         if (event.watchUrl.equals(artist.getWatchUrl())) {
            mItems.remove(i);
            if (mItems.isEmpty()) {
               // Reloading from the base URL when the last entry is gone lets the server's empty
               // reply show the zero-followed message.
               loadPage(mBaseUrl);
            }
            return;
         }
      }
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ArtistSummaryEntry artist = (ArtistSummaryEntry) parent.getItemAtPosition(position);
      if (mCallbacks != null) {
         Context context = (WatchedArtistsActivity) mCallbacks;
         Class<?> activityClass;
         // Prefer the branded activity when the build includes one
         try {
            activityClass = Class.forName("com.fentazo.auctions.ui.branding.WatchedArtistLotsActivityBrandImpl");
         } catch (ClassNotFoundException e) {
            activityClass = WatchedArtistLotsActivity.class;
         }
         Intent intent = new Intent(context, activityClass);
         intent.putExtra(WatchedArtistLotsActivity.ARTIST_ID_EXTRA, artist.getId());
         intent.putExtra(WatchedArtistLotsActivity.ARTIST_NAME_EXTRA, artist.getName());
         context.startActivity(intent);
      }
   }

   @Override
   public void onResume() {
      super.onResume();

      // An empty-results error is retried from the base URL on every resume, so newly followed
      // artists appear. Any other stored error is only shown again, with no new request.
      if (mLastError != null) {
         if (mLastError instanceof ClientEmptyResultsException) {
            loadPage(mBaseUrl);
         } else {
            showError(mLastError);
         }
         return;
      }
      if (hasMoreData()) {
         // mNextUrl falls back to the base URL only if a response set it to null.
         loadPage(mNextUrl != null ? mNextUrl : mBaseUrl);
      }
   }


   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      int lastInScreen = firstVisibleItem + visibleItemCount;
      // This prefetches when the visible rows come within three of the end. For example, first 10,
      // visible 6, total 18 gives 16 + 3 = 19 > 18, so a load starts; with total 20 it does not.
      if (!mLoading && visibleItemCount > 0 && (lastInScreen + 3) > totalItemCount && hasMoreData()) {
         loadPage(mNextUrl);
      }
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   @Override
   public void onStart() {
      super.onStart();
      EventBus.getDefault().register(this);
   }

   @Override
   public void onPause(){
      super.onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
      EventBus.getDefault().unregister(this);
      // A reply that arrives while stopped is not delivered, so the load counts as ended.
      mLoading = false;
   }

   @Override
   public void onUnfollowClick(final int position, final ArtistSummaryEntry artist) {
      // Tapping Yes removes the row at once, before the job reports back. mItems is trimmed later
      // by the success event handler.
      new AlertDialog.Builder(getActivity()).
                              setTitle(R.string.dialog_artist_unfollow_title).
                              setMessage(getString(R.string.dialog_artist_unfollow, artist.getName())).
                              setPositiveButton(R.string.btnYes, (dialog, which) -> {
                                 mWrappedAdapter.removeItemAt(position);
                                 mWrappedAdapter.notifyDataSetChanged();
                                 unwatchArtist(artist);
                              }).setNegativeButton(R.string.btnNo, null).show();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      mGridView.setSelector(R.drawable.list_selector_holo_light);
      mGridView.setOnScrollListener(this);
      mGridView.setOnItemClickListener(this);

      //grid view
      boolean multi_column = getResources().getBoolean(R.bool.artist_multi_column);
      int min_width = getResources().getDimensionPixelOffset(R.dimen.artist_min_width);

      mGridView.setVerticalSpacing(0);
      mGridView.setHorizontalSpacing(0);
      // With a positive minimum width, the grid fits as many columns of that width as the screen
      // allows. Otherwise it shows a single stretched column.
      if (multi_column && min_width > 0) {
         mGridView.setColumnWidth(min_width);
         mGridView.setNumColumns(GridView.AUTO_FIT);
         mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
      } else {
         mGridView.setNumColumns(1);
         mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
      }

      //Setup the adapter
      mWrappedAdapter = new ArtistsAdapter(requireActivity());
      mWrappedAdapter.setListener(this);
      mAdapter = new EndlessStickyAdapter(getActivity(), mWrappedAdapter);
      // Refilling the new adapter from mItems restores entries already loaded when the view is
      // rebuilt while the fragment instance, and so mItems, survives.
      mWrappedAdapter.addItems(mItems);
      mGridView.setAdapter(mWrappedAdapter);
   }

   /**
    * Reset the grid completely and reload the data. Useful for when
    * the previously loaded data is invalid.
    */
   public void refresh() {
      // Both the backing list and the adapter are emptied, so loadPage sees a count of zero and
      // shows the progress bar instead of the grid.
      mItems.clear();
      mWrappedAdapter.clear();
      mWrappedAdapter.notifyDataSetChanged();
      loadPage(mBaseUrl);
   }

   public void unwatchArtist(ArtistSummaryEntry artist) {
      ArtistsController artistsController = BaseApplication.getAppInstance().getArtistsController();
      // The job is queued with false for an unfollow. Its outcome arrives as
      // WatchArtistSuccessEvent or WatchArtistFailedEvent.
      artistsController.jobManager.addJobInBackground(new WatchArtistJob(false, artist));
   }

   public void onEventMainThread(WatchArtistFailedEvent event) {
      LogUtil.LOGD(TAG, "(%s) WatchArtistErrorResponse", event.watchUrl);
   }

   public void onEventMainThread(GetArtistsResponseEvent event) {
      mLastError = null;
      mLoading = false;
      // The empty check is taken before adding the page, so the fade-in runs only when the first
      // page fills an empty grid.
      boolean isEmpty = mWrappedAdapter.getCount() == 0;
      ArtistsResponse response = event.response;
      Collection<ArtistSummaryEntry> newItems = response.result_page;
      mWrappedAdapter.addItems(newItems);
      mItems.addAll(newItems);
      mWrappedAdapter.notifyDataSetChanged();
      mAdapter.setKeepOnAppending(false);
      mProgressBar.setVisibility(View.GONE);
      mGridView.setVisibility(View.VISIBLE);
      if (isEmpty) {
         mGridView.setAlpha(0f);
         mGridView.animate().setDuration(FADE_DURATION).alpha(1f).start();
      }
      // An empty list after adding means the very first page returned nothing. Recording it as
      // ClientEmptyResultsException makes hasMoreData false and makes onResume retry from the base
      // URL.
      if (mItems.isEmpty()) {
         mLastError = new ClientEmptyResultsException();
         showError(mLastError);
      }
      // Without query_info, mNextUrl keeps its previous value.
      if (response.query_info != null)
         mNextUrl = response.query_info.getNextPageURL();
   }

   public void onEventMainThread(GetArtistsErrorEvent event) {
      // Storing the error makes hasMoreData's first clause false, so further loads depend on
      // mNextUrl.
      mLastError = (Exception) event.getError();
      mLoading = false;
      Log.e(TAG, "Server Error", mLastError);
      mAdapter.setKeepOnAppending(false);
      mProgressBar.setVisibility(View.GONE);
      mGridView.setVisibility(View.VISIBLE);
      // A full-screen error appears only when nothing is loaded or pending. Otherwise a brief
      // alert is shown and the loaded items stay visible.
      if (mAdapter.getCountWithPending() == 0) {
         showError(mLastError);
      }
      else {
         CroutonWrapper.showAlert(getActivity(), getString(R.string.load_artist_list_unknown_error)
         );
      }
   }
}
