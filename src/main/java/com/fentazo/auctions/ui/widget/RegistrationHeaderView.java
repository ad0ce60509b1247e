/*
 * Renders a three-step progress header in which each step shows as current, done or future.
 * Construction inflates a data-bound layout chosen by getLayout, hands it the branding color
 * manager and keeps references to the three step views. The constructors that take attributes then
 * pick the initial state from styled attributes, while the plain constructor selects the first
 * step. Each marking method looks up the same three children (background image, tick image, number
 * label) inside a step view, so every step layout must contain them. init must run before any
 * marking call, because the step fields stay null until it does.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.LayoutConsignmentStepsHeaderBinding;
import com.fentazo.auctions.databinding.LayoutRegistrationStepsHeaderBinding;
import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

public class RegistrationHeaderView extends FrameLayout {

    private View mRegistrationStep1;
    private View mRegistrationStep2;
    private View mRegistrationStep3;

    public enum Step {
        FIRST, SECOND, THIRD
    }

    public RegistrationHeaderView(Context context) {
        super(context);

        init();
        setSelectedStep(Step.FIRST);
    }

    public RegistrationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context.getTheme().obtainStyledAttributes(attrs, MenuItemAttrs.REGISTRATION_HEADER_ATTRS, 0, 0));
    }

    public RegistrationHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context.getTheme().obtainStyledAttributes(attrs, MenuItemAttrs.REGISTRATION_HEADER_ATTRS, 0, defStyle));
    }


    private void init() {
        ColorManager colorManager = AppHelpers.brandingColorManager();

        View view = null;

        // Any layout other than the registration header is inflated with the consignment binding,
        // so an override of getLayout must return a layout whose generated binding is
        // LayoutConsignmentStepsHeaderBinding.
        if (getLayout() == R.layout.layout_registration_steps_header) {
            LayoutRegistrationStepsHeaderBinding headerBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(),
                            (ViewGroup) getParent(), true, null);
            view = headerBinding.getRoot();
            headerBinding.setColorManager(colorManager);
        } else { // R.layout.layout_consignment_steps_header
            LayoutConsignmentStepsHeaderBinding headerBinding
                    = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(),
                    (ViewGroup) getParent(), true, null);
            view = headerBinding.getRoot();
            headerBinding.setColorManager(colorManager);
        }

        // Both layouts must define registrationStep1 to registrationStep3; a missing id leaves the
        // field null and the later marking calls throw NullPointerException.
        mRegistrationStep1 = view.findViewById(R.id.registrationStep1);
        mRegistrationStep2 = view.findViewById(R.id.registrationStep2);
        mRegistrationStep3 = view.findViewById(R.id.registrationStep3);

        addView(view);
    }

    /**
     * getLayout is read twice in init, once to choose the binding and once to inflate, so an
     * override should return the same id on every call.
     */
    public int getLayout() {
        return R.layout.layout_registration_steps_header;
    }

    public void markAllStepsAsDone() {
        markStepAsDone(mRegistrationStep1);
        markStepAsDone(mRegistrationStep2);
        markStepAsDone(mRegistrationStep3);
    }

    public void markAllStepsAsFuture() {
        markStepAsFuture(mRegistrationStep1, 1);
        markStepAsFuture(mRegistrationStep2, 2);
        markStepAsFuture(mRegistrationStep3, 3);
    }

    /**
     * Current style: white circle, step number drawn in the branding status-bar color, tick
     * hidden.
     */
    public void markStepAsCurrent(View stepView, int step) {
        ImageView imgStepBg = stepView.findViewById(R.id.stepHItemBg);
        ImageView imgStepTick = stepView.findViewById(R.id.stepHItemTick);
        TextView lblStepNumber = stepView.findViewById(R.id.stepHItemNumber);

        lblStepNumber.setTextColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getStatusBarColor());
        imgStepBg.setImageResource(R.drawable.bg_circle_white);

        lblStepNumber.setText(String.valueOf(step));

        imgStepTick.setVisibility(View.GONE);
    }

    /**
     * Done style: app-color circle with the tick shown and the number cleared, so the tick
     * replaces the digit.
     */
    public void markStepAsDone(View stepView) {
        ImageView imgStepBg = (ImageView) stepView.findViewById(R.id.stepHItemBg);
        ImageView imgStepTick = (ImageView) stepView.findViewById(R.id.stepHItemTick);

        TextView lblStepNumber = (TextView) stepView.findViewById(R.id.stepHItemNumber);

        imgStepBg.setImageResource(R.drawable.bg_circle_app_color);

        imgStepTick.setVisibility(View.VISIBLE);
        lblStepNumber.setText("");
    }

    /**
     * Future style: transparent bordered circle with a grey number and no tick.
     */
    public void markStepAsFuture(View stepView, int step) {
        ImageView imgStepBg = (ImageView) stepView.findViewById(R.id.stepHItemBg);
        ImageView imgStepTick = (ImageView) stepView.findViewById(R.id.stepHItemTick);
        TextView lblStepNumber = (TextView) stepView.findViewById(R.id.stepHItemNumber);

        lblStepNumber.setTextColor(getResources().getColor(R.color.grey_cc));
        imgStepBg.setImageResource(R.drawable.bg_circle_transparent_with_border);

        lblStepNumber.setText(String.valueOf(step));

        imgStepTick.setVisibility(View.GONE);
    }

    /**
     * Each case writes all three steps, so any earlier state is fully replaced; for example,
     * SECOND leaves step 1 done, step 2 current and step 3 future.
     */
    public void setSelectedStep(Step step) {

        switch (step) {
            case FIRST:
                markStepAsCurrent(mRegistrationStep1, 1);
                markStepAsFuture(mRegistrationStep2, 2);
                markStepAsFuture(mRegistrationStep3, 3);
                break;

            case SECOND:
                markStepAsDone(mRegistrationStep1);
                markStepAsCurrent(mRegistrationStep2, 2);
                markStepAsFuture(mRegistrationStep3, 3);
                break;

            case THIRD:
                markStepAsDone(mRegistrationStep1);
                markStepAsDone(mRegistrationStep2);
                markStepAsCurrent(mRegistrationStep3, 3);
                break;
        }
    }

    /**
     * Indexes 0, 1 and 2 are positions within REGISTRATION_HEADER_ATTRS. A valid step index wins
     * over the flags, and allDone wins over allFuture. For example, currentStep 1 selects SECOND,
     * while 3 or the default -1 falls through to the flags; with no flags set, the header starts
     * at FIRST.
     */
    private void init(TypedArray a) {
        init();
        try {

            boolean allDone = a.getBoolean(0, false);
            boolean allFuture = a.getBoolean(1, false);
            int currentStep = a.getInteger(2, -1);
            if (currentStep >= 0 && currentStep < Step.values().length) {
                setSelectedStep(Step.values()[currentStep]);
            } else if (allDone) {
                markAllStepsAsDone();
            } else if (allFuture) {
                markAllStepsAsFuture();
            } else {
                setSelectedStep(Step.FIRST);
            }

        } finally {
            // Recycling in finally returns the TypedArray even when a marking call throws.
            a.recycle();
        }
    }

}
