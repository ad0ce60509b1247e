/*
 * Declares the typed binding for the identification-references layout. It exposes one TextView and
 * nine EditTexts, plus two bindable variables: a view model nested in IdentificationReferencesView
 * and a color manager. The subclass supplies both setters, and the getters return the protected
 * fields. The overloads without a component touch DataBindingUtil's mapper first, then forward
 * with a null component. The deprecated overloads inflate or bind
 * R.layout.view_identification_references.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

public abstract class ViewIdentificationReferencesBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountInfoEditIdentificationReferences;

    @NonNull
    public final EditText txtBankAddress;

    @NonNull
    public final EditText txtBankName;

    @NonNull
    public final EditText txtBankPhone;

    @NonNull
    public final EditText txtContactName;

    @NonNull
    public final EditText txtDealersLicenseState;

    @NonNull
    public final EditText txtDriversLicenseState;

    @NonNull
    public final EditText txtPassportCountry;

    @NonNull
    public final EditText txtRequestedBiddingLimit;

    @NonNull
    public final EditText txtResalePermit;

    /**
     * Marked bindable so changes to the view model can be tracked. It is written by the subclass's
     * setViewModel and read by getViewModel.
     */
    @Bindable
    protected IdentificationReferencesView.IdentificationReferencesViewModel mViewModel;

    /**
     * Bindable color manager. It is written by setColorManager and read by getColorManager.
     */
    @Bindable
    protected ColorManager mColorManager;

    public ViewIdentificationReferencesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView accountInfoEditIdentificationReferences,
        EditText txtBankAddress, EditText txtBankName, EditText txtBankPhone,
        EditText txtContactName, EditText txtDealersLicenseState, EditText txtDriversLicenseState,
        EditText txtPassportCountry, EditText txtRequestedBiddingLimit, EditText txtResalePermit) {
        // Passes the observable-field count up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInfoEditIdentificationReferences = accountInfoEditIdentificationReferences;
        this.txtBankAddress = txtBankAddress;
        this.txtBankName = txtBankName;
        this.txtBankPhone = txtBankPhone;
        this.txtContactName = txtContactName;
        this.txtDealersLicenseState = txtDealersLicenseState;
        this.txtDriversLicenseState = txtDriversLicenseState;
        this.txtPassportCountry = txtPassportCountry;
        this.txtRequestedBiddingLimit = txtRequestedBiddingLimit;
        this.txtResalePermit = txtResalePermit;
    }

    /**
     * The concrete binding implements this and controls any rebind that follows.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * The concrete binding implements this. It takes the nested view model type, which may be
     * null.
     */
    public abstract void setViewModel(
        @Nullable IdentificationReferencesView.IdentificationReferencesViewModel viewModel);

    @Nullable
    public IdentificationReferencesView.IdentificationReferencesViewModel getViewModel() {
        // Returns whatever setViewModel last stored. It is null until a model is set.
        return mViewModel;
    }

    @NonNull
    public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards with a null component so the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ViewIdentificationReferencesBinding>inflateInternal(inflater, R.layout.view_identification_references, root, attachToRoot, component);
    }

    @NonNull
    public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards with no parent, so the view is returned unattached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false leaves the caller to add the root view to a
        // container.
        return ViewDataBinding.<ViewIdentificationReferencesBinding>inflateInternal(inflater, R.layout.view_identification_references, null, false, component);
    }

    public static ViewIdentificationReferencesBinding bind(@NonNull View view) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards to the component overload with null.
        return bind(view, null);
    }

    @Deprecated
    public static ViewIdentificationReferencesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view was inflated from view_identification_references.
        return (ViewIdentificationReferencesBinding)bind(component, view, R.layout.view_identification_references);
    }
}
