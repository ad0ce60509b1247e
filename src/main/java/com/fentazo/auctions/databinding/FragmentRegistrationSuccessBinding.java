/*
 * Declares the single continue button and the ColorManager variable of the registration success
 * layout, with static inflate and bind helpers that return the concrete binding for
 * fragment_registration_success.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;

/**
 * The concrete subclass decides how the ColorManager is applied to the continue button.
 */
public abstract class FragmentRegistrationSuccessBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected ColorManager mColorManager;

    @NonNull
    public final android.widget.Button registrationBtnContinue;
    /**
     * The local field count is passed through to ViewDataBinding, which uses it to track observed
     * fields.
     */
    public FragmentRegistrationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button registrationBtnContinue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registrationBtnContinue = registrationBtnContinue;
    }
    /**
     * Implementations store the value and schedule a rebind instead of changing views at once.
     */
    public abstract void setColorManager(@Nullable ColorManager ColorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * Follows the LayoutInflater contract for root and attachToRoot and uses the default
     * component.
     */
    @NonNull
    public static FragmentRegistrationSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_registration_success and casts the mapper's binding to this type.
        return (FragmentRegistrationSuccessBinding) ViewDataBinding.inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_success, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegistrationSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRegistrationSuccessBinding) ViewDataBinding.inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_success, null, false, component);
    }
    /**
     * The view must be the root of a fragment_registration_success layout for the cast to hold.
     */
    public static FragmentRegistrationSuccessBinding bind(@NonNull android.view.View view) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRegistrationSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to an already inflated view instead of inflating a new one.
        return (FragmentRegistrationSuccessBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_success);
    }

}
