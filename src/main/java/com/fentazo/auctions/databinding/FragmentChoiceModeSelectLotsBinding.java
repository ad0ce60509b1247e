/*
 * Declares the binding for the lot-selection layout. Public final fields expose its buttons,
 * cards, checkbox, list, overlay, loader and text views, plus two nested bindings for the included
 * bid-and-timer and total-price layouts. It declares no variables of its own. The inflate
 * overloads build a new tree from R.layout.fragment_choice_mode_select_lots and the bind overloads
 * wrap an existing one. The shorter forms pass a null component to the deprecated forms, which do
 * the work.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unused")
public abstract class FragmentChoiceModeSelectLotsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnNotInterested;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Button btnUnselectAll;

  @NonNull
  public final CardView cardBtnSelectAll;

  @NonNull
  public final CardView cardBtnUnselectAll;

  @NonNull
  public final CheckBox cbAbsenteeBidLabel;

  /**
   * This is a nested binding for an included layout, not a view, so its views are reached through
   * its own fields.
   */
  @NonNull
  public final ViewChoiceModeSelectionBidAndTimerContainerBinding containerBidAndTimer;

  /**
   * Like containerBidAndTimer, it arrives already built from the subclass constructor, which also
   * makes this binding its container.
   */
  @NonNull
  public final ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerBelowList;

  @NonNull
  public final FrameLayout layoutListOverlay;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  @NonNull
  public final ConstraintLayout layoutYouWon;

  @NonNull
  public final RecyclerView listLots;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView textLotCount;

  @NonNull
  public final TextView textSelectLots;

  @NonNull
  public final TextView textYouWon;

  /**
   * Parameters follow the fields in alphabetical order, and the subclass passes array slots in
   * exactly this order. Several parameters share a type, such as the four Buttons, so a swapped
   * argument still compiles. Adding a view means changing both constructors.
   */
  public FragmentChoiceModeSelectLotsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, Button btnNotInterested, Button btnSelectAll,
      Button btnUnselectAll, CardView cardBtnSelectAll, CardView cardBtnUnselectAll,
      CheckBox cbAbsenteeBidLabel,
      ViewChoiceModeSelectionBidAndTimerContainerBinding containerBidAndTimer,
      ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice, View dividerBelowList,
      FrameLayout layoutListOverlay, ConstraintLayout layoutSelectAll,
      ConstraintLayout layoutYouWon, RecyclerView listLots, ProgressBar loader,
      TextView textLotCount, TextView textSelectLots, TextView textYouWon) {
    // _localFieldCount sizes the table of watched objects. The subclass passes 2, one for each
    // nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnNotInterested = btnNotInterested;
    this.btnSelectAll = btnSelectAll;
    this.btnUnselectAll = btnUnselectAll;
    this.cardBtnSelectAll = cardBtnSelectAll;
    this.cardBtnUnselectAll = cardBtnUnselectAll;
    this.cbAbsenteeBidLabel = cbAbsenteeBidLabel;
    this.containerBidAndTimer = containerBidAndTimer;
    this.containerTotalPrice = containerTotalPrice;
    this.dividerBelowList = dividerBelowList;
    this.layoutListOverlay = layoutListOverlay;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutYouWon = layoutYouWon;
    this.listLots = listLots;
    this.loader = loader;
    this.textLotCount = textLotCount;
    this.textSelectLots = textSelectLots;
    this.textYouWon = textYouWon;
  }

  @NonNull
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal as given. attachToRoot decides whether the new
    // tree is added to root or only takes its layout parameters.
    return ViewDataBinding.<FragmentChoiceModeSelectLotsBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_select_lots, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentChoiceModeSelectLotsBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_select_lots, null, false, component);
  }

  public static FragmentChoiceModeSelectLotsBinding bind(@NonNull View view) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentChoiceModeSelectLotsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so a view from any other layout makes this cast
    // fail.
    return (FragmentChoiceModeSelectLotsBinding)bind(component, view, R.layout.fragment_choice_mode_select_lots);
  }
}
