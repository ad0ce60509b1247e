/*
 * Declares the binding type for the lots layout: public final references to its exposed views,
 * among them a nested ViewAuctionLiveNowBinding for the clickable badge. It also holds two
 * bindable variables, a ColorManager and an IconManager, in protected fields. The setters are
 * abstract and the getters return the stored fields as they are. Static inflate and bind methods
 * go through ViewDataBinding with the activity_lots layout id and cast the result. The overloads
 * without a component pass null.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.TimeLeftView;

public abstract class ActivityLotsBinding extends ViewDataBinding {
    /**
     * Set by the concrete setter; read back through getColorManager.
     */
    @Bindable
    protected ColorManager mColorManager;
    /**
     * Set by the concrete setter; read back through getIconManager.
     */
    @Bindable
    protected IconManager mIconManager;
    @NonNull
    public final FrameLayout fragmentLotQuery;
    /**
     * A binding object rather than a view; the badge's own views are reached through it.
     */
    @NonNull
    public final ViewAuctionLiveNowBinding liveNowClickableBadge;
    @NonNull
    public final FixedSlidingTabLayout slidingTabs;
    @NonNull
    public final TimeLeftView timeLeftView;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final ViewPager2 viewPager;
    public ActivityLotsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentLotQuery
        , ViewAuctionLiveNowBinding liveNowClickableBadge
        , FixedSlidingTabLayout slidingTabs
        , TimeLeftView timeLeftView
        , LinearLayout topBarLayout
        , ViewPager2 viewPager
        ) {
        // The view references are assigned once here and stay final, so the layout's views cannot
        // be swapped after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentLotQuery = fragmentLotQuery;
        this.liveNowClickableBadge = liveNowClickableBadge;
        this.slidingTabs = slidingTabs;
        this.timeLeftView = timeLeftView;
        this.topBarLayout = topBarLayout;
        this.viewPager = viewPager;
    }
    /**
     * The concrete binding must store the value, mark it dirty and request a rebind for the views
     * to follow.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }
    /**
     * Same contract as setColorManager, applied to the icon manager.
     */
    public abstract void setIconManager(@Nullable IconManager iconManager);
    @Nullable
    public IconManager getIconManager() {
        return mIconManager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller attaches the
     * returned root.
     */
    @NonNull
    public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLotsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lots, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view receives no parent layout parameters.
     */
    @NonNull
    public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLotsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lots, null, false, component);
    }
    /**
     * For a view already inflated from activity_lots; the result is cast to this type.
     */
    public static ActivityLotsBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ActivityLotsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLotsBinding)bind(component, view, R.layout.activity_lots);
    }
}
