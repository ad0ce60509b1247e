/*
 * Concrete binding for row_past_auction_item with two bound expressions, both text colors from
 * ColorManager: lblBidCount takes getUpcomingItemListSecondaryColor() and lblLotCount takes
 * getUpcomingItemListColor(). mDirtyFlags is guarded by synchronized(this). setColorManager sets
 * bit 0x1 and invalidateAll sets bit 0x2, and executeBindings snapshots and clears them and then
 * recolors both labels together when either bit was set. The constructor maps the views by slot,
 * clears binding tags and invalidates everything, so the first pass always runs.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

@SuppressWarnings("all")
public class RowPastAuctionItemBindingImpl extends RowPastAuctionItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auctionBadge, 4);
    sViewsWithIds.put(R.id.imgThumbnail, 5);
    sViewsWithIds.put(R.id.lblTitle, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.imgAuctionType, 8);
    sViewsWithIds.put(R.id.lblAuctionType, 9);
    sViewsWithIds.put(R.id.lblDescription, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public RowPastAuctionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length needed for the slot indices 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RowPastAuctionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must line up with sViewsWithIds and the tagged views; for example lblBidCount is
    // slot 3 and lblLotCount is slot 2.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (RelativeLayout) bindings[1]
        , (View) bindings[7]
        , (ImageView) bindings[8]
        , (NetworkImageView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        );
    // content and the two count labels were located by tag; their tags are cleared now that the
    // views are mapped.
    this.content.setTag(null);
    this.lblBidCount.setTag(null);
    this.lblLotCount.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with only the invalidate bit.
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
    // 7 matches the id used in notifyPropertyChanged below. Other ids report false.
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
      // Setting the bit under the lock means the change survives a concurrent executeBindings that
      // is clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every call returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags atomically, so later changes trigger a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorManager colorManager = mColorManager;
    int colorManagerGetUpcomingItemListSecondaryColor = 0;
    int colorManagerGetUpcomingItemListColor = 0;

    // Both colors are read in one step and applied in one step. A changed manager therefore always
    // updates both labels, never just one.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null manager both colors stay 0 and both labels get text color 0.
        if (colorManager != null) {
            // read colorManager.getUpcomingItemListSecondaryColor()
            colorManagerGetUpcomingItemListSecondaryColor = colorManager.getUpcomingItemListSecondaryColor();
            // read colorManager.getUpcomingItemListColor()
            colorManagerGetUpcomingItemListColor = colorManager.getUpcomingItemListColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after setColorManager on a fresh binding, dirtyFlags is 0x3, so both setTextColor
      // calls run.
      this.lblBidCount.setTextColor(colorManagerGetUpcomingItemListSecondaryColor);
      this.lblLotCount.setTextColor(colorManagerGetUpcomingItemListColor);
    }
  }
  /**
   * The constructor's invalidateAll replaces this all-ones value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): colorManager
      flag 1 (0x2L): null
    flag mapping end*/
}
