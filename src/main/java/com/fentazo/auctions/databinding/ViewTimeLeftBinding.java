/*
 * Declares the binding for the view_time_left layout: it holds the layout's one TextView, lblText,
 * and a bindable ColorManager. The static bind and inflate overloads all end in the data-binding
 * library's bind or inflateInternal for R.layout.view_time_left, and each result is cast to this
 * type. Binding logic for lblText lives in whatever concrete subclass implements setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewTimeLeftBinding extends ViewDataBinding {
    @NonNull
    public final TextView lblText;

    /**
     * Bindable state read through getColorManager; it can only be changed through the abstract
     * setColorManager, so how lblText reacts to it is decided by the concrete subclass.
     */
    @Bindable
    protected ColorManager mColorManager;

    public ViewTimeLeftBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.lblText = textView;
    }

    public static ViewTimeLeftBinding bind(@NonNull View view) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null binding component to the deprecated overload.
        return bind(view, null);
    }

    @NonNull
    public static ViewTimeLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Nullable
    public ColorManager getColorManager() {
        return this.mColorManager;
    }

    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Deprecated
    public static ViewTimeLeftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewTimeLeftBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_time_left);
    }

    @Deprecated
    @NonNull
    public static ViewTimeLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates R.layout.view_time_left itself, so callers never supply a layout id; the cast
        // relies on that layout mapping to this binding type.
        return (ViewTimeLeftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_time_left, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ViewTimeLeftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewTimeLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Uses no parent and attachToParent false, so the returned root view is detached and
        // inflated without parent layout params.
        return (ViewTimeLeftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_time_left, null, false, bindingComponent);
    }
}
