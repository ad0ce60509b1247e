/*
 * Second page of the sell process, showing only a scrollable departments image built in code;
 * tapping the image sends the sell-process activity to step 4. It stores nothing in the
 * consignment record and does not change with it, so both update hooks do nothing.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;

public class SellProcessStep2Fragment extends SellProcessPageFragment{
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A ScrollView holds one full-width image whose height follows its content, so a tall
        // image can be scrolled.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.departments);
        imageView.setOnClickListener(v -> getSellProcessActivity().gotoStep(4));
        scrollView.addView(imageView);
        return scrollView;
    }

    @Override
    public final void updateRecord() {
        //nothing to update
    }

    @Override
    public final void updateUI(View view, ConsignmentRecordWrapper consignmentRecord) {
        //nothing to update
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "SellProcessStep2";
    }

}
