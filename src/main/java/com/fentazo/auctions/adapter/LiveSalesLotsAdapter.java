package com.fentazo.auctions.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentazo.auctions.util.BaseApplication;

/**
 * Base of the live sale's lot tabs (LiveSalesLotTabsAdapter, or a branding's
 * LiveSalesLotsAdapterBrandImpl): each tab is a lot list with a title.
 */
public abstract class LiveSalesLotsAdapter extends FragmentStateAdapter {

    public LiveSalesLotsAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    /**
     * A string of the app's resources, for tab titles built before any view exists.
     */
    public static String getString(int resId) {
        // Goes through the application instance, so it needs no view or activity, but it works
        // only once the application has been created.
        return BaseApplication.getAppInstance().getString(resId);
    }

    /**
     * Reloads every tab's list.
     */
    public abstract void refreshAll();

    /**
     * The title of the tab at position, built with getString when no view exists yet.
     */
    public abstract String getPageTitle(int position);

    /**
     * @return the lot list the pager shows at position
     */
    public abstract Fragment getLotFragment(int position);
}
