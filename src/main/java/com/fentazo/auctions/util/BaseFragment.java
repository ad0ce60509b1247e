/*
 * Base class for the app's screens: it links each fragment to its host activity and forwards
 * navigation to it. onAttach casts the host to NavigationRequestListener and reads the branding
 * controller from the application. onDetach clears the listener, so replaceFragment, addFragment,
 * showAsDialog and startActivity only work while attached. onStart reports the subclass's
 * analytics screen name. The remaining helpers reach application-wide controllers through the
 * host's application; some return null when detached and others throw.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.numisbalt.R;

import java.util.Locale;

import logging.EventLogger;

public abstract class BaseFragment extends Fragment {
    
    /**
     * Contract the host activity must implement; onAttach casts the activity to it, and each
     * navigation helper below delegates to it.
     */
    public interface NavigationRequestListener {
        public void onReplaceFragment(Fragment nextFragment, boolean addToBackstack);
        public void onAddFragment(Fragment nextFragment, boolean addToBackstack);
        public void onStartActivity(Intent nextActivity);
        public void showDialogFragment(BaseDialogFragment dialogFragmentToDisplay);
    }

    /**
     * Set in onAttach, so it is null until the fragment first attaches; subclasses read it
     * directly.
     */
    protected BrandingController brandingController;
    
    /**
     * Refers to the host only between onAttach and onDetach; the navigation helpers use it without
     * a null check.
     */
    private NavigationRequestListener mNavigationRequestListener;

    /**
     * Returns null before the view is created and after it is destroyed; T is inferred from the
     * caller's assignment, so a wrong type fails there with ClassCastException.
     */
    public <T extends View> T findViewById(int id) {
        T result = null;
        if (getView() != null) {
            result = getView().findViewById(id);
        }
        return result;
    }

    /**
     * Returns {@code condition}; a failed check is logged under its id and the host screen's name.
     */
    public boolean checkBooleanOrShow(boolean condition, String checkId, Activity activity) {
        if (!condition) {
            LogUtil.LOGD(activity != null ? activity.getClass().getSimpleName() : getClass().getSimpleName(),
                    "check %s failed", checkId);
        }
        return condition;
    }

    public BaseActivity getBaseActivity() {
        BaseActivity result = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            result = (BaseActivity)activity;
        }
        return result;
    }

    public BaseApplication getBaseApplication() {
        BaseApplication result = null;
        // A detached fragment yields null here instead of throwing; an attached one must have a
        // BaseApplication or the cast throws.
        result = (BaseApplication)(getActivity()!=null?getActivity().getApplication():null);
        return result;
    }
    
    /**
     * @return the application's {@link LotController}, or null when not attached
     */
    public LotController getLotController() {
        if (getActivity() == null)
            return null;

        if ( getBaseApplication() == null )
            return null;

        return getBaseApplication().getLotController();
    }

    public MenuDrawerActivity getMenuDrawerActivity() {
        MenuDrawerActivity result = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuDrawerActivity) {
            result = (MenuDrawerActivity)activity;
        }
        return result;
    }


    public abstract String getAnalyticsScreenName();

    public ImageLoaderWrapper getImageLoader() {
        // Unlike getLotController this has no guard, so calling it while detached throws
        // NullPointerException; getUserController behaves the same way.
        return getBaseApplication().getImageLoader();
    }

    public boolean isLiveSalesEnabled() {
        return DefaultBuildRules.getInstance().isLiveSalesEnabled();
    }

    public ActionBar getReallySupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
    
    /**
     * Despite the name this returns the same Toolbar as getToolbar, and a host that is not a
     * BaseActivity throws ClassCastException.
     */
    public Toolbar getSupportActionBar() {
        return ((BaseActivity) getActivity()).getToolbar();
    }
    
    /**
     * returns the toolbar of the hosting {@link BaseActivity}
     */
    public Toolbar getToolbar() {
        return ((BaseActivity) getActivity()).getToolbar();
    }

    public UserController getUserController() {
        return getBaseApplication().getUserController();
    }
    
    /**
     * returns the index in "titles" that matches "defaultTitle".
     * defaultIndex will be return if "defaultTitle" isn't found
     */
    public int getSelectedTitlePosition(String[] titles, String defaultTitle, int defaultIndex){
        // With titles {"All", "Live"} and defaultTitle "live" the loop returns 1; the first
        // case-insensitive match wins, and a null defaultTitle skips the search.
        if (defaultTitle == null) {
           return defaultIndex;
        }
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equalsIgnoreCase(defaultTitle)) {
               return i;
            }
        }
        return defaultIndex;
    }

    public void hideKeyboard() {
        if (getView() != null){
            // The keyboard to hide is found through this fragment's view window token, which is
            // why the call is skipped when there is no view.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application must be a BaseApplication, otherwise this cast throws
        // ClassCastException.
        brandingController = ((BaseApplication)getActivity().getApplication()).getBrandingController();
        EventLogger.instance.debug(new Object[] {this.getClass().getSimpleName()});
        try {
            // A host that does not implement the listener fails here, naming its class, rather
            // than at its first navigation call.
            mNavigationRequestListener = (NavigationRequestListener) getActivity();
        } catch (ClassCastException cce) {
            throw new RuntimeException(getActivity().getClass().getSimpleName() + " must implement "
                    + NavigationRequestListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables options-menu callbacks for every subclass.
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // After this, any navigation helper call throws NullPointerException until the next
        // onAttach.
        mNavigationRequestListener = null;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a screen is tracked again each time it becomes visible.
        AnalyticsUtils.getInstance().trackView(getAnalyticsScreenName());
    }


    public void replaceFragment(Fragment nextFragment, boolean addToBackstack) {
        mNavigationRequestListener.onReplaceFragment(nextFragment, addToBackstack);
   }
   
   public void addFragment(Fragment nextFragment, boolean addToBackstack) {
       mNavigationRequestListener.onAddFragment(nextFragment, addToBackstack);
   }

   public void showAsDialog(BaseDialogFragment toDisplay) {
       mNavigationRequestListener.showDialogFragment(toDisplay);
   }
   
   @Override
   public void startActivity(Intent nextIntent) {
       // Overrides Fragment.startActivity so that launches go through the host's listener.
       mNavigationRequestListener.onStartActivity(nextIntent);
   }
   
   public void setBidLayout(String priceText) {
   }
   
   /**
    * Builds a one-entry LocaleList, for example Locale("en") from "en", and writes it into this
    * fragment's Resources configuration; getResources throws IllegalStateException when detached.
    */
   public void setLanguageInResource(String language){
       Resources resources = getResources();
       Configuration configuration = resources.getConfiguration();

       LocaleList localeList = new LocaleList(new Locale(language));
       configuration.setLocales(localeList);
       resources.updateConfiguration(configuration, resources.getDisplayMetrics());

   }
   public final void showInfoDialog(String message) {
	   // Needs an attached context; the OK button has no listener and only dismisses.
	   new AlertDialog.Builder(getContext())
			   .setMessage(message)
			   .setPositiveButton(R.string.btnOK, null)
			   .show();
   }

    public void showKeyboard() {
        if (getView() != null){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput switches the keyboard's current state rather than always opening it,
            // and it does not use the view's window token.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
    
    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }
    public void showToast(String messageStr) {
        Toast.makeText(getActivity(), messageStr, Toast.LENGTH_SHORT).show();
    }
}
