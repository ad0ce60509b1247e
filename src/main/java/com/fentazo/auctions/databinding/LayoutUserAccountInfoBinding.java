/*
 * Abstract binding for the user account info layout. It holds fourteen view references covering
 * the card section, the shipping address fields, the user name, the edit links and an
 * IdentificationReferencesView. It also holds two bindable managers, one for configuration and one
 * for colour. Static factories inflate the layout or bind an existing view and cast the result to
 * this type. Both setters are abstract, so whatever effect setting a manager has on the views
 * lives in a subclass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.ExpandedGridView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

public abstract class LayoutUserAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button accountInfoAddCCard;

  @NonNull
  public final TextView accountInfoAddCCardHeader;

  @NonNull
  public final LinearLayout accountInfoAddCCardLayout;

  /**
   * The field keeps the ExpandedGridView type rather than a base view type, so callers reach its
   * own methods without casting.
   */
  @NonNull
  public final ExpandedGridView accountInfoCardList;

  @NonNull
  public final TextView accountInfoCityAndStreet;

  @NonNull
  public final TextView accountInfoCountry;

  @NonNull
  public final TextView accountInfoEditShippingAddress;

  @NonNull
  public final LinearLayout accountInfoEditShippingAddressLayout;

  @NonNull
  public final TextView accountInfoEditUserInformation;

  @NonNull
  public final TextView accountInfoShippingAddress;

  @NonNull
  public final TextView accountInfoState;

  @NonNull
  public final TextView accountInfoUserName;

  @NonNull
  public final TextView accountInfoZip;

  /**
   * The field keeps its IdentificationReferencesView type, so callers can use that view's own
   * methods directly.
   */
  @NonNull
  public final IdentificationReferencesView identificationReferencesView;

  /**
   * Both managers are held only for the getters below; neither field is read anywhere else in this
   * class.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Arguments follow field order, and nine of them are TextViews, so swapping two of those still
   * compiles but wires the wrong views.
   */
  public LayoutUserAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accountInfoAddCCard, TextView accountInfoAddCCardHeader,
      LinearLayout accountInfoAddCCardLayout, ExpandedGridView accountInfoCardList,
      TextView accountInfoCityAndStreet, TextView accountInfoCountry,
      TextView accountInfoEditShippingAddress, LinearLayout accountInfoEditShippingAddressLayout,
      TextView accountInfoEditUserInformation, TextView accountInfoShippingAddress,
      TextView accountInfoState, TextView accountInfoUserName, TextView accountInfoZip,
      IdentificationReferencesView identificationReferencesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoAddCCard = accountInfoAddCCard;
    this.accountInfoAddCCardHeader = accountInfoAddCCardHeader;
    this.accountInfoAddCCardLayout = accountInfoAddCCardLayout;
    this.accountInfoCardList = accountInfoCardList;
    this.accountInfoCityAndStreet = accountInfoCityAndStreet;
    this.accountInfoCountry = accountInfoCountry;
    this.accountInfoEditShippingAddress = accountInfoEditShippingAddress;
    this.accountInfoEditShippingAddressLayout = accountInfoEditShippingAddressLayout;
    this.accountInfoEditUserInformation = accountInfoEditUserInformation;
    this.accountInfoShippingAddress = accountInfoShippingAddress;
    this.accountInfoState = accountInfoState;
    this.accountInfoUserName = accountInfoUserName;
    this.accountInfoZip = accountInfoZip;
    this.identificationReferencesView = identificationReferencesView;
  }

  /**
   * The abstract setters mean a manager set through this base type takes effect only as the
   * subclass defines.
   */
  public abstract void setConfigurationManager(
      @Nullable ConfigurationManager configurationManager);

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null resolves to the deprecated (inflater, Object) overload, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutUserAccountInfoBinding)inflateInternal(inflater, R.layout.layout_user_account_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return (LayoutUserAccountInfoBinding)inflateInternal(inflater, R.layout.layout_user_account_info, null, false, component);
  }

  public static LayoutUserAccountInfoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutUserAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must be the root of the user account info layout; the component goes first in
    // ViewDataBinding's bind.
    return (LayoutUserAccountInfoBinding)bind(component, view, R.layout.layout_user_account_info);
  }
}
