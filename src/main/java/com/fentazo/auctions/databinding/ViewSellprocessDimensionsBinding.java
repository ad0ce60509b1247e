/*
 * Declares the typed view fields and the ColorManager variable for the dimensions layout, and
 * provides the static entry points that inflate or bind that layout. Each entry point ends in one
 * of two lookups keyed by R.layout.view_sellprocess_dimensions. One is
 * ViewDataBinding.inflateInternal for new views and the other is ViewDataBinding.bind for an
 * existing view. Subclasses must implement setColorManager, while getColorManager reads the shared
 * protected field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * Instances come only from the static inflate or bind methods or from a subclass constructor. All
 * five view fields are final and are set once in the constructor.
 */
public abstract class ViewSellprocessDimensionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout containerDepth;
    @NonNull
    public final android.widget.Switch switchMeasure;
    @NonNull
    public final com.fentazo.auctions.ui.widget.DecimalEditText txtDimensionDepth;
    @NonNull
    public final com.fentazo.auctions.ui.widget.DecimalEditText txtDimensionHeight;
    @NonNull
    public final com.fentazo.auctions.ui.widget.DecimalEditText txtDimensionWidth;
    @Bindable
    protected ColorManager mColorManager;

    /**
     * The caller must pass the already-located views in this exact parameter order.
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking
     * with it.
     */
    public ViewSellprocessDimensionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerDepth
        , android.widget.Switch switchMeasure
        , com.fentazo.auctions.ui.widget.DecimalEditText txtDimensionDepth
        , com.fentazo.auctions.ui.widget.DecimalEditText txtDimensionHeight
        , com.fentazo.auctions.ui.widget.DecimalEditText txtDimensionWidth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerDepth = containerDepth;
        this.switchMeasure = switchMeasure;
        this.txtDimensionDepth = txtDimensionDepth;
        this.txtDimensionHeight = txtDimensionHeight;
        this.txtDimensionWidth = txtDimensionWidth;
    }

    /**
     * Implementations decide whether a change marks the binding dirty and triggers a rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Resolves to the four-argument overload that takes an explicit binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Because the only two-argument overload takes an Object, this null goes in as the binding
        // component, and the result is inflated with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root passed on is always null and attachToRoot is always false, whatever component
        // is given.
        return (ViewSellprocessDimensionsBinding) ViewDataBinding.<ViewSellprocessDimensionsBinding>inflateInternal(inflater, R.layout.view_sellprocess_dimensions, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type. The layout id must map to this binding class, or the
        // cast fails.
        return (ViewSellprocessDimensionsBinding) ViewDataBinding.<ViewSellprocessDimensionsBinding>inflateInternal(inflater, R.layout.view_sellprocess_dimensions, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already-inflated view instead of inflating a new one. The view must come from the
     * dimensions layout.
     */
    public static ViewSellprocessDimensionsBinding bind(@NonNull View view) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ViewSellprocessDimensionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind checks the view against the layout id before the result is cast.
        return (ViewSellprocessDimensionsBinding)bind(bindingComponent, view, R.layout.view_sellprocess_dimensions);
    }
}
