/*
 * Gives typed access to the age and terms checkboxes and the terms views of
 * R.layout.fragment_bidder_registration. It holds two bindable variables, a ColorManager and a
 * ConfigurationManager. Each variable has an abstract setter, implemented in the subclass, and a
 * getter that returns the stored field. The static factories all resolve to that one layout id,
 * and the binding library returns the concrete subclass for it.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

/**
* An API to create data bindings at compile time based on Android layouts.
*/
public abstract class FragmentBidderRegistrationBinding extends ViewDataBinding {

    /**
     * The two checkboxes are tinted from the ColorManager during binding. The two layouts and the
     * message view are exposed only for code to use.
     */
    @NonNull
    public final CheckBox registrationCheckboxAge;

    @NonNull
    public final LinearLayout registrationCheckboxLayout;

    @NonNull
    public final CheckBox registrationCheckboxTerms;

    @NonNull
    public final LinearLayout registrationLayoutTerms;

    @NonNull
    public final TextView registrationTermsMessage;

    /**
     * Read by the subclass's binding pass, which hands it to all three included layouts and uses
     * it for the checkbox tint.
     */
    @Bindable
    protected ColorManager mColorManager;

    /**
     * The binding pass hands this to the included shipping-address binding only.
     */
    @Bindable
    protected ConfigurationManager mConfigurationManager;

    /**
     * The order must match the subclass casts: slot 3 is the age checkbox, 7 the checkbox layout,
     * 2 the terms checkbox, 8 the terms layout and 9 the message.
     */
    public FragmentBidderRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox registrationCheckboxAge, LinearLayout registrationCheckboxLayout
        , CheckBox registrationCheckboxTerms, LinearLayout registrationLayoutTerms
        , TextView registrationTermsMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registrationCheckboxAge = registrationCheckboxAge;
        this.registrationCheckboxLayout = registrationCheckboxLayout;
        this.registrationCheckboxTerms = registrationCheckboxTerms;
        this.registrationLayoutTerms = registrationLayoutTerms;
        this.registrationTermsMessage = registrationTermsMessage;
    }

    /**
     * The subclass sets a dirty flag and schedules a rebind, so new colours reach the views on the
     * next pass, not during this call.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * Same contract as setColorManager, with its own dirty flag.
     */
    public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

    @Nullable
    public ConfigurationManager getConfigurationManager() {
        return mConfigurationManager;
    }

    @NonNull
    public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Null component, no parent and not attached, so the caller has to place the returned root
        // itself.
        return inflate(inflater, null);
    }

    public static FragmentBidderRegistrationBinding bind(@NonNull View view) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // A non-null root supplies layout params. attachToRoot decides whether the new view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflating this layout also inflates its three included layouts, and the subclass builds
        // their bindings.
        return ViewDataBinding.<FragmentBidderRegistrationBinding>inflateInternal(inflater, R.layout.fragment_bidder_registration, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBidderRegistrationBinding>inflateInternal(inflater, R.layout.fragment_bidder_registration, null, false, component);
    }

    @Deprecated
    public static FragmentBidderRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (FragmentBidderRegistrationBinding)bind(component, view, R.layout.fragment_bidder_registration);
    }
}
