/*
 * Declares typed references for the menu drawer layout: an ObservableScrollView, a column of
 * MenuItemView entries, header and build-version TextViews, a schedule-pickup row and the nested
 * binding of an included alternative upcomings and retail items layout. Two bindable variables, a
 * ColorManager and an IconManager, are kept in protected fields. The concrete subclass writes them
 * through the abstract setters and reads them when it binds, while the getters simply return them.
 * Each static bind and inflate overload ends in the library's bind or inflateInternal with the
 * menu_drawer layout ID.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.MenuItemView;
import com.fentazo.auctions.ui.widget.ObservableScrollView;

public abstract class MenuDrawerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds a child binding rather than a View; its views are reached through it.
   */
  @NonNull
  public final ViewAlternativeUpcomingsAndRetailItemsBinding containerAlternativeUpcomingsAndRetailItems;

  @NonNull
  public final LinearLayout containerMenuDrawer;

  @NonNull
  public final LinearLayout layoutSchedulePickup;

  @NonNull
  public final MenuItemView lblAboutUs;

  @NonNull
  public final MenuItemView lblAuctionResults;

  @NonNull
  public final TextView lblAuctionsHeader;

  @NonNull
  public final MenuItemView lblBrowse;

  @NonNull
  public final TextView lblBuildVersion;

  @NonNull
  public final MenuItemView lblCalendar;

  @NonNull
  public final MenuItemView lblDepartments;

  @NonNull
  public final MenuItemView lblFlashAuctions;

  @NonNull
  public final MenuItemView lblHelp;

  @NonNull
  public final MenuItemView lblLogin;

  @NonNull
  public final MenuItemView lblMyBids;

  @NonNull
  public final MenuItemView lblMyPastBids;

  @NonNull
  public final MenuItemView lblPriceGuide;

  @NonNull
  public final MenuItemView lblRateUs;

  @NonNull
  public final MenuItemView lblSchedulePickup;

  @NonNull
  public final MenuItemView lblSell;

  @NonNull
  public final MenuItemView lblTerms;

  @NonNull
  public final MenuItemView lblUpcomingAuctions;

  @NonNull
  public final MenuItemView lblWatchedArtists;

  @NonNull
  public final MenuItemView lblWatchedLots;

  @NonNull
  public final ObservableScrollView scrollView;

  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected IconManager mIconManager;

  /**
   * The parameters follow alphabetical field order, and a subclass must pass each cast slot in
   * exactly this order. Eighteen of them are MenuItemView, so passing two of those in swapped
   * places would compile and bind the wrong views.
   */
  public MenuDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAlternativeUpcomingsAndRetailItemsBinding containerAlternativeUpcomingsAndRetailItems,
      LinearLayout containerMenuDrawer, LinearLayout layoutSchedulePickup, MenuItemView lblAboutUs,
      MenuItemView lblAuctionResults, TextView lblAuctionsHeader, MenuItemView lblBrowse,
      TextView lblBuildVersion, MenuItemView lblCalendar, MenuItemView lblDepartments,
      MenuItemView lblFlashAuctions, MenuItemView lblHelp, MenuItemView lblLogin,
      MenuItemView lblMyBids, MenuItemView lblMyPastBids, MenuItemView lblPriceGuide,
      MenuItemView lblRateUs, MenuItemView lblSchedulePickup, MenuItemView lblSell,
      MenuItemView lblTerms, MenuItemView lblUpcomingAuctions, MenuItemView lblWatchedArtists,
      MenuItemView lblWatchedLots, ObservableScrollView scrollView) {
    // The base class keeps the root view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAlternativeUpcomingsAndRetailItems = containerAlternativeUpcomingsAndRetailItems;
    this.containerMenuDrawer = containerMenuDrawer;
    this.layoutSchedulePickup = layoutSchedulePickup;
    this.lblAboutUs = lblAboutUs;
    this.lblAuctionResults = lblAuctionResults;
    this.lblAuctionsHeader = lblAuctionsHeader;
    this.lblBrowse = lblBrowse;
    this.lblBuildVersion = lblBuildVersion;
    this.lblCalendar = lblCalendar;
    this.lblDepartments = lblDepartments;
    this.lblFlashAuctions = lblFlashAuctions;
    this.lblHelp = lblHelp;
    this.lblLogin = lblLogin;
    this.lblMyBids = lblMyBids;
    this.lblMyPastBids = lblMyPastBids;
    this.lblPriceGuide = lblPriceGuide;
    this.lblRateUs = lblRateUs;
    this.lblSchedulePickup = lblSchedulePickup;
    this.lblSell = lblSell;
    this.lblTerms = lblTerms;
    this.lblUpcomingAuctions = lblUpcomingAuctions;
    this.lblWatchedArtists = lblWatchedArtists;
    this.lblWatchedLots = lblWatchedLots;
    this.scrollView = scrollView;
  }

  @Nullable
  public ColorManager getColorManager() {
    // Returns null until a ColorManager has been set.
    return mColorManager;
  }

  /**
   * The implementation decides which views a new ColorManager refreshes on the next bind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public IconManager getIconManager() {
    // Returns null until an IconManager has been set.
    return mIconManager;
  }

  public abstract void setIconManager(@Nullable IconManager iconManager);

  public static MenuDrawerBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Binds with the default component.
    return bind(view, null);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Goes to the overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MenuDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from menu_drawer.
    return (MenuDrawerBinding)bind(component, view, R.layout.menu_drawer);
  }

  @Deprecated
  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (MenuDrawerBinding)inflateInternal(inflater, R.layout.menu_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters of the drawer's root element are not applied.
    return (MenuDrawerBinding)inflateInternal(inflater, R.layout.menu_drawer, null, false, component);
  }
}
