/*
 * Gives typed access to the fragment_signin_v2 layout. It exposes three views as public final
 * fields and holds two bindable managers whose setters a subclass must supply. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that one layout id. The overloads without a component pass null for it.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSigninV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btnRegister;
    @NonNull
    public final android.widget.LinearLayout loginScreenContainer;
    @NonNull
    public final android.widget.ImageView signinAppLogo;

    @Bindable
    protected com.fentazo.auctions.automation.ColorManager mColorManager;
    @Bindable
    protected com.fentazo.auctions.automation.IconManager mIconManager;

    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager(){ return mColorManager; }
    @Nullable
    public com.fentazo.auctions.automation.IconManager getIconManager(){ return mIconManager; }
    /**
     * Implementations store the value, mark it dirty and request a rebind. The getters above only
     * read the stored field.
     */
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager);
    public abstract void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager iconManager);


    /**
     * The views arrive already located by the subclass's mapping. This constructor just stores
     * them and passes the count of observed local fields to ViewDataBinding.
     */
    public FragmentSigninV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnRegister
        , android.widget.LinearLayout loginScreenContainer
        , android.widget.ImageView signinAppLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.loginScreenContainer = loginScreenContainer;
        this.signinAppLogo = signinAppLogo;
    }

    @NonNull
    public static FragmentSigninV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reading the field triggers the mapper's class initialisation
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentSigninV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true. The result type comes from the type argument.
        return ViewDataBinding.<FragmentSigninV2Binding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_signin_v2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSigninV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with no parent, so the root view that comes back is not attached to any
        // ViewGroup.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentSigninV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false here, matching the one-argument overload
        // above.
        return ViewDataBinding.<FragmentSigninV2Binding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_signin_v2, null, false, component);
    }
    public static FragmentSigninV2Binding bind(@NonNull android.view.View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentSigninV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // fragment_signin_v2.
        return (FragmentSigninV2Binding)ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_signin_v2);
    }
}
