/*
 * Joins a live auction room over the network and reports the outcome as an event on the default
 * EventBus rather than as a return value. The run step builds an API client from the entry's
 * realtime server URL and the application's shared client, then asks to join the room by the
 * entry's id. It posts exactly one event: an error event for a null or error-carrying response,
 * otherwise a response event carrying the entry. Exceptions thrown while running reach the rethrow
 * hook, which turns them into an error event too.
 */
package app.auction.join;

import android.content.Context;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveAuctionsApi;
import com.fentazo.auctions.svc.api.live.LiveAuctionsApiURLs;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public final class JoinRoomJob extends BaseJob {

    public final AuctionSummaryEntry mEntry;
    public final Context mContext;

    public JoinRoomJob(Context context, AuctionSummaryEntry entry) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mContext = context;
        mEntry = entry;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        LiveAuctionsApiURLs urls = new LiveAuctionsApiURLs(mEntry.getRealtimeServerUrl());
        LiveAuctionsApi api = new LiveAuctionsApi(BaseApplication.get(mContext).getClient(), urls);

        JoinRoomResponse response = api.joinRoom(mEntry.getId());

        // A null response has no server message, so the generic unknown-error text is used, and
        // unlike the other error events this one is built without the entry.
        if (response == null) {
            LiveSales.JoinRoomErrorEvent errorEvent = new LiveSales.JoinRoomErrorEvent(
                new RuntimeException(mContext.getResources().getString(R.string.error_unknown)));

            EventBus.getDefault().post(errorEvent);
            return;
        }

        if (response.hasError()) {
            LiveSales.JoinRoomErrorEvent errorEvent = new LiveSales.JoinRoomErrorEvent(
                    new RuntimeException(response.getError().message),
                    response.getError().errorClass,
                    mEntry);

            EventBus.getDefault().post(errorEvent);
            return;
        }

        LiveSales.JoinRoomResponseEvent responseEvent = new LiveSales.JoinRoomResponseEvent(response, mEntry);
        EventBus.getDefault().post(responseEvent);
    }

    @Override public void onCancel() {
    }

    // Reports the failure as an error event; the job is never retried.
    @Override public boolean shouldReRunOnThrowable(Throwable throwable) {

        String msg;

        // Connection failures get a fixed server I/O message; other throwables keep their own
        // message, falling back to the unknown-error text when it is null.
        if (Utils.isInternetConnectionException(throwable)) {
            msg = mContext.getResources().getString(R.string.error_serverIOException);
        }
        else {
            msg = throwable.getMessage() != null
                ? throwable.getMessage()
                : mContext.getResources().getString(R.string.error_unknown);
        }

        LiveSales.JoinRoomErrorEvent errorEvent = new LiveSales.JoinRoomErrorEvent(new RuntimeException(msg), mEntry);
        EventBus.getDefault().post(errorEvent);

        return false;
    }
}
