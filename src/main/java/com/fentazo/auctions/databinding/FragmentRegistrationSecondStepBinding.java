/*
 * Declares the address view, the next button and two variables, ColorManager and
 * ConfigurationManager, for the second registration step layout. The concrete subclass implements
 * both setters; the static inflate and bind helpers produce or attach a binding for
 * fragment_registration_second_step.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;

/**
 * Holds two bindable variables, so subclasses track which of them changed before updating views.
 */
public abstract class FragmentRegistrationSecondStepBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected ColorManager mColorManager;
    @Bindable
    protected ConfigurationManager mConfigurationManager;

    @NonNull
    public final com.fentazo.auctions.ui.widget.AddressView regAddressView;
    @NonNull
    public final android.widget.Button regBtnNext;
    /**
     * Only two views are exposed here; the root scroll view and the address label stay private to
     * the subclass.
     */
    public FragmentRegistrationSecondStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fentazo.auctions.ui.widget.AddressView regAddressView
        , android.widget.Button regBtnNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regAddressView = regAddressView;
        this.regBtnNext = regBtnNext;
    }
    /**
     * Subclasses store the colours and schedule only the button updates that depend on them.
     */
    public abstract void setColorManager(@Nullable ColorManager ColorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }
    /**
     * Subclasses store the configuration and schedule the address label update that depends on it.
     */
    public abstract void setConfigurationManager(@Nullable ConfigurationManager ConfigurationManager);

    @Nullable
    public ConfigurationManager getConfigurationManager() {
        return mConfigurationManager;
    }

    /**
     * Follows the LayoutInflater contract for root and attachToRoot, and passes a null component
     * for the default.
     */
    @NonNull
    public static FragmentRegistrationSecondStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationSecondStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_registration_second_step and casts the mapper's binding to this type.
        return (FragmentRegistrationSecondStepBinding) ViewDataBinding.inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_second_step, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegistrationSecondStepBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationSecondStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRegistrationSecondStepBinding) ViewDataBinding.inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_second_step, null, false, component);
    }
    /**
     * The view must be the root of a fragment_registration_second_step layout for the cast to
     * hold.
     */
    public static FragmentRegistrationSecondStepBinding bind(@NonNull android.view.View view) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRegistrationSecondStepBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to existing views instead of inflating new ones.
        return (FragmentRegistrationSecondStepBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_second_step);
    }

}
