package artistjobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;

import de.greenrobot.event.EventBus;

/**
 * Adds an artist to the user's watched artists or removes it, through the artist's watch URL,
 * and posts WatchArtistSuccessEvent or WatchArtistFailedEvent; never re-runs.
 */
public class WatchArtistJob extends BaseJob {

    private final boolean mWatch;
    private final String mArtistId;
    private final String mWatchUrl;

    /**
     * @param watch true to watch the artist, false to stop watching
     */
    public WatchArtistJob(boolean watch, ArtistSummaryEntry artist) {
        // All watch and unwatch jobs share one group, so they run one at a time in the order
        // added, and only with network.
        super(AppHelpers.networkJobParams(1000, "watch-artists"));
        mWatch = watch;
        // The id and URL are read now, so later changes to the artist object do not change this
        // job.
        mArtistId = artist.getId();
        mWatchUrl = artist.getWatchUrl();
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(mWatch ? apiService.watchArtist(mWatchUrl) : apiService.unwatchArtist(mWatchUrl));
        // The success event is posted only if the request above returns without throwing.
        EventBus.getDefault().post(new WatchArtistSuccessEvent(mArtistId, mWatchUrl, mWatch));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every failure posts the failed event and gives up, so the job runs at most once.
        EventBus.getDefault().post(new WatchArtistFailedEvent(reportedError(throwable), mArtistId, mWatchUrl, mWatch));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
