/*
 * Implements the lot-selection binding and owns the bindings of its two included layouts. The
 * constructor maps the view tree into 20 slots, makes itself the container of both nested bindings
 * and marks all state dirty. mDirtyFlags uses bit 0 and bit 1 for changes in the nested bindings
 * and bit 2 for a full invalidation, but only bit 2 changes anything here, by setting the subtitle
 * text. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * both nested bindings, so the three behave as one unit.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unchecked")
public class FragmentChoiceModeSelectLotsBindingImpl extends FragmentChoiceModeSelectLotsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // setIncludes marks slot 1, the inner ConstraintLayout, as the parent of the two included
    // layouts, which take slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, new String[] {"view_choice_mode_selection_bid_and_timer_container", "view_choice_mode_selection_total_price_container"},
        new int[] {3, 4},
        new int[] { com.fentazo.auctions.numisbalt.R.layout.view_choice_mode_selection_bid_and_timer_container, com.fentazo.auctions.numisbalt.R.layout.view_choice_mode_selection_total_price_container});
    sViewsWithIds = new SparseIntArray();
    // Views referenced only by id take slots 5 to 19. Slots 0 to 4 are the root, the inner layout,
    // textSelectLots and the two includes.
    sViewsWithIds.put(R.id.layoutYouWon, 5);
    sViewsWithIds.put(R.id.textYouWon, 6);
    sViewsWithIds.put(R.id.layoutSelectAll, 7);
    sViewsWithIds.put(R.id.textLotCount, 8);
    sViewsWithIds.put(R.id.cardBtnSelectAll, 9);
    sViewsWithIds.put(R.id.btnSelectAll, 10);
    sViewsWithIds.put(R.id.cardBtnUnselectAll, 11);
    sViewsWithIds.put(R.id.btnUnselectAll, 12);
    sViewsWithIds.put(R.id.cb_absentee_bid_label, 13);
    sViewsWithIds.put(R.id.listLots, 14);
    sViewsWithIds.put(R.id.layoutListOverlay, 15);
    sViewsWithIds.put(R.id.divider_below_list, 16);
    sViewsWithIds.put(R.id.btnNotInterested, 17);
    sViewsWithIds.put(R.id.btnAction, 18);
    sViewsWithIds.put(R.id.loader, 19);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  // state
  private long mDirtyFlags = -1L;
  public FragmentChoiceModeSelectLotsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size must be the highest slot plus one: 19 + 1 = 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentChoiceModeSelectLotsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two watched local fields: id 0 for containerBidAndTimer and id 1 for containerTotalPrice,
    // matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[17]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.CheckBox) bindings[13]
        , (com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBinding) bindings[3]
        , (com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding) bindings[4]
        , (android.view.View) bindings[16]
        , (android.widget.FrameLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    // As the container, this binding receives the rebind requests of both nested bindings, so one
    // pass updates all three.
    setContainedBinding(this.containerBidAndTimer);
    setContainedBinding(this.containerTotalPrice);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // textSelectLots takes a binding expression, so its tag is cleared along with the two layouts'
    // tags.
    this.textSelectLots.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone drives the subtitle update. The nested bindings are invalidated directly
        // below, not through bits 0 and 1.
        mDirtyFlags = 0x4L;
    }
    containerBidAndTimer.invalidateAll();
    containerTotalPrice.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding counts as pending here, because executeBindings also
    // runs theirs.
    if (containerBidAndTimer.hasPendingBindings()) {
        return true;
    }
    if (containerTotalPrice.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The nested bindings get the same owner so that any LiveData in their own expressions is
    // observed with this lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    containerBidAndTimer.setLifecycleOwner(lifecycleOwner);
    containerTotalPrice.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeContainerBidAndTimer((com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBinding) object, fieldId);
        case 1 :
            return onChangeContainerTotalPrice((com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerBidAndTimer(com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBinding ContainerBidAndTimer, int fieldId) {
    // Only field id 0 sets the flag. Any other id is ignored and reported as unhandled by
    // returning false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContainerTotalPrice(com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding ContainerTotalPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String textSelectLotsResourcesGetStringYouWonSubtitle = null;

    // Runs only after invalidateAll sets bit 2. Nested changes set bits 0 or 1 and do not reload
    // this string, so the resource is read once per full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        // read resources 
        textSelectLotsResourcesGetStringYouWonSubtitle = com.fentazo.auctions.automation.BrandingController.transformToHybridText(this.textSelectLots.getResources().getString(R.string.you_won_subtitle));

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSelectLots, textSelectLotsResourcesGetStringYouWonSubtitle);
    }
    // The nested bindings run after this binding's own updates on every pass, whatever the flags,
    // so their pending changes are applied even when this binding had none.
    executeBindingsOn(containerBidAndTimer);
    executeBindingsOn(containerTotalPrice);
  }
}
// flag mapping
//   flag 0 (0x1L): containerBidAndTimer
//   flag 1 (0x2L): containerTotalPrice
//   flag 2 (0x4L): null
// flag mapping end
