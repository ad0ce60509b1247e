/*
 * Provides the step header for the consignment flow. It extends RegistrationHeaderView, supplies
 * its own layout and overrides the hooks that style a step as current, done or future. Each mark
 * method looks up the same three children inside the given step view (background circle, tick and
 * number) and sets their image, visibility and text. RegistrationHeaderView decides when these
 * hooks run.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

public class ConsignmentHeaderView extends RegistrationHeaderView {

    public ConsignmentHeaderView(Context context) {
        super(context);
    }

    public ConsignmentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsignmentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout(){
        return R.layout.layout_consignment_steps_header;
    }

    @Override
    public void markStepAsCurrent(View step, int stepNumber){

        final ImageView bgView = (ImageView) step.findViewById(R.id.stepHItemBg);
        final ImageView tickView = (ImageView) step.findViewById(R.id.stepHItemTick);
        final TextView numView = (TextView)step.findViewById(R.id.stepHItemNumber);

        // The current step's number takes the branding status bar color. Unlike
        // BrandedProgressBar, there is no null check here, so the controller and its color manager
        // must exist.
        numView.setTextColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getStatusBarColor());

        bgView.setImageResource(R.drawable.bg_circle_tranparent_with_themed_border);
        numView.setText(String.valueOf(stepNumber));
        tickView.setVisibility(GONE);
    }

    @Override
    public void markStepAsDone(View step) {
        final ImageView bgView = (ImageView) step.findViewById(R.id.stepHItemBg);
        final ImageView tickView = (ImageView) step.findViewById(R.id.stepHItemTick);
        final TextView numView = (TextView) step.findViewById(R.id.stepHItemNumber);

        // A done step shows the tick over a filled circle and clears the number text. Its text
        // color stays as an earlier call left it.
        bgView.setImageResource(R.drawable.bg_circle_app_color);
        tickView.setVisibility(VISIBLE);
        numView.setText("");
    }

    @Override
    public void markStepAsFuture(View step, int stepNumber) {

        final ImageView bgView = (ImageView) step.findViewById(R.id.stepHItemBg);
        final ImageView tickView = (ImageView) step.findViewById(R.id.stepHItemTick);
        final TextView numView = (TextView) step.findViewById(R.id.stepHItemNumber);

        // Future steps use a fixed grey for the number and border and ignore branding.
        numView.setTextColor(getResources().getColor(R.color.grey_cc));
        bgView.setImageResource(R.drawable.bg_circle_grey_border);
        numView.setText(String.valueOf(stepNumber));
        tickView.setVisibility(GONE);
    }
}
