/*
 * Declares the binding for the sell-process no-access layout, which exposes a login button in
 * place of a next button, along with static inflate and bind factories. Overloads without a
 * component pass null on to the deprecated variants, which call the ViewDataBinding helper with
 * the no-access layout's id. The subclass implements setColorManager.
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

public abstract class FragmentSellprocessNoaccessBinding extends ViewDataBinding {

    /**
     * The only view handle; it is final and set in the constructor.
     */
    @NonNull
    public final Button btnLogin;

    /**
     * Written by the subclass setter and returned by getColorManager; null until a manager is set.
     */
    @Bindable
    protected ColorManager mColorManager;

    public FragmentSellprocessNoaccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnLogin) {
        // The base handles the root and observable-field count; only the login button is stored
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
    }

    /**
     * Implementations are expected to keep the manager in mColorManager so that the getter
     * reflects it.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Chains to the component overload with a null root, so the view comes back detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Root and attachToRoot are forwarded untouched, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSellprocessNoaccessBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_noaccess, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSellprocessNoaccessBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_noaccess, null, false, component);
    }

    public static FragmentSellprocessNoaccessBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Binds a view already inflated from the no-access layout.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSellprocessNoaccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Cast needed because the helper is typed to ViewDataBinding.
        return (FragmentSellprocessNoaccessBinding)bind(component, view, R.layout.fragment_sellprocess_noaccess);
    }
}
