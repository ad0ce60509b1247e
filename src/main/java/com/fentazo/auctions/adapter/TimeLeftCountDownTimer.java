/*
 * Counts down to an auction's end, writing the remaining time into one TextView once a second, and
 * hides the view when the countdown finishes.
 */
package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

public final class TimeLeftCountDownTimer extends CountDownTimer {

    public final long endTime;
    public final TextView timeLeftView;
    public final boolean compactFormat;
    public final TimedAuctionAdapter adapter;

    public TimeLeftCountDownTimer(TimedAuctionAdapter adapter,
                                  long millisInFuture, boolean compactFormat, TextView timeLeftView, long endTime) {
        // Ticks every 1000 ms. millisInFuture sets the countdown length, while endTime is used
        // only for the text color.
        super(millisInFuture, 1000);
        this.adapter = adapter;
        this.compactFormat = compactFormat;
        this.timeLeftView = timeLeftView;
        this.endTime = endTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String time = adapter.context.getString(R.string.auction_time_left,
                DateUtils.convertDateToTimeLeftString(millisUntilFinished, compactFormat));


        timeLeftView.setText(time);

        if(DefaultBuildRules.getInstance().isPhillipsBrand()) {
            timeLeftView.setTextColor(ContextCompat.getColor(adapter.context,
                    Utils.getLotPriceColorUsingTime(endTime, compactFormat)));
        }
    }

    @Override
    public void onFinish() {
        // The timer keeps writing to this same TextView until it finishes or is cancelled, so a
        // caller that rebinds the view has to cancel the timer first.
        timeLeftView.setVisibility(View.GONE);
    }
}
