/*
 * Shows short auction messages in a label that slides over a lasting status line, colours the view
 * by message type and schedules each message's dismissal. Callers use showMessage, showError,
 * showNeutral or the showWarning overloads, and all of them reach showMessageImpl. It compares the
 * previous type, held in mNextMessageType, with the new one to decide whether to show at once,
 * post a delayed show on messageHandler, or start a countdown with one-second ticks. dismiss
 * slides the message label away and brings the static label back; setText, clearText and
 * setConnected supply that static line.
 */
package com.fentazo.auctions.ui.widget;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.AppHelpers;

import app.countdown.AuctionCountdownTimer;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

public class AuctionMessagePopupView extends FrameLayout
{
    /**
     * Colour resource ids by message type; error and warning both come from the same build-rule
     * getter, so they resolve to the same colour.
     */
    private static final int BACKGROUND_INFO_COLOR_RES_ID = R.color.footer_popup_background_color;
    private static final int BACKGROUND_ERROR_COLOR_RES_ID = DefaultBuildRules.getInstance().liveSalesWarningErrorBackgroundColor();
    private static final int BACKGROUND_WARNING_COLOR_RES_ID = DefaultBuildRules.getInstance().liveSalesWarningErrorBackgroundColor();
    private static final int BACKGROUND_NEUTRAL_COLOR_RES_ID = R.color.grey_66;

    private static final long DURATION_WARNING_MESSAGE_DELAY = 5000;
    /**
     * Tick interval passed to the countdown started in startWarningTimer.
     */
    private static final long DURATION_ONE_SECOND = 1000;
    /**
     * Type codes; showMessageImpl compares against the literals 5, 4, 2 and 0 directly, so
     * renumbering these constants would break its routing.
     */
    public static final int TYPE_INFO = 0;
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_NEUTRAL = 3;
    public static final int TYPE_SLIDING  = 4;
    public static final int TYPE_OUTBID_MSG = 5;
    private static final long DURATION_MESSAGE_DISPLAYED = 3000;

    private int mPopupHeight;
    private int mAnimDuration;
    private AnimatorListenerAdapter mDismissAnimatorListener;
    private AnimatorListenerAdapter mFadeOutExistingMessageAnimatorListener;
    private TextView mLabel;
    private ImageView mStatusImageView;
    private ImageView mBackgroundImageView;
    private Interpolator mAnimInterpolator;
    /**
     * Runs the delayed shows from showMessageImpl; runnable holds the one pending show so it can
     * be removed before another is posted.
     */
    private final Handler messageHandler = new Handler();
    /**
     * When true, a warning that follows an info message waits 5000 ms; the outbid branches set it
     * and the other branches clear it.
     */
    private boolean isPreviouslyOutBidded = false;
    private String mText ="";
    private boolean mIsConnected;
    /**
     * Delay for the next scheduled dismissal; it is reset to 3000 right after each use, so an
     * override from showWarning applies only once.
     */
    private long mMessageDisplayDuration = 3000;
    private Runnable runnable;
    private Runnable mDismissRunnable = new androidx.activity.DelayedTask(18, this);
    /**
     * mNextMessage is a message cached while the label animates out; mNextMessageType is set at
     * the end of showMessageImpl to the type just handled, so on the next call it holds the
     * previous type.
     */
    String mNextMessage;
    int mNextMessageType;
    public String currentBidAmount = "";
    /**
     * Chooses whether warnings start a countdown instead of a timed text; cancelTimer only acts
     * while it is true.
     */
    private boolean showCountDownTimer = false ;
    public TextView mStaticLabel;
    public boolean isCountDownTimerRunning = false ;
    public CountDownTimer countDownTimerForFairWarning;

    public AuctionMessagePopupView(Context context)
    {
        super(context);
        init();
    }

