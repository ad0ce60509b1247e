/*
 * Binds the jump-to-lot overlay. A full pass (bit 0x2, set by invalidateAll) loads the explanation
 * and title strings from resources and runs them through BrandingController.transformToHybridText.
 * A colour-manager change (bit 0x1), or a full pass, restyles the jump button's text colour and
 * background. setColorManager stores the manager, sets bit 0x1, notifies property 7 and requests a
 * rebind. executeBindings then snapshots and clears the flags under the lock before touching any
 * view. The root layout and the button are kept as private fields rather than exposed.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

public class ViewOverlayJumpToLotBindingImpl extends ViewOverlayJumpToLotBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the search image is found by id, into slot 4. The constructor casts slots 0 to 3 to the
   * root layout, title, explanation and button.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgSearch, 4);
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll sets it to 0x2 for the first
   * full pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout layoutRoot;

  @NonNull
  private final Button btnJump;

  public ViewOverlayJumpToLotBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewOverlayJumpToLotBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.lblExplanation.setTag(null);
    this.lblTitle.setTag(null);
    // The root and the button live only in this class. Their tags are cleared, just like those of
    // the two labels.
    this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.btnJump = (android.widget.Button) bindings[3];
    this.btnJump.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the next executeBindings reloads the texts and, through the
        // 0x3 mask, the button styling as well.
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
    // Returns false for any id other than 7 and leaves the manager unchanged.
    boolean variableSet = true;
    // 7 is the variable id of colorManager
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorManager colorManager = mColorManager;
    int colorManagerBtnTextColor = 0;
    ColorManager colorManager1 = mColorManager;

    if ((dirtyFlags & 0x3L) != 0) {
        if (colorManager != null) {
          colorManagerBtnTextColor = colorManager.getBtnTextColor();
        }
    }
    // Example: after setColorManager alone the flags are 0x1, and 0x1 & 0x2 is 0, so the texts are
    // not reloaded. Only the first pass or an invalidateAll reloads them.
    if ((dirtyFlags & 0x2L) != 0) {
        String explanation = this.lblExplanation.getResources().getString(R.string.overlay_jump_to_lot);
        BaseApplication.getAppInstance().getBrandingController();
        this.lblExplanation.setText(BrandingController.transformToHybridText(explanation));
        String title = this.lblTitle.getResources().getString(R.string.overlay_title_jump_to_lot);
        BaseApplication.getAppInstance().getBrandingController();
        this.lblTitle.setText(BrandingController.transformToHybridText(title));
    }
    // With a null manager, the button's text colour becomes 0 (transparent) and the background
    // adapter receives null. This happens both on the first pass and whenever the manager is
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnJump.setTextColor(colorManagerBtnTextColor);
      com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnJump, colorManager1, null);
    }
  }
}
