/*
 * Gives typed access to the views of the view_profile layout and creates the binding, either by
 * inflating that layout or by wrapping a view that already exists. Each overload without a
 * component argument calls the matching overload with a null component. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_profile and casts the
 * result to this type. A subclass passes the located views into the constructor and implements
 * setColorManager, which writes the mColorManager field that getColorManager reads.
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

public abstract class ViewProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView lblEmail;
    @NonNull
    public final TextView lblName;
    @NonNull
    public final TextView lblPhone;
    @NonNull
    public final TextView profileLabelEmail;
    @NonNull
    public final TextView profileLabelPhone;
    @NonNull
    public final View profileOptionAccountInfo;
    @NonNull
    public final View profileOptionChangePassword;
    @NonNull
    public final View profileOptionDeleteAccount;
    @NonNull
    public final View profileOptionSavedSearches;
    @NonNull
    public final View profileOptionShipping;
    @NonNull
    public final TextView tvSettingTitle;
    @Bindable
    protected ColorManager mColorManager;

    /**
     * Stores each view exactly as given; _localFieldCount goes to ViewDataBinding as the number of
     * observable local fields, and the subclass shown passes 0.
     */
    public ViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lblEmail,
            TextView lblName, TextView lblPhone, TextView profileLabelEmail, TextView profileLabelPhone,
            View profileOptionAccountInfo, View profileOptionChangePassword, View profileOptionDeleteAccount,
            View profileOptionSavedSearches, View profileOptionShipping, TextView tvSettingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lblEmail = lblEmail;
        this.lblName = lblName;
        this.lblPhone = lblPhone;
        this.profileLabelEmail = profileLabelEmail;
        this.profileLabelPhone = profileLabelPhone;
        this.profileOptionAccountInfo = profileOptionAccountInfo;
        this.profileOptionChangePassword = profileOptionChangePassword;
        this.profileOptionDeleteAccount = profileOptionDeleteAccount;
        this.profileOptionSavedSearches = profileOptionSavedSearches;
        this.profileOptionShipping = profileOptionShipping;
        this.tvSettingTitle = tvSettingTitle;
    }

    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Touches the data binding mapper so its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Same result as the four-argument overload called with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_profile, attaches it to root only when attachToRoot is
        // true, and returns its binding; the cast holds while that layout maps to this binding
        // type.
        return (ViewProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile, root,
                attachToRoot, component);
    }

    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // With no parent, the inflated root is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return (ViewProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile, null, false,
                component);
    }

    public static ViewProfileBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Wraps a view tree that was already inflated from view_profile, without inflating a new
        // one.
        return bind(view, null);
    }

    @Deprecated
    public static ViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up for view under R.layout.view_profile and casts it to this type.
        return (ViewProfileBinding) ViewDataBinding.bind(component, view, R.layout.view_profile);
    }

    @Nullable
    public ColorManager getColorManager() {
    	// Null until setColorManager has run at least once.
    	return this.mColorManager;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind, so the views
     * pick up the new colours later, not during the call.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
}
