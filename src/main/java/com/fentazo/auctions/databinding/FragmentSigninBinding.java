/*
 * Holds the register button container, the login screen container and the app logo of the
 * fragment_signin layout, and exposes two bindable variables: a ColorManager and an IconManager.
 * The bind and inflate overloads all pass this layout id to ViewDataBinding and cast the result to
 * this type. The getters return the stored managers as they are, and the subclass implements both
 * setters so that changes reach the views.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * Only these three views get fields; the rest of the layout is reached through them or through the
 * root.
 */
public abstract class FragmentSigninBinding extends ViewDataBinding {
    /**
     * The register control is a RelativeLayout rather than a Button, so any click handling is set
     * on the layout itself.
     */
    @NonNull
    public final RelativeLayout btnRegister;
    @NonNull
    public final LinearLayout loginScreenContainer;
    @NonNull
    public final ImageView signinAppLogo;
    /**
     * Stays null until a subclass setter stores a manager.
     */
    @Bindable
    protected ColorManager mColorManager;
    /**
     * Kept separately from the ColorManager, so either one can change without the other.
     */
    @Bindable
    protected IconManager mIconManager;

    /**
     * Views are passed in declaration order; all three have distinct types, so a swap here would
     * not compile.
     */
    public FragmentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout btnRegister, LinearLayout loginScreenContainer,
                                    ImageView signinAppLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.loginScreenContainer = loginScreenContainer;
        this.signinAppLogo = signinAppLogo;
    }

    /**
     * Passes a null component through to the deprecated overload.
     */
    public static FragmentSigninBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSigninBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSigninBinding) bind(component, view, R.layout.fragment_signin);
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent; the caller must attach it.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSigninBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Equivalent to the four-argument overload with no parent and attachToRoot false.
        return (FragmentSigninBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signin, null, false, component);
    }

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * The implementation must store the value and request a rebind for the new colors to appear.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public IconManager getIconManager() {
        return mIconManager;
    }

    /**
     * Same contract as setColorManager, but for the icon manager.
     */
    public abstract void setIconManager(@Nullable IconManager iconManager);
}
