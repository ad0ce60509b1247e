/*
 * Concrete binding for row_lot_item_premium that locates the layout's views by index and keeps one
 * bound expression: lblTimeLeft's text color, taken from ColorManager.getJoinAuctionColor(). Its
 * state is the bit set mDirtyFlags, which is guarded by synchronized(this). setColorManager sets
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears both, then recolors
 * the label if either was set. Setters only request a rebind; the color changes when the library
 * later runs executeBindings.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

@SuppressWarnings("all")
public class RowLotItemPremiumBindingImpl extends RowLotItemPremiumBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lotRow, 2);
    // This is the same R class as the import, written out in full.
    sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.content, 3);
    sViewsWithIds.put(R.id.imgThumbnail, 4);
    sViewsWithIds.put(R.id.overlayThumbnail, 5);
    sViewsWithIds.put(R.id.title_container, 6);
    sViewsWithIds.put(R.id.lblLotNumber, 7);
    sViewsWithIds.put(R.id.imgWatchIndicator, 8);
    sViewsWithIds.put(R.id.lblTitle, 9);
    sViewsWithIds.put(R.id.lblArtist, 10);
    sViewsWithIds.put(R.id.lblReserveMet, 11);
    sViewsWithIds.put(R.id.lblEstimate, 12);
    sViewsWithIds.put(R.id.lblStartingPrice, 13);
    sViewsWithIds.put(R.id.lblBid, 14);
    sViewsWithIds.put(R.id.fakeRow, 15);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public RowLotItemPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the length of the bindings array, covering the slot indices 0 to 15 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private RowLotItemPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot assigned in sViewsWithIds; for example content is slot 3 and
    // fakeRow is slot 15. The order of arguments must match the parent constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[15]
        , (NetworkImageView) bindings[4]
        , (ImageView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[2]
        , (OverlayView) bindings[5]
        , (RelativeLayout) bindings[6]
        );
    // These two views were located through their binding tags. Clearing the tags once the views
    // are mapped frees them for other use.
    this.lblTimeLeft.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so that the first executeBindings applies a color even if no
    // ColorManager has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces the all-ones starting value with just 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id that setColorManager passes to notifyPropertyChanged. Any other id returns false
    // and leaves the binding unchanged.
    if (7 == variableId) {
      setColorManager((ColorManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColorManager(@Nullable ColorManager ColorManager) {
    this.mColorManager = ColorManager;
    synchronized(this) {
      // Setting the bit under the lock means the change cannot be lost to an executeBindings that
      // is clearing the flags at the same moment.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The binding passed 0 observed fields to its parent, so no field change is ever handled
      // here.
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags happen in one locked step, so a change arriving after this
      // point sets fresh bits and leads to its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorManager colorManager = mColorManager;
    int colorManagerGetJoinAuctionColor = 0;

    // Example: after construction followed by setColorManager, dirtyFlags is 0x2 | 0x1 = 0x3; 0x3
    // & 0x3 is nonzero, so the color is read and applied.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null manager the value stays 0, and lblTimeLeft gets text color 0.
        if (colorManager != null) {
            // read colorManager.getJoinAuctionColor()
            colorManagerGetJoinAuctionColor = colorManager.getJoinAuctionColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.lblTimeLeft.setTextColor(colorManagerGetJoinAuctionColor);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
   * binding pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): colorManager
      flag 1 (0x2L): null
    flag mapping end*/
}
