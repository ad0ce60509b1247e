/*
 * Colors the toolbar's background from a ColorManager. setColorManager sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then copies and clears the flags under the lock and, if bit
 * 0x1 or the full-rebind bit 0x2 is set, sets the toolbar background to the manager's toolbar
 * color. The two content frames are only resolved and exposed here, and never bound.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ActivityToolbarBindingImpl extends ActivityToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 for the color manager and 0x2 for a full rebind. The starting value of -1 is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
      sIncludes = null;
      // The root content frame fills slot 2 and the crouton container fills slot 3. The root at
      // slot 0 and the toolbar at slot 1 are found by their tags.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.root_content, 2);
      sViewsWithIds.put(R.id.croutonContainer, 3);
    }

    public ActivityToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Four slots, indexed 0 to 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
        0
          , (android.widget.FrameLayout) bindings[3]
          , (android.widget.FrameLayout) bindings[2]
          , (androidx.appcompat.widget.Toolbar) bindings[1]
          );
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.toolbar.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, so pending bits reduce to the full-rebind bit, which the mask
          // 0x3 in executeBindings still matches.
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
        // Only id 7 is handled. Any other id returns false.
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
            // Copying and clearing together means that a setter call racing with this pass sets a
            // new bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerToolbarColor = 0;

        // For example, the flags 0x2 from the constructor give 0x2 & 0x3 nonzero, so the first
        // pass always colors the toolbar, even with a null manager.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colorManager != null) {
                    // read ColorManager.toolbarColor
                    colorManagerToolbarColor = colorManager.getToolbarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null manager leaves the color at 0, so the background is set to a ColorDrawable of
            // 0.
            ViewBindingAdapter.setBackground(this.toolbar, new ColorDrawable(colorManagerToolbarColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
