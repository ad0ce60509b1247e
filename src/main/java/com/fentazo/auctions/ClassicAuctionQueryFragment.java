/*
 * Lists auctions in one of four modes: my bids, calendar, past or upcoming. The mode is read from
 * the arguments in onCreate and decides the start URL, layout, adapter and empty-view texts. The
 * required order is onAttach for the host callbacks, then onCreate for the mode and URLs, then
 * onViewCreated for views and adapters, then onResume to start loading. Pages are fetched by
 * GetAuctionsJob through the shared AuctionController. Results come back as bus events, accepted
 * only for the current pageUrl, and appendAuctions moves pageUrl to the next page.
 * Swipe-to-refresh, the endless scroll listener and auction-end socket events reload or extend the
 * list.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentazo.auctions.adapter.AuctionListAdapter;
import com.fentazo.auctions.adapter.CalendarAdapter;
import com.fentazo.auctions.adapter.ClassicAuctionsAdapter;
import com.fentazo.auctions.adapter.EndlessStickyAdapter;
import com.fentazo.auctions.adapter.PastAuctionsAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.event.ResendEmailFailureEvent;
import com.fentazo.auctions.event.ResendEmailSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.auction.GetAuctionsJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EndlessScrollListener;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ClassicAuctionQueryFragment extends BaseQueryFragment {

    /**
     * Values read from ARG_MODE. Without arguments the field keeps 0, which is MODE_MY_BIDS.
     */
    public static final int MODE_MY_BIDS = 0;
    public static final int MODE_CALENDAR = 1;
    public static final int MODE_PAST = 2;
    public static final int MODE_UPCOMING = 3;

    /**
     * Holds what is displayed. Its entries can differ from items, because appendAuctions always
     * adds a page to the entries but adds it to items only when no id overlaps.
     */
    public AuctionListAdapter auctionAdapter;
    public EndlessStickyAdapter listAdapter;
    public AbsListView listView;
    public EmptyViewLayout emptyView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Created in onCreate, so it outlives the view. onViewCreated copies it into each new adapter,
     * and it is the list reported to the host.
     */
    public ArrayList<AuctionSummaryEntry> items;
    public int mode;
    /**
     * URL of the page currently awaited. Response and error events for any other URL are ignored.
     * appendAuctions advances it to the next page URL.
     */
    public String pageUrl;
    public String defaultUrl;

    /**
     * Last failure, or a ClientEmptyResultsException when nothing was listed. appendAuctions
     * clears it. While set, onResume shows it again instead of reloading a non-empty list.
     */
    public Exception error;
    public LinearLayout verificationLayout;
    public Button resendButton;
    public TextView verificationText;
    /**
     * Set in onAttach and cleared in onDetach, so handlers check it for null where they may run
     * detached.
     */
    public AuctionActionListener callbacks;

    @Override
    public String getAnalyticsScreenName() {
        // Any mode outside the four constants throws, so a new mode needs a name here.
        switch (mode) {
            case MODE_CALENDAR:
                return "CalendarScreen";
            case MODE_PAST:
                return "PastSalesScreen";
            case MODE_UPCOMING:
                return "UpcomingSalesScreen";
            case MODE_MY_BIDS:
                return "MyBidsScreen";
            default:
                throw new UnsupportedOperationException(
                        "ClassicAuctionQueryFragment needs an analytics name for this unknown mode");
        }
    }

    public AuctionListAdapter createAdapter() {
        AuctionListAdapter adapter;
        if (mode == MODE_CALENDAR) {
            adapter = CalendarAdapter.createInstance(getActivity());
        } else if (mode == MODE_PAST) {
            adapter = PastAuctionsAdapter.create(getActivity());
        } else {
            // MODE_MY_BIDS and MODE_UPCOMING share this adapter.
            adapter = ClassicAuctionsAdapter.create(getActivity());
        }
        if (adapter instanceof ClassicAuctionsAdapter) {
            ((ClassicAuctionsAdapter) adapter).fragment = this;
        }

        return adapter;
    }

    public AbsListView findListView() {
        return (AbsListView) findViewById(R.id.list);
    }

    public final void appendAuctions(List<AuctionSummaryEntry> auctions, QueryInfo queryInfo) {

        // A swipe refresh in progress means this response replaces the list, so old entries are
        // dropped before the page is added.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            auctionAdapter.entries.clear();
        }

        error = null;

        auctionAdapter.entries.addAll(auctions);
        notifyAdapterChanged();

        // Reinstalled after every page, so scrolling near the end requests the next page through
        // RefreshListener.
        listView.setOnScrollListener(new EndlessScrollListener(new RefreshListener(this), 3));

        listAdapter.setKeepOnAppending(false);

        // Example: items holds ids 1 and 2, and a page arrives with ids 2 and 3. The match on 2
        // stops both loops, and items stays [1, 2] even though the adapter entries received 2 and
        // 3.
        if (auctions.size() > 0) {
            // skip the page if any of its auctions is already listed
            boolean add = true;
            outer:
            for (AuctionSummaryEntry existing : items) {
                for (AuctionSummaryEntry auction : auctions) {
                    if (Utils.equals(auction.getId(), existing.getId())) {
                        add = false;
                        break outer;
                    }
                }
            }
            if (add) {
                items.addAll(auctions);
            }
        } else if (listAdapter.isEmpty()) {
            items.clear();
        }

        // An empty result becomes the empty-results exception, so showError picks the mode's
        // "nothing found" text.
        if (items.isEmpty()) {
            error = new ClientEmptyResultsException();
            showError(error);
        }

        // A null queryInfo leaves pageUrl as it is, so a later onResume requests the same URL
        // again.
        if (queryInfo != null) {
            pageUrl = queryInfo.getNextPageURL();
        }

        callbacks.onListUpdated(items);
    }

    public void fetchAuctions(String url) {
        AuctionController auctionController = BaseApplication.getAppInstance().getAuctionController();
        HashSet requestedUrls = auctionController.requestedUrls;
        // The URL set is shared by every list fragment through the application's
        // AuctionController.
        boolean pending = requestedUrls.contains(url);
        JobManager jobManager = auctionController.jobManager;
        // drop queued jobs if this page was already requested
        if (pending) {
            // JobManager.clear empties the whole shared queue, not only the job for this URL,
            // before the new job is queued.
            jobManager.clear();
            requestedUrls.remove(url);
        }
        requestedUrls.add(url);
        jobManager.addJobInBackground(new GetAuctionsJob(url));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with IllegalArgumentException when the host activity does not implement
        // AuctionActionListener.
        if (context instanceof AuctionActionListener) {
            callbacks = (AuctionActionListener) context;
        } else {
            throw new IllegalArgumentException("Activity must implement this fragment's callbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calendar and past have their own layouts. The other modes use the plain item list.
        int res = R.layout.fragment_item_list;
        if (mode == MODE_CALENDAR) {
            res = R.layout.fragment_calendar_list;
        } else if (mode == MODE_PAST) {
            res = R.layout.fragment_past_item_list;
        }

        return inflater.inflate(res, container, false);
    }

    @Override
    public void onClick(View v) {

        // Only clicks on the empty view are handled here. In MODE_MY_BIDS and other unlisted
        // modes, a non-connectivity empty view reloads the list.
        if (v.getId() == R.id.emptyViewLayout) {
            // retry after a connectivity error
            if (emptyView.getEmptyViewType() == EmptyViewLayout.EmptyViewType.Connectivity) {
                refresh();
                return;
            }

            // upcoming auctions [no auctions available]
            if (mode == MODE_UPCOMING) {
                if (callbacks != null) {
                    callbacks.openAboutUs();
                }
                // past sales [no past auctions]
            } else if (mode == MODE_PAST) {
                if (callbacks != null) {
                    callbacks.openPastSales();
                }
                // calendar [no events]
            } else if (mode == MODE_CALENDAR) {
                if (callbacks != null) {
                    callbacks.openAboutUs();
                }
            } else {
                refresh();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            this.mode = args.getInt(ARG_MODE, MODE_MY_BIDS);
        }

        items = new ArrayList<AuctionSummaryEntry>();

        if (mode == MODE_CALENDAR) {
            pageUrl = AuctionsApiURLs.getCalendarURL();
            defaultUrl = pageUrl;
        } else if (mode == MODE_PAST) {
            pageUrl = AuctionsApiURLs.getPastAuctionsURL();
            defaultUrl = pageUrl;
        } else {
            // When the external-lots rule is on, the upcoming URL also requests the EXTERNAL_URL
            // fieldset. The same rule is checked again in onItemClick.
            if (DefaultBuildRules.getInstance().shouldExternalAuctionLotsLinkForZeroLotAuctions()) {
                AuctionsApiUrlParamBuilder paramBuilder =
                        new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getUpcomingAuctionsURL());
                paramBuilder.setFieldset(Arrays.asList(Fieldset.SUMMARY, Fieldset.EXTERNAL_URL));
                pageUrl = paramBuilder.build();
                defaultUrl = pageUrl;

            } else {
                pageUrl = AuctionsApiURLs.getUpcomingAuctionsURL();
                defaultUrl = pageUrl;
            }
        }
    }

    @Override
    public final void onDetach() {
        callbacks = null;
        super.onDetach();
    }

    public void onEventMainThread(ResendEmailSuccessEvent resendEmailSuccessEvent) {
        showVerificationDialog(resendEmailSuccessEvent.response.getMessage());
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Four conditions must all hold to open the external link: the auction has 0 lots, it has
        // a non-empty external URL, the build rule is on and the mode is upcoming. Otherwise the
        // auction is handed to the host.
        AuctionSummaryEntry item = (AuctionSummaryEntry) parent.getItemAtPosition(position);

        // ignore positions without an auction
        if (item == null) {
            return;
        }

        boolean overrideToExternalUrl = false;
        if (item.getLotCount() == 0 && !TextUtils.isEmpty(item.getLotsExternalUrl())) {
            if (DefaultBuildRules.getInstance().shouldExternalAuctionLotsLinkForZeroLotAuctions()) {
                if (mode == MODE_UPCOMING) {
                    overrideToExternalUrl = true;
                }
            }
        }

        if (overrideToExternalUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLotsExternalUrl()));
            BaseActivity activity = getBaseActivity();
            // The view intent starts only when an activity is present and
            // ShareUtils.isIntentAvailable accepts it. Otherwise the tap does nothing.
            if (activity != null && ShareUtils.isIntentAvailable(activity, intent)) {
                startActivity(intent);
            }
        } else {
            if (callbacks != null) {
                callbacks.openAuctionResults(item);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Three cases. With no error, an empty adapter or a pageUrl past the first page loads
        // pageUrl. With an error and an empty adapter, it loads from the first page. With an error
        // and a non-empty adapter, it shows the error again.
        if (error == null && ((auctionAdapter.getCount() == 0) || (pageUrl != null && !pageUrl.equals(defaultUrl)))) {
            loadPage(pageUrl);
        } else if (auctionAdapter.getCount() == 0) {
            loadPage(defaultUrl);
        } else if (error != null) {
            showError(error);
        }

        // A cached auction end that arrived while the fragment was not listening triggers one
        // refresh. The cache is then cleared.
        RTAuctionEnd lastEndedAuction = TimedResponseCache.getInstance().getRTAuctionEnd();
        if (lastEndedAuction != null) {
            // The call runs the same handler as a live socket event, so the list is fully
            // refreshed.
            onEventMainThread(new TimedAuctionEvent.AuctionEnd(lastEndedAuction));
            TimedResponseCache.getInstance().setRTAuctionEnd(null);
        }

        if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled()) {
            if (verificationLayout != null) {
                // Complete verification hides the banner, and an incomplete one shows it.
                verificationLayout.setVisibility(isVerificationComplete() ? View.GONE : View.VISIBLE);
            }
        }
    }

    public final boolean isVerificationComplete() {
        // only the upcoming mode shows the verification banner
        if (mode != MODE_UPCOMING) {
            return false;
        }

        if (verificationLayout == null) {
            return false;
        }

        // A missing user controller or profile record counts as complete, so the banner stays
        // hidden until a profile says the email is unverified.
        BaseApplication application = BaseApplication.getAppInstance();

        UserController userController = application.getUserController();
        if (userController == null) {
            return true;
        }

        CustomerDetailRecord customerRecord = userController.customerDetailRecord;
        if (customerRecord == null) {
            return true;
        }

        if (customerRecord.isEmailVerified()) {
            return true;
        }

        return false;
    }

    public final void loadPage(String url) {
        // pageUrl has to be set before the fetch, because response and error handlers accept only
        // events whose URL equals it.
        pageUrl = url;

        listAdapter.setKeepOnAppending(true);

        if (emptyView != null) {
            EmptyViewLayout.Helper.hide(emptyView);
        }

        fetchAuctions(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes to both the default bus and the timed-auction socket bus. onStop must
        // unregister from both in the same way.
        EventBus.getDefault().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);
    }

    @Override
    public final void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        listView = findListView();
        // The empty view, swipe layout and verification views may be missing from a layout, so
        // later code checks them for null.
        emptyView = (EmptyViewLayout) rootView.findViewById(R.id.emptyViewLayout);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);

        resendButton = (Button) rootView.findViewById(R.id.btnResendMail);
        verificationText = (TextView) rootView.findViewById(R.id.tvVerificationMessage);
        verificationLayout = (LinearLayout) rootView.findViewById(R.id.llVerificationLayout);


        if (emptyView != null) {
            emptyView.setOnClickListener(ClassicAuctionQueryFragment.this);
        }

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new RefreshListener(ClassicAuctionQueryFragment.this));
        }

        // The resend button is styled and wired only when verification is enabled and still
        // incomplete. The message text is set only when the button exists.
        if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled() && !isVerificationComplete()) {

            if (resendButton != null) {
                ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
                resendButton.setTextColor(colorManager.getBtnTextColor());
                com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(resendButton, colorManager, null);
                resendButton.setOnClickListener(new ViewClickDispatcher(2, ClassicAuctionQueryFragment.this));

                verificationText.setText(Utils.getStringFromHtml(getString(R.string.unverified_email_message)));
            }
        }


        listView.setSelector(R.drawable.list_selector_holo_light);
        listView.setOnItemClickListener(this);

        if (listView instanceof GridView) {
            GridView gridView = (GridView) listView;
            gridView.setVerticalSpacing(0);
            gridView.setHorizontalSpacing(0);

            // Past mode uses auto-fit columns only when the resource flag is on and the minimum
            // width is positive. Every other grid gets one stretched column.
            boolean isTwoColumnView = mode == MODE_PAST && getResources().getBoolean(R.bool.past_auction_multi_column);
            int itemWidth = isTwoColumnView ? getResources().getDimensionPixelOffset(R.dimen.past_auction_min_width) : 0;

            // BidAuctionsFragment keeps the column setup of its own layout.
            if (!(this instanceof BidAuctionsFragment)) {
                if (isTwoColumnView && itemWidth > 0) {
                    gridView.setColumnWidth(itemWidth);
                    gridView.setNumColumns(GridView.AUTO_FIT);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                } else {
                    gridView.setNumColumns(1);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                }
            }
        }

        // A fresh adapter is filled from items, so a recreated view shows the pages loaded before.
        auctionAdapter = createAdapter();
        auctionAdapter.entries.clear();
        auctionAdapter.entries.addAll(items);
        auctionAdapter.notifyDataSetChanged();

        // The list view gets the wrapping adapter, which carries the keep-appending flag.
        listAdapter = new EndlessStickyAdapter(getActivity(), auctionAdapter);
        listAdapter.setKeepOnAppending(false);
        if (listView instanceof ListView) {
            ((ListView) listView).setAdapter(listAdapter);
        } else if (listView instanceof GridView) {
            ((GridView) listView).setAdapter(listAdapter);
        }
    }

    @Override
    public void refresh() {
        // Both the displayed entries and items are cleared before loading, so the first page is
        // not skipped as a duplicate in appendAuctions.
        auctionAdapter.entries.clear();
        notifyAdapterChanged();
        items.clear();
        loadPage(defaultUrl);
    }

    @Override
    public final ArrayList<AuctionSummaryEntry> getItems() {
        return items;
    }

    @Override
    public final void notifyAdapterChanged() {
        auctionAdapter.notifyDataSetChanged();
    }

    /**
     * Empty results get a mode-specific text, and any other error gets the unknown-error view.
     * Nothing is shown when the layout has no empty view.
     */
    public void showError(Exception err) {
        if (emptyView != null) {
            if (err instanceof ClientEmptyResultsException) {
                if (mode == MODE_CALENDAR) {
                    EmptyViewLayout.Helper.displayNoCalendarEvents(emptyView);
                } else if (mode == MODE_PAST) {
                    EmptyViewLayout.Helper.displayNoPastAuctions(emptyView);
                } else {
                    EmptyViewLayout.Helper.displayZeroAuctions(emptyView);
                }
            } else {
                EmptyViewLayout.Helper.displayUnknownError(emptyView);
            }
        }
    }


    public void onEventMainThread(TimedAuctionEvent.AuctionEnd auctionEnd) {
        //let the list update.
        refresh();
    }

    /**
     * Responses for other URLs are dropped. That includes pages requested by other fragments on
     * the shared bus and stale pages after loadPage changed pageUrl.
     */
    public void onEventMainThread(GetAuctionsResponseEvent response) {
        if (!response.url.equals(pageUrl)) {
            return;
        }

        appendAuctions(response.auctions, response.queryInfo);
    }

    public void onEventMainThread(GetAuctionsErrorEvent errorEvent) {

        // The crouton is shown before the URL check, so it appears for every error event this
        // fragment receives, even ones for other URLs.
        ClientErrorWrapper.showErrorCrouton(requireActivity(), errorEvent.getError());

        if (!errorEvent.url.equals(pageUrl)) {
            return;
        }

        // The error object is cast to Exception and kept, so onResume can show it again later.
        error = (Exception) errorEvent.getError();
        Log.e("o0", "volleyError", error);
        listAdapter.setKeepOnAppending(false);
        showError(error);
    }

    public void onEventMainThread(ResendEmailFailureEvent resendEmailFailureEvent) {
        showVerificationDialog(resendEmailFailureEvent.getError().getMessage());
        // A failure with status 422 also hides the verification banner.
        if (verificationLayout != null && resendEmailFailureEvent.statusCode == 422) {
            verificationLayout.setVisibility(View.GONE);
        }
    }

    public final void showVerificationDialog(String message) {
        // The dialog cannot be dismissed by back or outside touch. The OK listener is empty, and
        // the dialog is dismissed by the button itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.email_verification_dialog_title));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

}
