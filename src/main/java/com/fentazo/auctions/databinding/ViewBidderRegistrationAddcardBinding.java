/*
 * Declares the views of the view_bidder_registration_addcard layout, ten TextViews, three
 * LinearLayouts, a RadioGroup, two RadioButtons, a Spinner and a plain View, along with one
 * bindable ColorManager. The constructor hands the root and local field count to ViewDataBinding
 * and then stores each of the eighteen view references once. The ColorManager setter is abstract
 * and left to a subclass, while the getter returns the stored value. Callers get an instance
 * through the static inflate or bind overloads, which all end in the library with this layout id
 * and cast the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * This class holds all of the bindable views
 * included in the view associated with this binding
 */
public abstract class ViewBidderRegistrationAddcardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and non-null, assigned once from the matching constructor argument.
     */
    @NonNull
    public final TextView lblBiddingLimit;
    @NonNull
    public final TextView lblCreditCardDisclaimer;
    @NonNull
    public final TextView lblSpendingLimitNote;
    @NonNull
    public final TextView lblSpendingLimitStaticNote;
    @NonNull
    public final TextView lblSpendingLimitText;
    @NonNull
    public final LinearLayout linearLocationPickup;
    @NonNull
    public final LinearLayout linearPickRange;
    /**
     * Only a reference is kept; no listener or checked state is set by this class.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioOption1;
    @NonNull
    public final RadioButton radioOption2;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View registrationAddNewCardDivider;
    @NonNull
    public final LinearLayout registrationUserCreditCard;
    /**
     * Exposed as a reference only; no adapter or selection is set in this class.
     */
    @NonNull
    public final Spinner spinnerPickupLocation;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvCustomText;
    @NonNull
    public final TextView txtOption2Desc;
    @NonNull
    public final TextView txtOption2MoreInfo;
    @NonNull
    public final TextView txtPickRange;
    /**
     * The only bindable value here; null until the subclass setter stores one, and returned
     * unchanged by getColorManager.
     */
    @Bindable
    protected ColorManager mColorManager;

    /**
     * Arguments must come in this exact order, which follows the alphabetical order of the field
     * names; ten parameters share the TextView type, so a swapped pair still compiles but stores
     * the wrong view in each field.
     */
    public ViewBidderRegistrationAddcardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView lblBiddingLimit
            , TextView lblCreditCardDisclaimer
            , TextView lblSpendingLimitNote
            , TextView lblSpendingLimitStaticNote
            , TextView lblSpendingLimitText
            , LinearLayout linearLocationPickup
            , LinearLayout linearPickRange
            , RadioGroup radioGroup
            , RadioButton radioOption1
            , RadioButton radioOption2
            , View registrationAddNewCardDivider
            , LinearLayout registrationUserCreditCard
            , Spinner spinnerPickupLocation
            , TextView textView
            , TextView tvCustomText
            , TextView txtOption2Desc
            , TextView txtOption2MoreInfo
            , TextView txtPickRange
            ) {
        // The base class receives the root and local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.lblBiddingLimit = lblBiddingLimit;
        this.lblCreditCardDisclaimer = lblCreditCardDisclaimer;
        this.lblSpendingLimitNote = lblSpendingLimitNote;
        this.lblSpendingLimitStaticNote = lblSpendingLimitStaticNote;
        this.lblSpendingLimitText = lblSpendingLimitText;
        this.linearLocationPickup = linearLocationPickup;
        this.linearPickRange = linearPickRange;
        this.radioGroup = radioGroup;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.registrationAddNewCardDivider = registrationAddNewCardDivider;
        this.registrationUserCreditCard = registrationUserCreditCard;
        this.spinnerPickupLocation = spinnerPickupLocation;
        this.textView = textView;
        this.tvCustomText = tvCustomText;
        this.txtOption2Desc = txtOption2Desc;
        this.txtOption2MoreInfo = txtOption2MoreInfo;
        this.txtPickRange = txtPickRange;
    }
    /**
     * Left abstract so the concrete binding can store the manager, mark it dirty and schedule a
     * rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }
    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout id is bound to this class; a different id would
        // fail here.
        return ((ViewBidderRegistrationAddcardBinding)inflateInternal(inflater, R.layout.view_bidder_registration_addcard, root, attachToRoot, component));
    }
    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached: parent null and attachToRoot false.
        return ((ViewBidderRegistrationAddcardBinding) inflateInternal(inflater, R.layout.view_bidder_registration_addcard, null, false, component));
    }
    public static ViewBidderRegistrationAddcardBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBidderRegistrationAddcardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from view_bidder_registration_addcard; a view
        // from another layout would yield a different binding type.
        return ((ViewBidderRegistrationAddcardBinding)bind(component, view, R.layout.view_bidder_registration_addcard));
    }
}
