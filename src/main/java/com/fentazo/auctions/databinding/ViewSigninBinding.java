/*
 * Declares the typed view fields and the ColorManager variable for the sign-in layout, plus static
 * methods that inflate R.layout.view_signin or bind an existing view to it. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The subclass
 * implements setColorManager, and getColorManager reads the shared field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * The forgot-password text, the login button and the two inputs are set once in the constructor
 * and never reassigned.
 */
public abstract class ViewSigninBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnForgotPassword;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText txtEmail;
    @NonNull
    public final EditText txtPassword;
    /**
     * Written by the subclass's setColorManager. It is null until a manager is set.
     */
    @Bindable
    protected ColorManager mColorManager;

    /**
     * The arguments must arrive in the order forgot-password, login, email, password, because each
     * one is stored straight into the field of the same position.
     */
    public ViewSigninBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnForgotPassword
        , android.widget.Button btnLogin
        , android.widget.EditText txtEmail
        , android.widget.EditText txtPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.txtEmail = txtEmail;
        this.txtPassword = txtPassword;
    }

    /**
     * Left abstract so the implementing class can combine storing the value with its own dirty-bit
     * and rebind logic.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // This null binds to the Object parameter, the only two-argument overload. The layout is
        // therefore inflated with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is fixed to null and attachToRoot to false, so the caller must attach the
        // returned root view itself.
        return (ViewSigninBinding) ViewDataBinding.<ViewSigninBinding>inflateInternal(inflater, R.layout.view_signin, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding is cast to this type, which holds only if the layout id maps to a
        // class of this type.
        return (ViewSigninBinding) ViewDataBinding.<ViewSigninBinding>inflateInternal(inflater, R.layout.view_signin, root, attachToRoot, bindingComponent);
    }

    public static ViewSigninBinding bind(@NonNull View view) {
        // reading the mapper initializes data binding
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ViewSigninBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding component is forwarded unchanged, and the result is cast.
        return (ViewSigninBinding)bind(bindingComponent, view, R.layout.view_signin);
    }
}
