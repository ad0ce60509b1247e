package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.g0_2;
import androidx.core.util.Predicate;
import androidx.core.view.inputmethod.c_2;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.CreditCardRegistrationFragment;
import com.fentazo.auctions.AccountInfoHost;
import com.fentazo.auctions.AuctionLotItemReviewFragment;
import com.fentazo.auctions.UserAccountInfoFragment;
import com.fentazo.auctions.EditShippingAddressFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.GetDocumentUrlJob;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.ui.BidsPagerAdapter;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.ui.widget.SlidingTabLayout;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.OnCardConnectCallback;
import com.fentazo.auctions.util.ScanCreditCardUtils;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.l_2;
import com.google.android.datatransport.runtime.scheduling.persistence.n_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.s_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.a0_2;
import com.google.firebase.messaging.y;
import com.google.firebase.messaging.z_2;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlinx.coroutines.p_2;
import kotlinx.coroutines.tasks.TasksKt;

import countrypicker.q_2;

import q5.h_2;

import u4.t_2;

// Each instance dispatches on kind to the callback it was created for.
public final class ListPageLimiter
implements CallbackToFutureAdapter.Resolver, androidx.camera.core.streamsharing.b_2, Predicate, c_2, q_2,
        DocumentView.OnDocumentSelectedListener, IdentificationReferencesView.EditClickCallback, h2.a_2,
        OnCardConnectCallback, CardScanSheet.CardScanResultCallback, SlidingTabLayout.TabTitleTextChangeCallback,
        z4.a_2, l_2, n_2, ComponentFactory, q5.d_2 {
    /**
     * Each interface method switches on kind and casts target to the type that branch expects, so
     * a kind paired with the wrong target fails with a ClassCastException on first use.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here; a mismatched kind and target only shows up when a callback runs.
     */
    public ListPageLimiter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDocumentSelected(DocumentEntry entry) {
        AuctionLotItemReviewFragment auctionLotItemReviewFragment = (AuctionLotItemReviewFragment)this.target;
        int initialIndex = AuctionLotItemReviewFragment.INITIAL_INDEX;
        String url = entry.getUrl();
        // An empty or missing primary URL falls back to the S3 URL.
        if (url == null || TextUtils.isEmpty((CharSequence)url)) {
            url = entry.getS3Url();
        }
        // With neither URL there is nothing to fetch, so the user gets an alert and no job is
        // queued.
        if (url == null || TextUtils.isEmpty((CharSequence)url)) {
            CroutonWrapper.showAlert(auctionLotItemReviewFragment.getActivity(), auctionLotItemReviewFragment.getString(R.string.no_url_to_download));
            return;
        }
        LotController lot = auctionLotItemReviewFragment.getLotController();
        GetDocumentUrlJob getDocumentUrlJob = new GetDocumentUrlJob(url);
        // Resolving the document URL runs as a background job, not on the calling thread.
        lot.jobManager.addJobInBackground(getDocumentUrlJob);
    }

    @Override
    public void d() {
        ((EditShippingAddressFragment)this.target).phoneLocalNumberField.setText((CharSequence)"");
    }

    @Override
    public Object apply(Object object) {
        try {
            switch (this.kind) {
                default: {
                    Map map = (Map)this.target;
                    Cursor cursor = (Cursor)object;
                    return SQLiteEventStore.D(map, cursor);
                }
                // Kind 23 leaves the switch and runs the HTTP upload below; every other kind is
                // handled by the default branch.
                case 23:
            }
            s4.d_2 backend = (s4.d_2)this.target;
            s4.b_2 request = (s4.b_2)object;
            URL url = request.a;
            String tag = ub.a_2.u("CctTransportBackend");
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection)request.a.openConnection();
            // Connecting times out after 30 seconds; the read timeout comes from the backend
            // instead.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.g);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed here; the 301, 302 and 307 branch below hands the
            // Location back to the caller.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
            // The body is gzipped on the way out, so this header has to match the GZIPOutputStream
            // wrapping below.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.c;
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Resources close in reverse order, so the gzip stream writes its trailer before the
            // connection stream closes and before the response code is read.
            try (OutputStream outputStream = httpURLConnection.getOutputStream();
                 OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                w6.a_2 encoder = backend.a;
                BatchedLogRequest batch = request.b;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                ((com.google.android.material.button.e_2)encoder).k(writer, batch);
            } catch (ConnectException | UnknownHostException e) {
                ub.a_2.m("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                // Failures are turned into status codes with no wait time instead of being thrown.
                return new s4.c_2(500, null, 0L);
            } catch (EncodingException | IOException e) {
                ub.a_2.m("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new s4.c_2(400, null, 0L);
            }
            int responseCode = httpURLConnection.getResponseCode();
            String statusTag = ub.a_2.u("CctTransportBackend");
            if (Log.isLoggable(statusTag, 4)) {
                Log.i(statusTag, String.format("Status Code: %d", responseCode));
            }
            ub.a_2.j("CctTransportBackend", httpURLConnection.getHeaderField("Content-Type"), "Content-Type: %s");
            ub.a_2.j("CctTransportBackend", httpURLConnection.getHeaderField("Content-Encoding"), "Content-Encoding: %s");
            // For a redirect the result carries the new URL and no wait time; the body is not
            // read.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                String location = httpURLConnection.getHeaderField("Location");
                return new s4.c_2(responseCode, new URL(location), 0L);
            }
            // Any other non-200 status is returned as it is, with no redirect and no wait.
            if (responseCode != 200) {
                return new s4.c_2(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // Only the next-request wait in milliseconds is taken from the parsed response.
                long nextRequestWaitMillis = t4.n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                return new s4.c_2(responseCode, null, nextRequestWaitMillis);
            }
        } catch (Throwable thrown) {
            // apply cannot declare checked exceptions, so IOException and the rest are rethrown
            // unchanged rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onCardConnectTokenReceived(String string, boolean hasError) {
        AuthActivity authActivity = (AuthActivity)this.target;
        String string2 = AuthActivity.ARG_RETURN_TO_CALLER;
        // On success the saved registration request is sent with the received token; on error the
        // login form comes back with a generic alert.
        if (!hasError) {
            UserController controller = authActivity.getUserController();
            UserRegistrationRequest userRegistrationRequest = authActivity.savedRegistrationRequest;
            UserController.registerUser(authActivity, userRegistrationRequest, string);
            return;
        }
        authActivity.showLoginForm();
        CroutonWrapper.showAlert(authActivity, R.string.empty_error_unknown_more);
    }

    @Override
    public Object execute() {
        // The default kind reschedules every active transport context and returns null.
        switch (this.kind) {
            default: {
                m_2 initializer = (m_2)this.target;
                Iterator iterator = initializer.b.loadActiveContexts().iterator();
                while (iterator.hasNext()) {
                    t_2 transportContext = (t_2)iterator.next();
                    initializer.c.schedule(transportContext, 1);
                }
                return null;
            }
            case 24: {
                return ((EventStore)this.target).cleanUp();
            }
            case 25: {
                ((com.google.android.datatransport.runtime.scheduling.jobscheduling.k)this.target).i.resetClientMetrics();
                return null;
            }
            // Kind 26 leaves the switch and loads client metrics.
            case 26: 
        }
        return ((com.google.android.datatransport.runtime.scheduling.persistence.c_2)this.target).loadClientMetrics();
    }

    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            default: {
                return Predicate.h((Predicate)this.target, object);
            }
            // Kind 6 leaves the switch to Predicate.a; every other kind treats target as a
            // Predicate.
            case 6: 
        }
        return Predicate.a(this.target, object);
    }

    @Override
    public Object i() {
        return ((com.google.android.datatransport.runtime.scheduling.persistence.q_2)this.target).getWritableDatabase();
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            default: {
                return AudioSource.c((AudioSource)this.target, completer);
            }
            case 0: {
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart)this.target, completer);
            }
            case 1: {
                return CameraRepository.a((CameraRepository)this.target, completer);
            }
            case 2: {
                return LiveDataObservable.d((LiveDataObservable)this.target, completer);
            }
            // Kind 3 leaves the switch and hands the completer to Futures.a with target as the
            // future.
            case 3: 
        }
        return Futures.a((ListenableFuture)this.target, completer);
    }

    @Override
    public String getTabTitle(int position) {
        String string = "";
        switch (this.kind) {
            default: {
                Context context = ((WatchedLotsActivity)this.target).pagerAdapter.context;
                // Watched-lots tabs have titles only for positions 0 and 1; any other position
                // gets an empty string.
                if (position == 0) {
                    string = context.getString(R.string.watched_lots_upcoming);
                    return string;
                }
                if (position != 1) return string;
                string = context.getString(R.string.watched_lots_past);
                return string;
            }
            case 21: {
                Context context = ((WatchedArtistLotsActivity)this.target).pagerAdapter.context;
                if (position == 0) {
                    string = context.getString(R.string.watched_lots_upcoming);
                    return string;
                }
                if (position != 1) return string;
                string = context.getString(R.string.watched_lots_past);
                return string;
            }
            case 20: {
                BidsPagerAdapter bidsPagerAdapter = (BidsPagerAdapter)this.target;
                Context context = bidsPagerAdapter.context;
                // Positions 0, 1 and 2 map to all, won and lost; anything else is an empty string.
                string = position != 0 ? (position != 1 ? (position != 2 ? "" : context.getString(R.string.activity_livesales_live_lost)) : context.getString(R.string.activity_livesales_live_won)) : context.getString(R.string.activity_livesales_lots_all);
                return string;
            }
            // Kind 18 reads titles from the catalog pager adapter and returns "no title" past the
            // end of the list.
            case 18: 
        }
        ArrayList arrayList = ((CatalogResultsActivity)this.target).pagerAdapter.titles;
        if (position < arrayList.size()) return (String)arrayList.get(position);
        return "no title";
    }

    @Override
    public void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult) {
        UserAccountEditActivity userAccountEditActivity;
        BidderRegistrationActivity bidderRegistrationActivity;
        switch (this.kind) {
            default: {
                userAccountEditActivity = (UserAccountEditActivity)this.target;
                int noFragment = UserAccountEditActivity.NO_FRAGMENT;
                if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
                    String string = ((CardScanSheetResult.Completed)cardScanSheetResult).getScannedCard().getPan();
                    ScanCreditCardUtils.getRedactedCardNumber(string);
                    return;
                }
                // Results that are neither completed nor failed are ignored.
                if (!(cardScanSheetResult instanceof CardScanSheetResult.Failed)) return;
                CroutonWrapper.showAlert(userAccountEditActivity.getActivity(), ((CardScanSheetResult.Failed)cardScanSheetResult).getError().getMessage());
                return;
            }
            case 17: 
        }
        bidderRegistrationActivity = (BidderRegistrationActivity)this.target;
        int initialState = BidderRegistrationActivity.INITIAL_STATE;
        // A scanned number fills the form only when the current fragment is the credit card form.
        if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
            String string = ((CardScanSheetResult.Completed)cardScanSheetResult).getScannedCard().getPan();
            String redactedCardNumber = ScanCreditCardUtils.getRedactedCardNumber(string);
            Fragment fragment = bidderRegistrationActivity.currentFragment;
            if (fragment instanceof CreditCardRegistrationFragment) {
                CreditCardRegistrationFragment creditCardRegistrationFragment = (CreditCardRegistrationFragment)fragment;
                // An empty redacted number leaves the card field as it was, but the pending text
                // is cleared first whenever a number is set.
                if (!TextUtils.isEmpty((CharSequence)redactedCardNumber)) {
                    creditCardRegistrationFragment.pendingText = "";
                    creditCardRegistrationFragment.cardNumberField.setText((CharSequence)redactedCardNumber);
                }
                // Focus moves to the cardholder name whether or not the card number was filled.
                creditCardRegistrationFragment.cardholderNameView.requestFocus();
                return;
            }
            return;
        }
        if (!(cardScanSheetResult instanceof CardScanSheetResult.Failed)) return;
        CroutonWrapper.showAlert(bidderRegistrationActivity.getActivity(), ((CardScanSheetResult.Failed)cardScanSheetResult).getError().getMessage());
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            default: {
                s_2 executorQualifier = (s_2)this.target;
                g0_2 componentContainer;
                return new b7.c_2((Context)(componentContainer = (g0_2)container).a(Context.class),
                        ((com.google.firebase.e_2)componentContainer.a(com.google.firebase.e_2.class)).c(),
                        componentContainer.d(s_2.a(b7.d_2.class)), componentContainer.c(i7.b_2.class),
                        (Executor)componentContainer.f(executorQualifier));
            }
            // Kinds 0 and 1 return target itself as the component instance, so nothing is built
            // per container.
            case 0: 
            case 1: 
        }
        return this.target;
    }

    @Override
    public void onEditClick() {
        UserAccountInfoFragment userAccountInfoFragment = (UserAccountInfoFragment)this.target;
        AccountInfoHost host = userAccountInfoFragment.host;
        // Without a host the edit click does nothing; a host, when set, is cast to AuthActivity.
        if (host == null) return;
        ((AuthActivity)host).openUserAccountEdit(6, null);
    }

    @Override
    public void onComplete(h_2 task) {
        switch (this.kind) {
            default: {
                TasksKt.a((p_2)this.target, task);
                return;
            }
            case 2: {
                ((ScheduledFuture)this.target).cancel(false);
                return;
            }
            case 1: {
                a0_2 source = (a0_2)this.target;
                int state = z_2.d;
                source.b.d(null);
                return;
            }
            // Kind 0 leaves the switch and passes target to y.a as an Intent.
            case 0: 
        }
        y.a((Intent)this.target);
    }

    /**
     * The cast to T is erased, so the original throwable escapes as it is. The return type only
     * lets callers write "throw", and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
