/*
 * Binding for the item review layout. It exposes a frame container, a nested live-now badge
 * binding from an included layout, a single-fragment view pager and a time-left view. It has one
 * bindable variable, a ColorManager, whose abstract setter is implemented by
 * ActivityItemReviewBindingImpl, which forwards the colour manager to the badge. The static
 * inflate and bind methods target R.layout.activity_item_review, and the overloads without a
 * component argument pass null.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.SingleFragmentViewPager;
import com.fentazo.auctions.ui.widget.TimeLeftView;

public abstract class ActivityItemReviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final ViewAuctionLiveNowBinding liveNowClickableBadge;
    @NonNull
    public final SingleFragmentViewPager lotItemsViewPager;
    @NonNull
    public final TimeLeftView timeLeftView;

    /**
     * Null until setColorManager runs; in the Impl subclass, setting it also pushes it to the
     * badge on the next rebind.
     */
    @Bindable
    protected ColorManager mColorManager;

    /**
     * The included badge binding is passed in next to the plain views and stored the same way.
     */
    public ActivityItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment, ViewAuctionLiveNowBinding liveNowClickableBadge, SingleFragmentViewPager lotItemsViewPager, TimeLeftView timeLeftView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.liveNowClickableBadge = liveNowClickableBadge;
        this.lotItemsViewPager = lotItemsViewPager;
        this.timeLeftView = timeLeftView;
    }

    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks the two-argument overload: no parent, not attached, null component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id R.layout.activity_item_review chooses what is inflated; the result is cast
        // to this type.
        return (ActivityItemReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_review, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityItemReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_review, root, attachToRoot, component);
    }

    public static ActivityItemReviewBinding bind(@NonNull View view) {
        // Uses a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view tree by the item review layout id.
        return (ActivityItemReviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_item_review);
    }
}
