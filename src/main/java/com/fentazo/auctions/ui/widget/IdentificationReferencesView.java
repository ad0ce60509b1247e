/*
 * Shows a block of identity and bank reference fields through data binding and moves them in and
 * out as JSON. The view inflates a bound layout in init and gives it one long-lived view model.
 * loadJson parses incoming JSON with Gson into a throwaway model, then copies each field into the
 * held model through its setters so the bound views refresh. getDataAsJson serializes the held
 * model back using the SerializedName keys. validate checks the required fields in a fixed order
 * before the caller saves, and taps on the edit label go to an optional callback.
 */
package com.fentazo.auctions.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewIdentificationReferencesBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CroutonWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class IdentificationReferencesView extends LinearLayout {

    private ViewIdentificationReferencesBinding binding;

    public class IdentificationReferencesViewModel extends BaseObservable {
        @SerializedName("drivers_license_info")
        private String driversLicenseState;
        @SerializedName("passport_info")
        private String passportCountry;
        @SerializedName("resale_permit_info")
        private String resalePermit;
        @SerializedName("requested_bidding_limit")
        private String requestedBiddingLimit;
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("contact_name")
        private String bankContactName;
        @SerializedName("bank_address")
        private String bankAddress;
        @SerializedName("bank_phone_number")
        private String bankPhone;
        @SerializedName("dealer_license_info")
        private String dealersLicenseState;

        /**
         * transient keeps this flag out of Gson in both directions, so exported JSON never
         * contains it and loadJson never resets it.
         */
        private transient boolean editMode;

        /**
         * Each setter stores its value and then calls notifyPropertyChanged with its own fixed id,
         * which makes the binding re-read the matching getter. Assigning a field directly would
         * leave the screen showing the old value.
         */
        public void setDriversLicenseState(String driversLicenseState) {
            this.driversLicenseState = driversLicenseState;
            notifyPropertyChanged(10);
        }

        public void setPassportCountry(String passportCountry) {
            this.passportCountry = passportCountry;
            notifyPropertyChanged(15);
        }

        public void setResalePermit(String resalePermit) {
            this.resalePermit = resalePermit;
            notifyPropertyChanged(18);
        }

        public void setRequestedBiddingLimit(String requestedBiddingLimit) {
            this.requestedBiddingLimit = requestedBiddingLimit;
            notifyPropertyChanged(17);
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
            notifyPropertyChanged(3);
        }

        public void setBankContactName(String bankContactName) {
            this.bankContactName = bankContactName;
            notifyPropertyChanged(2);
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
            notifyPropertyChanged(1);
        }

        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
            notifyPropertyChanged(4);
        }

        public void setDealersLicenseState(String dealersLicenseState) {
            this.dealersLicenseState = dealersLicenseState;
            notifyPropertyChanged(9);
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            notifyPropertyChanged(11);
        }

        @Bindable
        public String getDriversLicenseState() {
            return driversLicenseState;
        }

        @Bindable
        public String getPassportCountry() {
            return passportCountry;
        }

        @Bindable
        public String getResalePermit() {
            return resalePermit;
        }

        @Bindable
        public String getRequestedBiddingLimit() {
            return requestedBiddingLimit;
        }

        @Bindable
        public String getBankName() {
            return bankName;
        }

        @Bindable
        public String getBankContactName() {
            return bankContactName;
        }

        @Bindable
        public String getBankAddress() {
            return bankAddress;
        }

        @Bindable
        public String getBankPhone() {
            return bankPhone;
        }

        @Bindable
        public String getDealersLicenseState() {
            return dealersLicenseState;
        }

        @Bindable
        public boolean isEditMode() {
            return editMode;
        }
    }

    /**
     * The binding receives this exact instance in init, so loadJson copies into it rather than
     * replacing it. A new instance would not be seen by the layout.
     */
    private IdentificationReferencesViewModel identificationReferencesViewModel = new IdentificationReferencesViewModel();

    private TextView editTextView;
    /**
     * Package-private so EditClickListener can read it; null means edit taps do nothing.
     */
    EditClickCallback editClickCallback;

    public IdentificationReferencesView(Context context) {
        this(context, null, 0);
    }

    public IdentificationReferencesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentificationReferencesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setEditClickCallback(EditClickCallback editClickCallback) {
        this.editClickCallback = editClickCallback;
    }

    /**
     * Runs once from the three-argument constructor. It inflates the layout attached to this view,
     * binds the branding color manager and the view model, then wires the edit label found in the
     * inflated tree to EditClickListener.
     */
    private void init(Context context) {
        ColorManager colorManager = AppHelpers.brandingColorManager();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_identification_references, this, true, null);
        binding.setColorManager(colorManager);
        binding.setViewModel(identificationReferencesViewModel);

        editTextView = binding.getRoot().findViewById(R.id.account_info_edit_identification_references);
        editTextView.setOnClickListener(new EditClickListener(this));
    }

    /**
     * Static nested listener holding the view. It reads editClickCallback at click time, so a
     * callback set after construction, or replaced later, is the one invoked.
     */
    final static class EditClickListener implements OnClickListener {
        final IdentificationReferencesView viewRef;

        EditClickListener(final IdentificationReferencesView viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onClick(final View v) {
            if (viewRef.editClickCallback != null)
                viewRef.editClickCallback.onEditClick();
        }
    }

    /**
     * Round-trips through a JSON string to get a JsonObject keyed by the SerializedName names.
     * Gson skips null fields by default, so an unset field such as a null bankName produces no
     * bank_name key at all rather than a JSON null.
     */
    public JsonObject getDataAsJson() {
        final Gson gson = new Gson();
        String val = gson.toJson(identificationReferencesViewModel);
        return gson.fromJson(val, JsonObject.class);
    }

    /**
     * A key missing from accountData leaves that field null in the parsed copy, and the setter
     * then writes null over the current value. Loading therefore replaces every field instead of
     * merging, while editMode is left as it was.
     */
    public void loadJson(JsonObject accountData) {
        final Gson gson = new Gson();
        IdentificationReferencesViewModel identificationReferencesViewModel = gson.fromJson(accountData, IdentificationReferencesViewModel.class);

        this.identificationReferencesViewModel.setBankAddress(identificationReferencesViewModel.bankAddress);
        this.identificationReferencesViewModel.setBankContactName(identificationReferencesViewModel.bankContactName);
        this.identificationReferencesViewModel.setBankName(identificationReferencesViewModel.bankName);
        this.identificationReferencesViewModel.setBankPhone(identificationReferencesViewModel.bankPhone);
        this.identificationReferencesViewModel.setDriversLicenseState(identificationReferencesViewModel.driversLicenseState);
        this.identificationReferencesViewModel.setPassportCountry(identificationReferencesViewModel.passportCountry);
        this.identificationReferencesViewModel.setRequestedBiddingLimit(identificationReferencesViewModel.requestedBiddingLimit);
        this.identificationReferencesViewModel.setResalePermit(identificationReferencesViewModel.resalePermit);
        this.identificationReferencesViewModel.setDealersLicenseState(identificationReferencesViewModel.dealersLicenseState);
    }

    /**
     * Checks in order and stops at the first failure, showing one alert and returning false; null
     * and empty both count as missing, and either identity field satisfies the first rule.
     * Example: driver's license "X", passport null and bank name "" give the bank name alert, and
     * the bidding limit is never reached. getContext() must be an Activity for the cast to
     * succeed.
     */
    public boolean validate() {
        boolean refMissing = identificationReferencesViewModel.driversLicenseState == null || identificationReferencesViewModel.driversLicenseState.isEmpty();
        boolean passMissing = identificationReferencesViewModel.passportCountry == null || identificationReferencesViewModel.passportCountry.isEmpty();
        if (refMissing && passMissing) {
            CroutonWrapper.showAlert((Activity) getContext(), "One of 'Drivers License State' or 'Passport Country' is required");
            return false;
        } else if (identificationReferencesViewModel.bankName == null || identificationReferencesViewModel.bankName.isEmpty()) {
            CroutonWrapper.showAlert((Activity) getContext(), "Bank name is required");
            return false;
        } else if (identificationReferencesViewModel.requestedBiddingLimit == null || identificationReferencesViewModel.requestedBiddingLimit.isEmpty()) {
            CroutonWrapper.showAlert((Activity) getContext(), "Requested bidding limit is required");
            return false;
        }
        return true;
    }

    public void setEditMode(boolean editMode) {
        // Goes through the setter so bound views refresh with the new edit state.
        identificationReferencesViewModel.setEditMode(editMode);
    }

    /**
     * Implemented by the screen hosting this view and set through setEditClickCallback; called
     * once per tap on the edit label.
     */
    public interface EditClickCallback {
        void onEditClick();
    }
}
