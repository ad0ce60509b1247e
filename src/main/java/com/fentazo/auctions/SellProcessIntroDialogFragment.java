/*
 * Intro page of the sell flow, shown as a dialog: the Next button dismisses the dialog and then
 * continues through the parent's goToNextPage, while cancelling it closes the whole host activity.
 * Touches outside do not cancel it. It edits no record data, so updateUI and updateRecord do
 * nothing.
 */
package com.fentazo.auctions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSellprocessIntroBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;

public class SellProcessIntroDialogFragment extends SellProcessFirstPageFragment {
    /**
     * Assigned STYLE_NORMAL in the static block, the same style onCreate passes to setStyle.
     */
    public static final int defaultStyle;

    @Override
    public void goToNextPage() {
        dismiss();
        super.goToNextPage();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // getActivity is null once detached, in which case nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches are ignored, but the back key still cancels and so finishes the
        // activity.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        FragmentSellprocessIntroBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_sellprocess_intro, container, false, null
        );

        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());

        binding.btnNext.setOnClickListener(v -> goToNextPage());

        // The button label tells the user whether the next step is picking a category or starting
        // directly.
        if (DefaultBuildRules.getInstance().hasCategories()) {
            binding.btnNext.setText(R.string.sellprocess_select_category);
        } else {
            binding.btnNext.setText(R.string.sellprocess_start);
        }

        return binding.getRoot();
    }

    @Override
    public void updateUI(View view, ConsignmentRecordWrapper record) {

    }

    @Override
    public void updateRecord() {

    }

    @Override
    public String getAnalyticsScreenName() {
        return "ConsignmentIntroScreen";
    }

    static {
        defaultStyle = STYLE_NORMAL;
    }
}
