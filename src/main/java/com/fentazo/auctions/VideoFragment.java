/*
 * Shows a live video or audio feed from an OpenTok session inside a host screen, built from the
 * VideoMetaData passed in its arguments. onCreateView reads the metadata, builds a Session and
 * starts connecting. The session callbacks then subscribe to each received stream and put its view
 * in the video container. The flags mIsSessionConnecting and mIsSessionConnected stop duplicate
 * connect calls and are copied into LiveSalesActivity.videoFeedLive when that activity is the
 * host. The lifecycle drives the connection: onStop and onDestroy disconnect, onResume reconnects
 * if needed and re-attaches the view after a delay, and a reconnect button rebuilds the session
 * after an error.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CustomAudioDevice;
import com.fentazo.auctions.util.LiveSalesBasePresenter;
import com.fentazo.auctions.util.LogUtil;
import com.opentok.android.AudioDeviceManager;
import com.opentok.android.OpentokError;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

public class VideoFragment extends BaseFragment implements Session.SessionListener,
		SubscriberKit.SubscriberListener, View.OnClickListener
{
	private static final String TAG = VideoFragment.class.getName();

	// key to handle the argument
	public static final String ARG_VIDEO_META_DATA = VideoFragment.class.getName() + ".videoMetaData";

	/**
	 * Created in createSession and replaced on each reconnect; onPause and onResume dereference
	 * it, so it must exist once the view has been created.
	 */
	private Session mSession;
	/**
	 * Subscriber for the most recently received stream; each onStreamReceived overwrites it.
	 */
	public Subscriber mSubscriber;
	private RelativeLayout mVideoContainer;
	private LinearLayout mErrorContainer;
	private TextView statusText;
	private Handler mHandler;
	private VideoMetaData mVideoMetaData;
	/**
	 * Connected is set only by the session's onConnected and cleared on disconnect. Connecting is
	 * set by connectSession and cleared by every connect, disconnect or error callback, so a
	 * failed attempt does not block later ones.
	 */
	private boolean mIsSessionConnected = false;
	private boolean mIsSessionConnecting = false;
	private Button mReconnectButton;
	/**
	 * Public flag read by other classes: true when the subscribed stream has audio but no video.
	 * Updated when a stream arrives and when its video availability changes.
	 */
	public boolean isOnlyAudioStream = false;


	/**
	 * Clears the container first, so repeated calls from each onResume and each subscriber connect
	 * never stack two copies of the subscriber view. Requires mSubscriber to be non-null.
	 */
	public final void attachSubscriberView() {
		mVideoContainer.removeAllViews();
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup
																		  .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mVideoContainer.addView(mSubscriber.getView(), rlp);

		showProgressBar(false);
	}

	private void connectSession() {
		// Skips a second connect while one is still pending, e.g. when onResume runs before the
		// first onConnected arrives.
		if (mIsSessionConnecting) {
			return;
		}
		showProgressBar(true);
		mIsSessionConnecting = true;
		mSession.connect(mVideoMetaData.token);
	}

	private void createSession() {

		// Builds a fresh Session from the api key and session id on every call; the token is only
		// used later, by connectSession.
		mSession = new Session.Builder(getContext(),mVideoMetaData.api_key , mVideoMetaData.session_id).connectionEventsSuppressed(true).build();

		mSession.setSessionListener(this);
		connectSession();
	}

	private void disconnectSession() {
		if (mSession == null) {
			return;
		}

		mSession.disconnect();
		// Both flags are reset at once rather than waiting for onDisconnected, so an immediately
		// following connectSession is not skipped.
		mIsSessionConnecting = false;
		mIsSessionConnected = false;
		setIsSessionConnected();

		if (getActivity() instanceof LiveSalesActivity)
		{
			LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
			TextView statusView = liveSalesActivity.videoAudioStatusView;
			if (statusView != null)
			{
				// Runs right after setIsSessionConnected has set videoFeedLive to false, so on
				// this path the status shows the connecting text.
				statusView.setText((liveSalesActivity.videoFeedLive)?
						liveSalesActivity.getString(R.string.livesales_live_video_feed):liveSalesActivity.getString(R.string.livesales_connecting_to_live_video));
			}
		}
	}

	/**
	 * Fragments should be created through this factory, because onCreateView throws when the
	 * arguments bundle is missing.
	 */
	public static VideoFragment newInstance(VideoMetaData videoMetaData) {
		VideoFragment videoFragment = new VideoFragment();

		Bundle arg = new Bundle();
		arg.putParcelable(ARG_VIDEO_META_DATA, videoMetaData);
		videoFragment.setArguments(arg);

		return videoFragment;
	}

	private void reloadInterface() {
		showProgressBar(true);
		// The status text stays visible for 500 ms before the view is re-attached. If no stream
		// has arrived yet, it stays until a subscriber connects and calls this again.
		mHandler.postDelayed(() -> {
			if (mSubscriber != null) {
				attachSubscriberView();
			}
		}, 500);
	}

	private void setIsSessionConnected() {
		if (getActivity() instanceof LiveSalesActivity)
		{
			((LiveSalesActivity) getActivity()).videoFeedLive = mIsSessionConnected;
		}
	}

	private void showErrorView(boolean visible) {
		// Because the progress flag is inverted, showing the error view also hides the status text
		// and reveals the video container.
		showProgressBar(!visible);
		mErrorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void showProgressBar(boolean visible) {
		// The status text and the video container always get opposite visibility.
		statusText.setVisibility(visible ? View.VISIBLE : View.GONE);
		mVideoContainer.setVisibility(visible ? View.GONE : View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnReconnect) {
			showErrorView(false);
			// Order matters: disconnectSession clears the connecting flag, otherwise the
			// connectSession inside createSession would return early.
			disconnectSession();
			createSession();
		}
	}

	@Override
	public void onConnected(Session session) {
		LogUtil.LOGD(TAG, "Connected to session" + session.getSessionId());
		mIsSessionConnected = true;
		setIsSessionConnected();
		mIsSessionConnecting = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_video, container, false);

		Bundle args = getArguments();
		// Runs before any session exists, so the host's videoFeedLive starts out false.
		setIsSessionConnected();

		if (args != null) {
			mVideoMetaData = args.getParcelable(ARG_VIDEO_META_DATA);
		} else {
			throw new RuntimeException("You cannot create VideoFragment without Video meta data");
		}

		mVideoContainer = rootView.findViewById(R.id.videoContainer);
		mErrorContainer = rootView.findViewById(R.id.errorContainer);
		statusText = rootView.findViewById(R.id.statusText);
		mReconnectButton = rootView.findViewById(R.id.btnReconnect);
		mReconnectButton.setOnClickListener(this);
		mHandler = new Handler();

		// Installs the custom audio device only if none is registered; later instances reuse
		// whichever device is already set.
		if(AudioDeviceManager.getAudioDevice() == null) {
			AudioDeviceManager.setAudioDevice(new CustomAudioDevice(getContext()));
		}

		createSession();
		showProgressBar(true);
		return rootView;
	}

	@Override
	public void onDestroy() {
		disconnectSession();
		super.onDestroy();
	}

	@Override
	public void onDisconnected(Session session) {
		LogUtil.LOGD(TAG, "Disconnected from session" + session.getSessionId());
		mIsSessionConnected = false;
		setIsSessionConnected();
		mIsSessionConnecting = false;
	}

	@Override
	public void onError(Session session, OpentokError error) {
		LogUtil.LOGD(TAG, error.getMessage());
		mIsSessionConnecting = false;
		showErrorView(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		mSession.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mSession.onResume();
		// After onStop has disconnected, this reconnects the same Session object with the stored
		// token.
		if(!mIsSessionConnected) {
			connectSession();
		}
		reloadInterface();
	}

	@Override
	public void onStop() {
		super.onStop();
		disconnectSession();
	}

	@Override
	public void onStreamDropped(Session session, Stream stream) {
		// Only a drop of the subscribed stream unsubscribes the current subscriber.
		if (mSubscriber == null || mSubscriber.getStream() == null
				|| !stream.getStreamId().equals(mSubscriber.getStream().getStreamId())) {
			return;
		}
		// Only the subscription ends; the session stays connected and the status text is shown
		// until another stream arrives.
		mSession.unsubscribe(mSubscriber);
		showProgressBar(true);
		LogUtil.LOGD(TAG, "Stream dropped from session" + session.getSessionId());

		if (getActivity() instanceof LiveSalesActivity)
		{
			LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
			LiveSalesBasePresenter presenter = liveSalesActivity.presenter;
			if (presenter != null)
			{
				presenter.hideVideoAndContainer();
			}
			liveSalesActivity.setVideoToggleIcon(false);
			liveSalesActivity.setVideoStatusVisible(false);
		}

	}

	@Override
	public void onStreamReceived(Session session, Stream stream) {

		mSubscriber = new Subscriber.Builder(getContext(), stream).build();

		mSession.subscribe(mSubscriber);

		mSubscriber.setSubscriberListener(this);

		LogUtil.LOGD(TAG, "Stream received " + stream.getName());

		if (getActivity() instanceof LiveSalesActivity)
		{

			LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();

			// Video takes priority: a stream with both video and audio takes the video branch, and
			// a stream with neither leaves the UI and isOnlyAudioStream unchanged.
			if(stream.hasVideo()) {
				LiveSalesBasePresenter presenter = liveSalesActivity.presenter;
				if (presenter != null) {
					presenter.showVideoContainer();
				}

				// The status label is visible only while the lots pager is on its first page,
				// index 0.
				liveSalesActivity.videoAudioStatusView.setVisibility(
						liveSalesActivity.presenter.getLotsViewPager().getCurrentItem()==0?View.VISIBLE:View.GONE);
				liveSalesActivity.videoAudioStatusView.setText(liveSalesActivity.getString(R.string.livesales_live_video_feed));
				isOnlyAudioStream = false;
			} else if(stream.hasAudio()) {
				liveSalesActivity.showAudioFeedStatus();
				LiveSalesBasePresenter presenter = liveSalesActivity.presenter;
				if (presenter != null) {
					presenter.hideOnlyContainer();
				}
				isOnlyAudioStream = true;
			}
		}
		// Set again on every received stream, replacing the previous listener. Only changes in
		// video availability are acted on.
		session.setStreamPropertiesListener(new Session.StreamPropertiesListener() {
			@Override
			public void onStreamHasVideoChanged(Session session, Stream stream, boolean isVideoAvailable) {

				if (getActivity() instanceof LiveSalesActivity)
				{
					LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
					if(isVideoAvailable) {
						isOnlyAudioStream = false;
						liveSalesActivity.showVideoStream();
					} else {
						liveSalesActivity.showAudioFeedStatus();
						LiveSalesBasePresenter presenter = liveSalesActivity.presenter;
						if (presenter != null) {
							presenter.hideOnlyContainer();
						}
						isOnlyAudioStream = true;
					}
				}

			}

			@Override
			public void onStreamHasAudioChanged(Session session, Stream stream, boolean isAudioAvailable) {

			}

			@Override
			public void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height) {

			}

			@Override
			public void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType streamVideoType) {

			}
		});

	}

	@Override
	public void onError(SubscriberKit subscriberKit, OpentokError error) {
		LogUtil.LOGD(TAG, error.getMessage());
		mIsSessionConnecting = false;
		showErrorView(true);
	}

	@Override
	public void onConnected(SubscriberKit subscriberKit) {
		// Reloads only when audio or video is subscribed, which attaches the subscriber view after
		// the delay.
		if(subscriberKit.getSubscribeToVideo() || subscriberKit.getSubscribeToAudio()) {
			reloadInterface();
		}
		LogUtil.LOGD(TAG, "OnConnected to stream " + subscriberKit.getSession().getSessionId());
	}

	@Override
	public void onDisconnected(SubscriberKit subscriberKit) {
		LogUtil.LOGD(TAG, "Disconnected from stream");
		// Shows the status text again in place of the video container until the subscriber
		// reconnects.
		showProgressBar(true);
	}

	@Override
	public String getAnalyticsScreenName() {
		return null;
	}
}
