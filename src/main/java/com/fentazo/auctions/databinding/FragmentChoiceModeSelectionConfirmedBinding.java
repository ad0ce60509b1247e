/*
 * Declares the binding for the confirmed-selection layout. Its fields expose the continue button,
 * the header and list dividers, two confirmation texts, the lot list with its overlay, and a
 * nested binding for the included total-price layout. No variables are declared, so callers put
 * data on screen by working with these fields directly. The inflate and bind overloads create or
 * wrap a view tree of R.layout.fragment_choice_mode_selection_confirmed. The short forms pass a
 * null component to the deprecated long forms.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unused")
public abstract class FragmentChoiceModeSelectionConfirmedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  /**
   * This is the same nested binding type as on the lot-selection screen, so code written against
   * it works for both screens.
   */
  @NonNull
  public final ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice;

  @NonNull
  public final View dividerBelowHeader;

  @NonNull
  public final View dividerBelowList;

  @NonNull
  public final ConstraintLayout layoutConfirmed;

  @NonNull
  public final FrameLayout layoutListOverlay;

  @NonNull
  public final RecyclerView listLots;

  @NonNull
  public final TextView textConfirmed;

  @NonNull
  public final TextView textConfirmedSubtitle;

  /**
   * Parameters come in alphabetical field order. A subclass must pass its views in this order
   * because dividerBelowHeader and dividerBelowList are both View and the two confirmation texts
   * are both TextView, so a swap would still compile.
   */
  public FragmentChoiceModeSelectionConfirmedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue,
      ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice,
      View dividerBelowHeader, View dividerBelowList, ConstraintLayout layoutConfirmed,
      FrameLayout layoutListOverlay, RecyclerView listLots, TextView textConfirmed,
      TextView textConfirmedSubtitle) {
    // The subclass sets _localFieldCount, which tells the base class how many observed objects to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.containerTotalPrice = containerTotalPrice;
    this.dividerBelowHeader = dividerBelowHeader;
    this.dividerBelowList = dividerBelowList;
    this.layoutConfirmed = layoutConfirmed;
    this.layoutListOverlay = layoutListOverlay;
    this.listLots = listLots;
    this.textConfirmed = textConfirmed;
    this.textConfirmedSubtitle = textConfirmedSubtitle;
  }

  @NonNull
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters to the new
    // tree.
    return ViewDataBinding.<FragmentChoiceModeSelectionConfirmedBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_selection_confirmed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentChoiceModeSelectionConfirmedBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_selection_confirmed, null, false, component);
  }

  public static FragmentChoiceModeSelectionConfirmedBinding bind(@NonNull View view) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentChoiceModeSelectionConfirmedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the layout id picks which
    // binding class is built.
    return (FragmentChoiceModeSelectionConfirmedBinding)bind(component, view, R.layout.fragment_choice_mode_selection_confirmed);
  }
}
