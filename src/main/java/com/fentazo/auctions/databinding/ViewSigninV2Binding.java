/*
 * Declares the typed view fields and the ColorManager variable for the second sign-in layout,
 * R.layout.view_signin_v2, plus static methods that inflate it or bind an existing view. Its
 * inputs are AppCompatEditText rather than EditText. As with the other sign-in binding, every path
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and subclasses implement
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * Holds four view references fixed in the constructor, together with the bindable color manager.
 */
public abstract class ViewSigninV2Binding extends ViewDataBinding {

    @NonNull
    public final TextView btnForgotPassword;
    @NonNull
    public final Button btnLogin;
    /**
     * The inputs are typed as AppCompatEditText, so the view in the layout must be that class or a
     * subclass of it, or the cast in the implementation fails.
     */
    @NonNull
    public final AppCompatEditText txtEmail;
    @NonNull
    public final AppCompatEditText txtPassword;
    @Bindable
    protected ColorManager mColorManager;

    public ViewSigninV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnForgotPassword
        , android.widget.Button btnLogin
        , androidx.appcompat.widget.AppCompatEditText txtEmail
        , androidx.appcompat.widget.AppCompatEditText txtPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.txtEmail = txtEmail;
        this.txtPassword = txtPassword;
    }

    /**
     * The implementation decides whether a change triggers a rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * Forwards with a null binding component to the overload that inflates
     * R.layout.view_signin_v2.
     */
    @NonNull
    public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Reaches the Object overload with a null component, which inflates with no parent and without
     * attaching.
     */
    @NonNull
    public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Both root and attachToRoot are fixed, so only the binding component varies between
        // calls.
        return (ViewSigninV2Binding) ViewDataBinding.<ViewSigninV2Binding>inflateInternal(inflater, R.layout.view_signin_v2, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the layout id maps to a binding of this type.
        return (ViewSigninV2Binding) ViewDataBinding.<ViewSigninV2Binding>inflateInternal(inflater, R.layout.view_signin_v2, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated. It must be the root of the view_signin_v2 layout.
     */
    public static ViewSigninV2Binding bind(@NonNull View view) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ViewSigninV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here lets ViewDataBinding.bind pick the matching implementation.
        return (ViewSigninV2Binding)bind(bindingComponent, view, R.layout.view_signin_v2);
    }
}
