/*
 * Base for the app's dialogs. On attach it takes the branding controller from the application, and
 * on each start it reports the subclass's screen name to analytics. It also offers view lookup,
 * keyboard hiding, toasts and access to the host activity and the user controller.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.ui.SellProcessActivity;

/**
 * DialogFragment counterpart of {@link BaseFragment}: branding, the user controller, keyboard and
 * toast helpers, and a screen name reported on every start.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, so this is null until the dialog is attached.
     */
    protected BrandingController brandingController;

    public abstract String getAnalyticsScreenName();

    /**
     * Null before the dialog's view is created or after it is destroyed, as well as when no view
     * has the id.
     */
    public View findViewById(int id) {
        View result = null;
        if (getView() != null) {
            result = getView().findViewById(id);
        }
        return result;
    }

    /**
     * Null when detached or when the host is not a SellProcessActivity.
     */
    public SellProcessActivity getSellProcessActivity() {
        SellProcessActivity result = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof SellProcessActivity) {
            result = (SellProcessActivity) activity;
        }
        return result;
    }

    public UserController getUserController() {
        // Needs an attached activity: getActivity() is null when the dialog is detached, and this
        // line then throws.
        return ((BaseApplication) getActivity().getApplication()).getUserController();
    }

    public void hideKeyboard() {
        // Without a view there is no window token to hide the keyboard from, so nothing happens.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        brandingController = ((BaseApplication) getActivity().getApplication()).getBrandingController();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog that is shown again after the app returns to the front
        // is reported once more.
        AnalyticsUtils.getInstance().trackView(getAnalyticsScreenName());
    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String messageStr) {
        Toast.makeText(getActivity(), messageStr, Toast.LENGTH_SHORT).show();
    }
}
