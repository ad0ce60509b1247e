/*
 * Shows an auction countdown in one data-bound label, either inserted at the top of a given parent
 * or shown as a persistent Crouton in the activity's croutonContainer. The setters turn a
 * DateUtils time-left string into one of three formats (time left, bidding closes in, start),
 * while setRawText writes text directly. hide() dismisses and forgets the Crouton so a later
 * show() builds a fresh one.
 */
package com.fentazo.auctions.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewTimeLeftBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.Date;

public class TimeLeftView extends LinearLayout {
    private Activity activity;
    private TextView timeLeftTextView;
    private Crouton mCrouton;

    /**
     * Only this constructor stores the activity, assigned after the chained constructors finish;
     * show() without arguments looks up the container through it.
     */
    public TimeLeftView(Activity activity) {
        this(activity, null);
        this.activity = activity;
    }

    public TimeLeftView(Context context) {
        this(context, null);
    }

    public TimeLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLeftView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ColorManager colorManager = AppHelpers.brandingColorManager();
        // Inflates view_time_left and attaches it to this layout, binding the branding colour
        // manager so the layout can read its colours; all text setters write to lblText.
        ViewTimeLeftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_time_left, this, true, null);
        binding.setColorManager(colorManager);

        View v = binding.getRoot();

        timeLeftTextView = (TextView) v.findViewById(R.id.lblText);
    }

    /**
     * Bidding open selects the closes-in format, otherwise the plain time-left format; timeLeft
     * fills the placeholder either way.
     */
    private void setText(String timeLeft, boolean isBiddingOpen) {
        if (isBiddingOpen) {
            timeLeftTextView.setText(String.format(getContext().getString(R.string.auction_time_bioding_close_in), timeLeft));
        } else {
            timeLeftTextView.setText(String.format(getContext().getString(R.string.auction_time_left), timeLeft));
        }
    }

    private void setStartText(String timeLeft) {
        timeLeftTextView.setText(String.format(getContext().getString(R.string.auction_time_start), timeLeft));
    }

    public void hide() {
        // Clearing the reference after hiding makes the next show() create a new Crouton.
        if (mCrouton != null) {
            mCrouton.hide();
            mCrouton = null;
        }
    }

    public void setTime(Date date, String duration) {
        // Adds the duration to the start date to get the end time, then renders the time
        // remaining; this path never uses the closes-in wording.
        Date dateFinal = DateUtils.getDateWithDuration(date, duration);
        String timeLeft = DateUtils.convertDateToTimeLeftString(dateFinal);

        setText(timeLeft, false);
    }

    public void show(ViewGroup parent) {
        parent.addView(this, 0);
    }

    public void show() {
        if (mCrouton == null) {
            Configuration.Builder build = new Configuration.Builder();
            // -1 is Crouton's infinite duration, so the message stays until hide() is called.
            build.setDuration(-1);
            Configuration config = build.build();

            Crouton crouton = Crouton.make(activity, this, (ViewGroup) activity.findViewById(R.id.croutonContainer));
            crouton.setConfiguration(config);

            mCrouton = crouton;
        }
        mCrouton.show();
    }


    public void setStartTime(long timeLeft) {
        setStartText(DateUtils.convertDateToTimeLeftString(timeLeft, false));
    }

    public void setTime(long timeLeft, boolean showSeconds) {
        if(DefaultBuildRules.getInstance().isUsingBiddingCloseText()) {
            boolean isBiddingCloseTime = true;

            // The threshold is 10 minutes in milliseconds (600000): with the build rule on, 300000
            // ms left shows the closes-in text and 900000 ms the time-left text; with it off the
            // time-left text is always used.
            if (timeLeft < 10 * 60 * 1000) {
                setText(DateUtils.convertDateToTimeLeftString(timeLeft, showSeconds), isBiddingCloseTime);
            } else {
                setText(DateUtils.convertDateToTimeLeftString(timeLeft, showSeconds), false);
            }
        } else {
            setText(DateUtils.convertDateToTimeLeftString(timeLeft, showSeconds), false);
        }
    }

    public void setRawText(String text) {
        timeLeftTextView.setText(text);
    }
}