    public AuctionMessagePopupView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public AuctionMessagePopupView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setImageVisibility(int visibility){
        mStatusImageView.setVisibility(visibility);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reapplies mText to the static label, then either shows it by sliding it up from mPopupHeight
     * to 0 or sets it GONE; when hiding, the translation still runs, but on a view that is already
     * gone.
     */
    private void animateCommonText(boolean isShow)
    {
        setStaticText(mText);

        View v = mStaticLabel;
        if (isShow) {
            v.setTranslationY(mPopupHeight);
        }
        v.setVisibility(isShow ? View.VISIBLE : View.GONE);
        v.animate().setDuration(mAnimDuration).translationY(0).start();

    }

    /**
     * Slides the message label down by the popup height, out of its slot, and slides the static
     * label back into view.
     */
    public final void dismiss()
    {
        mLabel.clearAnimation();
        mLabel.animate().setDuration(mAnimDuration).translationY(mPopupHeight).start();
        animateCommonText(true);
    }

    /**
     * Resolves a type to a colour; TYPE_INFO, TYPE_SLIDING, TYPE_OUTBID_MSG and any unknown value
     * all fall through to the info background.
     */
    private int getBackgroundColorForType(int type)
    {
        int backgroundColorResId;

        switch (type)
        {
            case TYPE_ERROR:
                backgroundColorResId = BACKGROUND_ERROR_COLOR_RES_ID;
                break;

            case TYPE_WARNING:
                backgroundColorResId = BACKGROUND_WARNING_COLOR_RES_ID;
                break;

            case TYPE_NEUTRAL:
                backgroundColorResId = BACKGROUND_NEUTRAL_COLOR_RES_ID;
                break;

            case TYPE_INFO:
            default:
                backgroundColorResId = BACKGROUND_INFO_COLOR_RES_ID;
                break;
        }

        return getResources().getColor(backgroundColorResId);
    }

    /**
     * Inflates the layout, finds the child views, applies the optional branding text colour and
     * background overlay, and reads the popup height and animation time; every other method relies
     * on these fields being set here.
     */
    private void init()
    {
        View.inflate(getContext(), R.layout.view_auction_message_popup, this);

        mLabel = (TextView)findViewById(R.id.lblLabel);
        mStaticLabel = (TextView)findViewById(R.id.lblStaticLabel);

        ColorManager manager = AppHelpers.brandingColorManager();
        if (manager.isBrandAutomated()) {
            mLabel.setTextColor(manager.getMessagePopupViewTextColor());
            mStaticLabel.setTextColor(manager.getMessagePopupViewTextColor());
        }

        mStatusImageView = (ImageView)findViewById(R.id.imgConnectionStatus);
        mBackgroundImageView = (ImageView)findViewById(R.id.imgBackground);

        if(DefaultBuildRules.getInstance().isUsingMessageViewOverlayLiveSales()){
            PorterDuffColorFilter imageColor = new PorterDuffColorFilter(getResources().getColor(R.color.black20), PorterDuff.Mode.OVERLAY);
            mBackgroundImageView.setImageResource(R.drawable.bg_messagepopupview);
            mBackgroundImageView.setColorFilter(imageColor);
        }
        mAnimInterpolator = new AccelerateDecelerateInterpolator();
        mPopupHeight = getResources().getDimensionPixelSize(R.dimen.auction_room_message_popup_height);
        mAnimDuration = getResources().getInteger(R.integer.auction_message_popup_animTime);
        // Two instances of one listener class, built with different int arguments; the second is
        // attached when a new message has to replace one already shown.
        mDismissAnimatorListener = new MessageAnimatorListener(this, 0);
        mFadeOutExistingMessageAnimatorListener = new MessageAnimatorListener(this, 1);

        setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty text leaves the previous static text in place; with the custom slider rule,
     * the semibold font span covers the whole string, from 0 to its length.
     */
    private void setStaticText(String text)
    {
        if(DefaultBuildRules.getInstance().isUsingCustomLiveSalesSlider()){
            if (!TextUtils.isEmpty(text)) {
                SpannableString spannableContent = Utils.setCustomFontTypeSpan(mStaticLabel.getContext(),
                        text, 0, text.length(), R.font.sourcesanspro_semibold);
                mStaticLabel.setText(spannableContent);
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                mStaticLabel.setText(text);
            }
        }

    }

    /**
     * Clears any pending dismiss first, so a message shown earlier cannot close the new one.
     */
    private void showCurrentMessageWithSpecificDuration(String message, int messageType)
    {
        mLabel.clearAnimation();
        mLabel.removeCallbacks(mDismissRunnable);
        int visibility = getVisibility();
        if (visibility == View.VISIBLE)
        {
            // there is already some message so cache new one and remove it first
            mNextMessage = message;
            mNextMessageType = messageType;
            // No property is animated here; the animator is started only so the fade-out listener
            // gets its callbacks after mAnimDuration, and that listener stays attached until
            // showNextMessage clears it.
            mLabel.animate().setDuration(mAnimDuration).setListener(mFadeOutExistingMessageAnimatorListener).start();
        }
        else
        {
            setBackgroundColor(getBackgroundColorForType(messageType));
            // first time
            mLabel.setText(Utils.getStringFromHtml(message));
            // Post, then reset: a showWarning duration of 8000 dismisses this message after 8000
            // ms, and the next message falls back to 3000.
            postDelayed(mDismissRunnable, mMessageDisplayDuration);
            mMessageDisplayDuration = 3000;
        }
    }

    /**
     * Any countdown is cancelled first. Outbid type 5 shows at once unless the brand check in
     * DefaultBuildRules is true. After a 5, any type except 4 is delayed by 3000 ms, or a
     * countdown warning starts the timer. Info followed by a warning waits 5000 ms if an outbid
     * was seen, and 0 ms otherwise. Any other countdown warning starts the timer, and every
     * remaining case shows at once.
     */
    private void showMessageImpl(final String message, final int messageType)
    {
        cancelTimer();
        if(messageType == 5 &&  (!DefaultBuildRules.getInstance().isBonhamsBrand())){
            isPreviouslyOutBidded = true;
            messageHandler.removeCallbacks(runnable);
            showCurrentMessageWithSpecificDuration(message, messageType);

        }else{
            // Example: previous 5, then info 0; the info is posted 3000 ms later, so the outbid
            // text is not replaced before then.
            if (mNextMessageType == 5 && messageType != 4)
            {

                if(showCountDownTimer && messageType == TYPE_WARNING){
                    if(runnable != null)
                        messageHandler.removeCallbacks(runnable);
                    startWarningTimer(mMessageDisplayDuration);
                }else {
                    isPreviouslyOutBidded = true;
                    messageHandler.removeCallbacks(runnable);
                    runnable = () -> showCurrentMessageWithSpecificDuration(message, messageType);
                    messageHandler.postDelayed(runnable, 3000);
                }

            } else  if (mNextMessageType == 0 && messageType == 2) {
                if(showCountDownTimer){
                    if(runnable != null)
                        messageHandler.removeCallbacks(runnable);
                    startWarningTimer(mMessageDisplayDuration);
                }else {
                    runnable = () -> showCurrentMessageWithSpecificDuration(message, messageType);
                    // A delay of 0 still runs the show on a later pass of the message loop, not
                    // inline.
                    messageHandler.postDelayed(runnable, isPreviouslyOutBidded ? 5000 : 0);
                }
                isPreviouslyOutBidded = false;
            } else if (messageType == TYPE_WARNING && showCountDownTimer) {
                if(runnable != null)
                    messageHandler.removeCallbacks(runnable);
                startWarningTimer(mMessageDisplayDuration);
                isPreviouslyOutBidded = false;
            } else {
                isPreviouslyOutBidded = false;
                messageHandler.removeCallbacks(runnable);
                showCurrentMessageWithSpecificDuration(message, messageType);
            }
        }
        // Stored only after routing, so the branches above compare against the type of the
        // previous call.
        mNextMessageType = messageType;
    }

    public void showMessage(final String message)
    {
        showMessage(message, TYPE_INFO );
    }

    public void showError(final String message)
    {
        showMessage(message, TYPE_ERROR );
    }

    public void showNeutral(final String message)
    {
        showMessage(message, TYPE_NEUTRAL);
    }

    /**
     * Clears showCountDownTimer, so this warning never takes the countdown paths in
     * showMessageImpl.
     */
    public void showWarning(final String message)
    {
        showCountDownTimer = false;
        showMessage(message, TYPE_WARNING );
    }

    public void showMessage(final String message, final int messageType)
    {

        showMessageImpl(message, messageType);
    }

    /**
     * A duration of 0 keeps the current mMessageDisplayDuration, and an empty currentBid keeps the
     * old currentBidAmount; with the flag set, the duration becomes the countdown length.
     */
    public void showWarning(String message, long duration, String currentBid, boolean isCountDownTimerShow){
        if(duration != 0)mMessageDisplayDuration = duration;
        if(!TextUtils.isEmpty(currentBid))currentBidAmount = currentBid;
        showCountDownTimer = isCountDownTimerShow;
        showMessage(message, TYPE_WARNING);
    }

    /**
     * Swaps in a cached message: hides the static label and detaches the fade-out listener so a
     * later animation on mLabel does not fire it again. While the view is hidden it restarts
     * through showMessage as TYPE_INFO, which drops messageType.
     */
    final void showNextMessage( final String message, final int messageType )
    {
        animateCommonText(false);
        mLabel.animate().setListener(null);
        if ( getVisibility() != View.VISIBLE ) {
            // if view is not visible then play animation to greet the new message
            showMessage(message);
        } else {
            mLabel.setText(Utils.getStringFromHtml(message));
            // if view is visible it may be in the same animation procedure, so jump directly on new position
            mLabel.setTranslationY(mPopupHeight);
            mLabel.animate().setDuration(mAnimDuration).translationY(0).start();
            // Under the brand rule only sliding and warning messages stay for
            // mMessageDisplayDuration; any other type has its dismiss posted with a delay of 0.
            if(DefaultBuildRules.getInstance().isBonhamsBrand()){
                postDelayed(mDismissRunnable, messageType == TYPE_SLIDING || messageType == TYPE_WARNING ? mMessageDisplayDuration : 0);

            }else {
                postDelayed(mDismissRunnable, mMessageDisplayDuration);
            }

            mMessageDisplayDuration = 3000;
        }
    }

    /**
     * The static label shows the connected string only if setConnected(true) was the last call.
     */
    public void clearText()
    {
        cancelTimer();
        mText = "";
        mStaticLabel.setText(mIsConnected ?
                getContext().getString(R.string.bidding_room_connected) : "");
        mLabel.setText(mText);
    }

    /**
     * Closes the current message and drops its pending dismiss before starting a countdown of
     * duration ms that ticks every second.
     */
    private void startWarningTimer(long duration){
        long milliSec = DURATION_ONE_SECOND;
        isCountDownTimerRunning = false ;
        dismiss();
        mLabel.removeCallbacks(mDismissRunnable);

        countDownTimerForFairWarning = new AuctionCountdownTimer(this, duration, milliSec, 6);
        countDownTimerForFairWarning.start();
    }

    /**
     * Acts only when the feature rule is on and a countdown warning is active: it cancels the
     * timer if it is running, drops the reference and restores the static label. After a plain
     * showWarning has cleared showCountDownTimer, an existing timer is left alone.
     */
    public void cancelTimer(){
        if(DefaultBuildRules.getInstance().hasFeatureShowFairWarningCountdownTimerEnable()){
            if(countDownTimerForFairWarning != null && showCountDownTimer) {
                if (isCountDownTimerRunning) {
                    countDownTimerForFairWarning.cancel();
                }
                countDownTimerForFairWarning = null;
                isCountDownTimerRunning = false ;
                dismiss();
            }
        }

    }

    /**
     * With the custom slider rule, the first font span runs from 0 to one before the first "(" and
     * the second from that "(" to the first ")", so the formatted string needs both parentheses;
     * without a "(" the first end becomes -2.
     */
    public void clearText(String bidder)
    {
        cancelTimer();
        mText = "";
        if(DefaultBuildRules.getInstance().isUsingCustomLiveSalesSlider()){
            String text = getContext().getString(
                    R.string.bidding_room_connected_with_paddle,
                    bidder);
            mStaticLabel.clearComposingText();
            SpannableString spannableContent = Utils.setCustomFontTypeSpan(mStaticLabel.getContext(),
                    text,0, text.indexOf("(") - 1, R.font.sourcesanspro_bold,
                    text.indexOf("("), text.indexOf(")"), R.font.sourcesanspro_regular);
            mStaticLabel.setText(mIsConnected ? spannableContent : "");
        } else {

            String text = getContext().getString(
                    R.string.bidding_room_connected_with_paddle,
                    bidder);
            mStaticLabel.setText(mIsConnected ? text : "");
        }

        // mText was just emptied, so this clears the message label.
        mLabel.setText(Utils.getStringFromHtml(mText));
    }

    /**
     * Stores the flag that both clearText overloads read and swaps the status icon.
     */
    public void setConnected(boolean connected)
    {
        mIsConnected = connected;

        if (connected)
            mStatusImageView.setImageResource(R.drawable.ic_live_connected);
        else
            mStatusImageView.setImageResource(R.drawable.ic_live_disconnected);
    }

    /**
     * mText is kept so that later animateCommonText calls can reapply it to the static label.
     */
    public void setText(String text)
    {
        mText = text;
        setStaticText(text);
    }
}
