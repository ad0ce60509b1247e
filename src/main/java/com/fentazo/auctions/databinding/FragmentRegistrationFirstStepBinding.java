/*
 * Declares the views and the ColorManager variable of the first registration step layout, whose
 * concrete subclass fills in the colour logic. The static inflate and bind helpers create or
 * attach a binding for that layout.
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
 * Callers obtain instances only through inflate or bind, which return the concrete subclass for
 * this layout.
 */
public abstract class FragmentRegistrationFirstStepBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected ColorManager mColorManager;

    /**
     * The public view fields are final and set once in the constructor, so callers can read them
     * directly without findViewById.
     */
    @NonNull
    public final android.widget.Button regBtnNext;
    @NonNull
    public final android.widget.CheckBox regCheckboxTerms;
    @NonNull
    public final android.widget.EditText regConfirmPassword;
    @NonNull
    public final android.widget.EditText regEmail;
    @NonNull
    public final android.widget.EditText regFirstName;
    @NonNull
    public final android.widget.EditText regLastName;
    @NonNull
    public final android.widget.EditText regPassword;
    @NonNull
    public final android.widget.EditText regPhone;
    @NonNull
    public final android.widget.TextView regTermsRead;
    /**
     * The local field count tells ViewDataBinding how many observed fields to track; the subclass
     * passes 0 because this layout observes none.
     */
    public FragmentRegistrationFirstStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button regBtnNext
        , android.widget.CheckBox regCheckboxTerms
        , android.widget.EditText regConfirmPassword
        , android.widget.EditText regEmail
        , android.widget.EditText regFirstName
        , android.widget.EditText regLastName
        , android.widget.EditText regPassword
        , android.widget.EditText regPhone
        , android.widget.TextView regTermsRead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regBtnNext = regBtnNext;
        this.regCheckboxTerms = regCheckboxTerms;
        this.regConfirmPassword = regConfirmPassword;
        this.regEmail = regEmail;
        this.regFirstName = regFirstName;
        this.regLastName = regLastName;
        this.regPassword = regPassword;
        this.regPhone = regPhone;
        this.regTermsRead = regTermsRead;
    }
    /**
     * Subclasses must store the value, mark it dirty and request a rebind; reading it back goes
     * through getColorManager.
     */
    public abstract void setColorManager(@Nullable ColorManager ColorManager);
    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * Follows the LayoutInflater contract: root supplies the layout parameters, and attachToRoot
     * decides whether the new view is also added to root.
     */
    @NonNull
    public static FragmentRegistrationFirstStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // A null component means the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationFirstStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_registration_first_step and lets the mapper create the concrete
        // binding, which is then cast to this type.
        return (FragmentRegistrationFirstStepBinding) ViewDataBinding.inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_first_step, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view has no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentRegistrationFirstStepBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentRegistrationFirstStepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRegistrationFirstStepBinding) ViewDataBinding.inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_first_step, null, false, component);
    }
    /**
     * The view must be the root of a fragment_registration_first_step layout, because the result
     * is cast to this type.
     */
    public static FragmentRegistrationFirstStepBinding bind(@NonNull android.view.View view) {
        // reading the mapper makes sure its holder class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRegistrationFirstStepBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (FragmentRegistrationFirstStepBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_first_step);
    }

}
