/*
 * Shows the signed-in customer's account details and saved cards, and opens edit screens. The
 * customer is copied from the UserController in refreshUserData. That runs on resume, on a
 * UserProfileRefreshedEvent and before every edit click, and it refreshes the text fields and the
 * card grid. The layout is inflated through data binding with the branding colour and
 * configuration managers. onViewCreated then wires the click listeners and hides the card section
 * when the build rules disable adding cards. The edit taps call AuthActivity.openUserAccountEdit
 * with the codes 3, 4 or 5.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.adapter.CardSelectionListener;
import com.fentazo.auctions.adapter.MixedItemAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentUserAccountInfoBinding;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.widget.ExpandedGridView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;

import de.greenrobot.event.EventBus;

import java.util.Locale;

import androidx.camera.camera2.internal.compat.workaround.ListPageLimiter;

public class UserAccountInfoFragment extends BaseAccountFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        CardSelectionListener {
    public IdentificationReferencesView identificationReferences;
    public CustomerDetailRecord customer;
    public ExpandedGridView cardList;
    /**
     * Set only when the attached context implements AccountInfoHost. The click handlers check it
     * for null and then cast it to AuthActivity.
     */
    public AccountInfoHost host;

    public UserAccountInfoFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountInfoHost) {
            this.host = (AccountInfoHost) context;
        }

    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_info_add_c_card:
                // Refreshed first so the address check below sees the latest record. A card can be
                // added only once a home or shipping address exists; otherwise an alert explains
                // why.
                this.refreshUserData();
                // adding a card requires a home or shipping address
                if (this.host != null && customer != null
                        && (customer.getHomeAddress() != null || customer.getShippingAddress() != null)) {
                    ((AuthActivity) this.host).openUserAccountEdit(3, null);
                } else {
                    CroutonWrapper.showAlert(this.getActivity(),
                            this.getResources().getString(R.string.credit_card_registration_address_required));
                }

                break;
            case R.id.account_info_edit_shipping_address_layout:
                this.refreshUserData();
                if (this.host != null) {
                    ((AuthActivity) this.host).openUserAccountEdit(4, null);
                }

                break;
            case R.id.account_info_edit_user_information:
                this.refreshUserData();
                if (this.host != null) {
                    ((AuthActivity) this.host).openUserAccountEdit(5, null);
                }
                break;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.getSupportActionBar().setTitle(R.string.my_account_info);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = AppHelpers.brandingColorManager();
        ConfigurationManager configManager = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager();

        // Binding variables are set before the root is returned, so layout expressions that read
        // colours and configuration already have them.
        final FragmentUserAccountInfoBinding binding
                = (FragmentUserAccountInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_account_info, container, false, null);

        binding.setColorManager(colorManager);
        binding.setConfigurationManager(configManager);
        return binding.getRoot();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshUserData();
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        View addCardLayout = (View) this.findViewById(R.id.account_info_add_c_card_layout);
        View addCardHeader = (View) this.findViewById(R.id.account_info_add_c_card_header);
        View addCardButton = this.findViewById(R.id.account_info_add_c_card);
        View editUserInfoView = (TextView) this.findViewById(R.id.account_info_edit_user_information);

        // Only the card layout and header are hidden. The button still gets its listener below if
        // it is present.
        if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
            addCardLayout.setVisibility(View.GONE);
            addCardHeader.setVisibility(View.GONE);
        }

        if (addCardButton != null) {
            addCardButton.setOnClickListener(this);
        }

        this.findViewById(
                R.id.account_info_edit_shipping_address_layout)
                .setOnClickListener(this);
        if (editUserInfoView != null) {
            editUserInfoView.setOnClickListener(this);
        }

        this.identificationReferences =
                (IdentificationReferencesView) this.findViewById(R.id.identificationReferencesView);
        this.identificationReferences.setEditClickCallback(new ListPageLimiter(11, this));

        this.cardList = (ExpandedGridView) this.findViewById(R.id.account_info_card_list);
        cardList.setOnItemClickListener(this);
        // On a fresh view the customer is usually still null here, so both populate calls do
        // nothing until onResume runs refreshUserData.
        populateCreditCards();
        populateAccountInfo();
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "UserAccountInfoScreen";
    }

    /**
     * Fills the name and home-address fields. Each field is hidden when its value is null or
     * empty, and the identification references are shown only when the build rules enable them.
     */
    public final void populateAccountInfo() {
        if (this.customer != null) {
            if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()) {
                identificationReferences.setVisibility(View.VISIBLE);
                identificationReferences.loadJson(this.customer.getCustomFields());
            }
            this.setInfoText(R.id.account_info_user_name,
                    this.customer.getName());
            final AddressEntry addressEntry = this.customer.getHomeAddress();
            if (addressEntry != null) {
                // city info
                this.setInfoText(R.id.account_info_city_and_street,
                        addressEntry.getAddressLine1());
                String country = addressEntry.getCountry();
                // With no country name but a country code, the name is built from the code in the
                // device's default display language. For example, the code "DE" on an English
                // device gives "Germany". The TR case under English is then replaced with a fixed
                // spelling.
                if ((country == null || TextUtils.isEmpty(country)) && addressEntry.getCountryCode() != null) {
                    country = (new Locale("",
                            addressEntry.getCountryCode())).getDisplayCountry();
                    // The country code is present here, because the condition above checks it.
                    if (Locale.getDefault().getLanguage().equals(
                            Locale.ENGLISH.getLanguage())
                            && addressEntry.getCountryCode().equals("TR")) {
                        country = "T\u00fcrkiye";
                    }
                }

                this.setInfoText(R.id.account_info_country, country);
                this.setInfoText(R.id.account_info_zip,
                        addressEntry.getPostalCode());
                this.setInfoText(R.id.account_info_state,
                        addressEntry.getState());
            }
        }

    }

    /**
     * Builds a new adapter from the customer's cards on every call. This fragment is registered as
     * the adapter's card-selection listener.
     */
    public final void populateCreditCards() {
        if (customer != null) {
            MixedItemAdapter adapter =
                    new MixedItemAdapter(this.getActivity(),
                            customer.getCreditCards());
            adapter.listener = this;
            cardList.setAdapter(adapter);
        }
    }

    /**
     * Keeps the previous customer when the controller has no record yet, so a missing record does
     * not blank the screen. Both views are repopulated either way.
     */
    public final void refreshUserData() {
        final UserController user = this.getUserController();
        final CustomerDetailRecord current = user.customerDetailRecord;
        if (current != null) {
            this.customer = current;
        }

        this.populateAccountInfo();
        this.populateCreditCards();
    }

    /**
     * The view id must belong to a TextView in this layout. For example, a null postal code hides
     * the zip field instead of showing empty text.
     */
    public final void setInfoText(int viewId, String value) {
        final TextView textView = (TextView) this.findViewById(viewId);

        if (!TextUtils.isEmpty(value)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, when the fragment is
     * registered.
     */
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        refreshUserData();
    }
}
