/*
 * Concrete binding for the live-now layout that maps three views without any id lookup, clears
 * their tags and tracks changes in a two-bit mask: 0x1 for the color manager and 0x2 for a full
 * refresh. On each pass with either bit set it paints the root background with the manager's
 * overlay color. Only on a full refresh does it fill both labels with HTML-parsed strings from
 * resources.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewLiveNowBindingImpl extends ViewLiveNowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id lookups are needed because all three views carry binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public ViewLiveNowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewLiveNowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the bottom label and slot 1 the top label.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLiveNowBottom.setTag(null);
    this.tvLiveNowTop.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit passes both the background check and the text check.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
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
      // Only the background depends on the manager, so this bit does not rebuild the label text.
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
    // Stays 0 when the manager is null, so the background becomes a ColorDrawable of color 0,
    // which is fully transparent.
    int colorManagerOverlayNow = 0;
    long dirtyFlagsAnd0x3L = dirtyFlags & 0x3L;

    if (dirtyFlagsAnd0x3L != 0) {
        if (colorManager != null) {
            // read colorManager.overlayNow
            colorManagerOverlayNow = colorManager.getOverlayNow();
        }
    }

    // Flags 0x1 repaint the background here but fail the 0x2 test below, so the labels keep their
    // text.
    if (dirtyFlagsAnd0x3L != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, new ColorDrawable(colorManagerOverlayNow));
    }
    // The labels depend only on resources, so they are set at the first pass and after each
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.tvLiveNowBottom, Html.fromHtml(this.tvLiveNowBottom.getResources().getString(R.string.label_now)));
      TextViewBindingAdapter.setText(this.tvLiveNowTop, Html.fromHtml(this.tvLiveNowTop.getResources().getString(R.string.label_live)));
    }
  }
}
