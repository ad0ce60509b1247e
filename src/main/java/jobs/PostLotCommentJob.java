package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.LotCommentPostErrorEvent;
import com.fentazo.auctions.event.LotCommentPostedEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Posts the signed-in customer's comment on a lot, or saves the new text of one of their comments,
 * and posts LotCommentPostedEvent or LotCommentPostErrorEvent; never re-runs.
 */
public class PostLotCommentJob extends BaseJob {

    private final String mLotId;
    private final String mCommentId;
    private final String mText;

    /**
     * @param commentId the comment to edit, null for a new comment
     */
    public PostLotCommentJob(String lotId, String commentId, String text) {
        // Shares the "lot-comments" key with LoadLotCommentsJob.
        super(AppHelpers.networkJobParams(1000, "lot-comments"));
        mLotId = lotId;
        mCommentId = commentId;
        mText = text;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // A null commentId posts a new comment; any other value edits that comment.
        checked(mCommentId == null ? apiService.postLotComment(mLotId, mText)
                : apiService.editLotComment(mLotId, mCommentId, mText));
        // Carries the lot id so the screen can reload that lot's comments.
        EventBus.getDefault().post(new LotCommentPostedEvent(mLotId));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new LotCommentPostErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
