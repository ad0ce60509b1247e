/*
 * Declares the typed binding for the view-mode filter layout. It holds fields for the grid and
 * list buttons, a divider and the enclosing LinearLayout, plus a bindable color manager whose
 * setter the subclass supplies. Static factories either inflate the layout or attach to an
 * existing view. Each overload without a component parameter first touches DataBindingUtil's
 * mapper. It then forwards with a null component to the deprecated overload, which names
 * R.layout.view_filter_viewmode.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewFilterViewmodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnViewModeGrid;

    @NonNull
    public final ImageButton btnViewModeList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout layoutViewMode;

    /**
     * Marked bindable so the data-binding system can track changes to it. The subclass writes it
     * in setColorManager, and getColorManager returns it.
     */
    @Bindable
    protected ColorManager mColorManager;

    public ViewFilterViewmodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnViewModeGrid, ImageButton btnViewModeList, View dividerView,
        LinearLayout layoutViewMode) {
        // _localFieldCount tells the base class how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewModeGrid = btnViewModeGrid;
        this.btnViewModeList = btnViewModeList;
        this.dividerView = dividerView;
        this.layoutViewMode = layoutViewMode;
    }

    /**
     * The concrete binding implements this and decides whether setting the manager triggers a
     * rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // A null component means the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and returns the binding created for it.
        // The view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewFilterViewmodeBinding>inflateInternal(inflater, R.layout.view_filter_viewmode, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards with no parent, so the inflated view is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the caller must add the returned root view
        // to a parent itself.
        return ViewDataBinding.<ViewFilterViewmodeBinding>inflateInternal(inflater, R.layout.view_filter_viewmode, null, false, component);
    }

    public static ViewFilterViewmodeBinding bind(@NonNull View view) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards to the overload that takes a component, passing null.
        return bind(view, null);
    }

    @Deprecated
    public static ViewFilterViewmodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding for the given view from the layout id. The cast holds
        // only if the view was inflated from view_filter_viewmode.
        return (ViewFilterViewmodeBinding)bind(component, view, R.layout.view_filter_viewmode);
    }
}
