/*
 * Gives typed access to the fragment_user_account_info layout. It exposes no views, only a colour
 * manager and a configuration manager, each with a getter and an abstract setter for a subclass.
 * Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component pass null.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserAccountInfoBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.fentazo.auctions.automation.ColorManager mColorManager;
    @Bindable
    protected com.fentazo.auctions.automation.ConfigurationManager mConfigurationManager;

    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager(){ return mColorManager; }
    @Nullable
    public com.fentazo.auctions.automation.ConfigurationManager getConfigurationManager(){ return mConfigurationManager; }
    /**
     * The getters only read the stored fields. The subclass setters mark them dirty and request a
     * rebind.
     */
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager);
    public abstract void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager configurationManager);


    /**
     * There are no view fields to store, so only the base arguments are passed on.
     */
    public FragmentUserAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentUserAccountInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reading the field triggers the mapper's class initialisation
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentUserAccountInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<FragmentUserAccountInfoBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_user_account_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserAccountInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with no parent and no attachment.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentUserAccountInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserAccountInfoBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_user_account_info, null, false, component);
    }
    public static FragmentUserAccountInfoBinding bind(@NonNull android.view.View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null component to the deprecated overload.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentUserAccountInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_user_account_info.
        return (FragmentUserAccountInfoBinding)ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_user_account_info);
    }
}
