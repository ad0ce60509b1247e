package com.fentazo.auctions;

import android.util.SparseArray;

/**
 * Names of the data-binding variable and property ids, looked up by the id the binding classes
 * and observables pass to setVariable and notifyPropertyChanged. Id 0 stands for all properties.
 */
public abstract class BrIdLookup {

  /**
   * Capacity 21 covers ids 0 to 20. Each id must match the one the binding classes pass, or a
   * wrong name is reported for it.
   */
  public static final SparseArray<String> brIdNames = new SparseArray<String>(21);

  static {
    brIdNames.put(0, "_all");
    brIdNames.put(1, "bankAddress");
    brIdNames.put(2, "bankContactName");
    brIdNames.put(3, "bankName");
    brIdNames.put(4, "bankPhone");
    brIdNames.put(5, "brandingViewModel");
    brIdNames.put(6, "hasError");
    brIdNames.put(7, "colorManager");
    brIdNames.put(8, "configurationManager");
    brIdNames.put(9, "dealersLicenseState");
    brIdNames.put(10, "driversLicenseState");
    brIdNames.put(11, "editMode");
    brIdNames.put(12, "iconManager");
    brIdNames.put(13, "statusMessage");
    brIdNames.put(14, "onclick");
    brIdNames.put(15, "passportCountry");
    brIdNames.put(16, "loading");
    brIdNames.put(17, "requestedBiddingLimit");
    brIdNames.put(18, "resalePermit");
    brIdNames.put(19, "tenantBuildRules");
    brIdNames.put(20, "viewModel");
  }
}
