/*
 * Lists the comments of one auction lot. onCreateView reads the lot summary and the number of
 * comments to request from the arguments, and onResume then queues a LoadLotCommentsJob on the lot
 * controller's job manager. The result comes back as EventBus events, handled on the main thread
 * while the fragment is registered between onStart and onStop. A response whose total exceeds the
 * requested count triggers another load for the larger count; otherwise the comments are bound to
 * the RecyclerView. The write button is shown only for active lots and hands off to
 * commentLauncher.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.databinding.FragmentCommentsBinding;
import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.event.LotCommentsResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.TextViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import jobs.LoadLotCommentsJob;

/**
 * Fragment to display lot comments.
 */
public final class LotCommentsFragment extends BaseFragment
    implements View.OnClickListener
{
    public static final int DEFAULT_COUNT = 0;
    public ArrayList comments;
    public RecyclerView commentsList;
    /**
     * Count sent with each load request. It starts from the arguments and is raised to the
     * server's total when a response reports more.
     */
    public int commentsCount;
    /**
     * Also passed to the list adapter, so comment rows and the write button share this handler.
     */
    public final androidx.activity.result.SharedCallbacks commentLauncher = new androidx.activity.result.SharedCallbacks(11, this);
    public AuctionLotSummaryEntry lotSummary;

    @Override
    public final String getAnalyticsScreenName()
    {
        return null;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        LotController lotController = BaseApplication.getAppInstance().getLotController();
        LogUtil.LOGD("h", "loadLotComments()");
        // Runs on every resume, so coming back to the screen reloads the comments. lotSummary is
        // already set because onCreateView precedes onResume.
        lotController.jobManager.addJobInBackground(
            new LoadLotCommentsJob(lotSummary.getId(), String.valueOf(commentsCount)));
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Registered only while started, so load responses posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
        final ViewGroup container, final Bundle savedInstanceState)
    {
        final FragmentCommentsBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_comments,
                container, false, null);
        commentsList = binding.commentsList;
        final View root = binding.getRoot();
        lotSummary = getArguments().getParcelable("key_comment_lot");
        // Writing a comment is offered only while the lot is active; otherwise the button takes no
        // space.
        binding.writeComment.setVisibility(this.lotSummary.isActive() ? View.VISIBLE : View.GONE);
        TextViewUtils.setTextViewDrawableColor(binding.writeComment,
            binding.writeComment.getCurrentTextColor());
        binding.writeComment.setOnClickListener(this);
        getActivity().setTitle(R.string.details_comments_header);
        commentsCount = getArguments().getInt("key_comments_count");

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onClick(final View view)
    {
        if (view.getId() == R.id.writeComment)
        {
            commentLauncher.onWriteComment();
        }
    }

    public void onEventMainThread(LotCommentsErrorEvent response)
    {
        LogUtil.LOGD("t0", "LotCommentsResponse error");
        Throwable t = response.getError();
        CroutonWrapper.showAlert(getActivity(), t.getLocalizedMessage());

    }

    public void onEventMainThread(LotCommentsResponseEvent response)
    {
        LogUtil.LOGD("t0", "LotCommentsResponse()");

        // Example: a request for 5 that answers with a total of 8 raises commentsCount to 8 and
        // loads again. The second answer reports 8, which is not more than 8, so that list is
        // shown.
        int count = commentsCount;
        commentsCount = response.result.getTotalResultCount();
        if (commentsCount > count)
        {
            //More comments exist than were requested, so load them all
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            LogUtil.LOGD("h", "loadLotComments()");
            lotController.jobManager.addJobInBackground(
                new LoadLotCommentsJob(lotSummary.getId(), String.valueOf(commentsCount)));
        }
        else
        {
            comments = response.comments;
            // A null or empty list leaves the RecyclerView as it was; otherwise a fresh adapter
            // and layout manager replace any earlier ones.
            if (comments != null && !comments.isEmpty())
            {
                final MultiTypeRecyclerAdapter adapter = new MultiTypeRecyclerAdapter(
                    1, commentLauncher, comments);
                commentsList.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
                commentsList.setAdapter(adapter);
            }
        }
    }
}
