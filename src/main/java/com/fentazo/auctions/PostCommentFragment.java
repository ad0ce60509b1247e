/*
 * Reads the lot id and an optional existing comment from its arguments, shows the text, and on the
 * send action queues a background job that posts a new comment or edits the given one. Results
 * come back as event bus events, and only while the fragment is started: success leaves the
 * screen, and failure re-enables the send item and shows the error.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentPostCommentBinding;
import com.fentazo.auctions.event.LotCommentPostErrorEvent;
import com.fentazo.auctions.event.LotCommentPostedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;

import de.greenrobot.event.EventBus;

import app.comment.LotComment;
import jobs.PostLotCommentJob;

/**
 * Form for a comment on the lot given as "key_comment_lot_id", or for editing the comment given as
 * "key_comment"; the action bar item sends it. Once saved, the screen goes back to where it was
 * opened from.
 */
public class PostCommentFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public String lotId;
    public LotComment comment;
    public FragmentPostCommentBinding binding;
    public MenuItem sendItem;

    @Override
    public String getAnalyticsScreenName() {
        return "PostCommentScreen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotId = requireArguments().getString("key_comment_lot_id");
        // Null when a new comment is written; the job then gets a null comment id.
        comment = (LotComment) requireArguments().getSerializable("key_comment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_comment, container, false, null);
        binding.setColorManager(brandingController.getColorManager());
        requireActivity().setTitle(R.string.write_a_comment);
        // Skipped on recreation, so the text restored with the view state is not overwritten by
        // the saved comment's text.
        if (comment != null && savedInstanceState == null) {
            binding.text.setText(comment.getText());
        }
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept in a field so onOptionsItemSelected can match it by identity; its title reuses the
        // screen title string.
        sendItem = menu.add(R.string.write_a_comment);
        sendItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == sendItem) {
            String text = binding.text.getText().toString().trim();
            // Blank or whitespace-only text queues nothing, but the tap is still reported as
            // handled.
            if (!TextUtils.isEmpty(text)) {
                // Stays disabled until a result event arrives, so a second tap cannot queue a
                // duplicate job.
                sendItem.setEnabled(false);
                hideKeyboard();
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(new PostLotCommentJob(lotId,
                        comment == null ? null : comment.getId(), text));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a result posted while the fragment is
        // stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(LotCommentPostedEvent event) {
        // Pops this fragment if there is a back stack entry; otherwise the fragment is the
        // activity's own screen, and the activity finishes.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    public void onEventMainThread(LotCommentPostErrorEvent event) {
        // Re-enabled so the user can send again after the error.
        sendItem.setEnabled(true);
        ClientErrorWrapper.showErrorCrouton(requireActivity(), event.getError());
    }
}
