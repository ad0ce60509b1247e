/*
 * Paints the sliding tab strip of the user auction bids screen with the ColorManager's toolbar
 * color. setColorManager sets dirty bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the lock and repaints the tabs when bit 0x1 or the full-rebind bit 0x2 is
 * set. The fragment frame is resolved by id and exposed, but nothing binds it.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ActivityUserAuctionBidsBindingImpl extends ActivityUserAuctionBidsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 for the color manager and 0x2 for a full rebind. All bits are set until the
     * constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Only the fragment frame is located by id, at slot 2. The root at slot 0 and the tabs at
      // slot 1 come from their binding tags.
      sViewsWithIds.put(R.id.fragment, 2);
    }

    public ActivityUserAuctionBidsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots, indexed 0 to 2, matching the casts in the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUserAuctionBidsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
        0
          , (android.widget.FrameLayout) bindings[2]
          , (com.fentazo.auctions.ui.widget.FixedSlidingTabLayout) bindings[1]
          );
      this.rootLayout = (android.widget.LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.slidingTabs.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
        // Id 7 is the only variable accepted. Other ids return false.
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
            // Copying and clearing under one lock keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerToolbarColor = 0;

        // The tabs reuse the toolbar color, not a color of their own. For example, after
        // setColorManager the flags are 0x1, and 0x1 & 0x3 is nonzero, so the color is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colorManager != null) {
                    // read ColorManager.toolbarColor
                    colorManagerToolbarColor = colorManager.getToolbarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null manager the tabs get a ColorDrawable of 0.
            ViewBindingAdapter.setBackground(this.slidingTabs, new ColorDrawable(colorManagerToolbarColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
