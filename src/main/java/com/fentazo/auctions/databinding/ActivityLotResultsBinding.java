/*
 * Declares the binding type for the lot-results layout: public final references to five views, a
 * bindable ColorManager held in a protected field, and static inflate and bind entry points. The
 * setter is abstract and left to the concrete binding. The static methods go through
 * ViewDataBinding.inflateInternal or bind with the activity_lot_results layout id and cast the
 * result, so that layout must produce a subclass of this type. The overloads without a component
 * delegate with a null component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;

public abstract class ActivityLotResultsBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter; the getter hands back this same reference.
     */
    @Bindable
    protected ColorManager mColorManager;
    @NonNull
    public final LinearLayout containerViewPager;
    @NonNull
    public final FrameLayout fragmentLotQuery;
    @NonNull
    public final TextView labelSearchCounts;
    @NonNull
    public final FixedSlidingTabLayout slidingTabs;
    @NonNull
    public final ViewPager2 viewPagerSearch;
    public ActivityLotResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerViewPager
        , FrameLayout fragmentLotQuery
        , TextView labelSearchCounts
        , FixedSlidingTabLayout slidingTabs
        , ViewPager2 viewPagerSearch
        ) {
        // Passes the local field count up unchanged; the view references below are set once here
        // and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerViewPager = containerViewPager;
        this.fragmentLotQuery = fragmentLotQuery;
        this.labelSearchCounts = labelSearchCounts;
        this.slidingTabs = slidingTabs;
        this.viewPagerSearch = viewPagerSearch;
    }
    /**
     * The concrete binding stores the value, marks it dirty and schedules a rebind, so the change
     * reaches the views on a later frame rather than at once.
     */
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager);
    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned binding's root view itself.
     */
    @NonNull
    public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Variant taking an explicit binding component; the overloads without one pass null here.
     */
    @Deprecated
    @NonNull
    public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLotResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lot_results, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout parameters.
     */
    @NonNull
    public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLotResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lot_results, null, false, component);
    }
    /**
     * For a view already inflated from activity_lot_results, for example when it was set as
     * content through other means.
     */
    public static ActivityLotResultsBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ActivityLotResultsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLotResultsBinding)bind(component, view, com.fentazo.auctions.numisbalt.R.layout.activity_lot_results);
    }
}
