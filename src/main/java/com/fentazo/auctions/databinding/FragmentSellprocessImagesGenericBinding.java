/*
 * Declares the single-button binding for the generic sell-process images layout, with static
 * factories to inflate or bind it. The concrete subclass implements setColorManager. Each overload
 * without a component forwards to the deprecated variant with null, which calls the
 * ViewDataBinding helper with this layout's id.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentSellprocessImagesGenericBinding extends ViewDataBinding {

    /**
     * The only view exposed to callers, assigned once in the constructor.
     */
    @NonNull
    public final Button btnNext;

    /**
     * Read by getColorManager and written by the subclass setter; stays null until set.
     */
    @Bindable
    protected ColorManager mColorManager;

    public FragmentSellprocessImagesGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext) {
        // _localFieldCount passes unchanged to the base, which sizes its observable-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
    }

    /**
     * Implementations must store the manager in mColorManager, or getColorManager keeps returning
     * the old value.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Chains to the component overload, so the result is inflated detached, with no root.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Root and attachToRoot pass straight through; only the component defaults to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSellprocessImagesGenericBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images_generic, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSellprocessImagesGenericBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images_generic, null, false, component);
    }

    public static FragmentSellprocessImagesGenericBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Binds an existing view by this layout's id instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSellprocessImagesGenericBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSellprocessImagesGenericBinding)bind(component, view, R.layout.fragment_sellprocess_images_generic);
    }
}
