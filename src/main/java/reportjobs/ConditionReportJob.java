package reportjobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.ConditionReportErrorEvent;
import com.fentazo.auctions.event.ConditionReportSuccessEvent;
import com.fentazo.auctions.event.GetArtistsErrorEvent;
import com.fentazo.auctions.event.GetArtistsResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ArtistsResponse;
import com.fentazo.auctions.svc.node.ConditionReportResponse;

import de.greenrobot.event.EventBus;

/**
 * Does one of two things, chosen by its mode: fetches the artist list from a URL (mode 0),
 * posting GetArtistsResponseEvent or GetArtistsErrorEvent, or a lot's condition report (mode 1),
 * posting ConditionReportSuccessEvent or ConditionReportErrorEvent. Never re-runs.
 */
public class ConditionReportJob extends BaseJob {

    private final String mTarget;
    private final int mMode;

    /**
     * @param target the artists URL in mode 0, the lot id in mode 1
     */
    public ConditionReportJob(String target, int mode) {
        // Any mode other than 0 is taken as a condition report, for the tag here as in onRun.
        super(AppHelpers.networkJobParams(1000, mode == 0 ? "query-artists" : "condition-report"));
        mTarget = target;
        mMode = mode;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        if (mMode == 0) {
            ArtistsResponse artists = apiService.getArtists(mTarget);
            // A null answer goes to generateNullResponseException before any event is posted.
            if (artists == null) {
                apiService.generateNullResponseException();
            }
            EventBus.getDefault().post(new GetArtistsResponseEvent(artists));
        } else {
            ConditionReportResponse report = apiService.getConditionReport(mTarget);
            if (report == null) {
                apiService.generateNullResponseException();
            }
            EventBus.getDefault().post(new ConditionReportSuccessEvent(report));
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Each throwable posts the error event of the mode; returning false means the job is never
        // run again.
        Throwable error = reportedError(throwable);
        EventBus.getDefault().post(mMode == 0 ? new GetArtistsErrorEvent(error) : new ConditionReportErrorEvent(error));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
