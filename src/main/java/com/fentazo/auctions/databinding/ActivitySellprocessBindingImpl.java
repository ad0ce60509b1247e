/*
 * Binds the sell-process screen's views to a ColorManager so that the retry button takes its text
 * color and background from it. Setting the manager marks a dirty bit and schedules a rebind, and
 * executeBindings later reads and clears those bits and applies the colors. Each bit is set and
 * cleared under the instance lock, so a setter running during a binding pass leaves its bit for
 * the next pass. Only the retry button depends on the manager; the other views are looked up once
 * and exposed through the base class.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ActivitySellprocessBindingImpl extends ActivitySellprocessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bit 0x1 means the color manager changed and bit 0x2 means a full rebind. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
      sIncludes = null;
      // Views with these ids fill slots 2 to 7 of the bindings array. Slots 0 and 1 are not listed
      // here, so mapBindings finds the root and the retry button by their binding tags instead.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.fragment, 2);
      sViewsWithIds.put(R.id.containerProgress, 3);
      sViewsWithIds.put(R.id.progressBar, 4);
      sViewsWithIds.put(R.id.lblProgress, 5);
      sViewsWithIds.put(R.id.containerError, 6);
      sViewsWithIds.put(R.id.lblError, 7);
    }

    public ActivitySellprocessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 8 is the size of the bindings array, one slot for each view indexed from 0 to 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySellprocessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
        0
          , (android.widget.Button) bindings[1]
          , (android.widget.FrameLayout) bindings[6]
          , (android.widget.RelativeLayout) bindings[3]
          , (android.widget.FrameLayout) bindings[2]
          , (android.widget.TextView) bindings[7]
          , (android.widget.TextView) bindings[5]
          , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[4]
          );
      // Clears the binding tags that mapBindings used to find these two views, once they are
      // resolved.
      this.btnRetry.setTag(null);
      this.rootLayout = (android.widget.FrameLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, so any earlier pending bits collapse into the single
          // full-rebind bit.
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
        // Only variable id 7 is accepted. Any other id returns false so the caller knows this
        // binding has no such variable.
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
            // The bit is set before the notify and rebind calls so that the scheduled pass sees
            // the change.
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
            // Takes a copy of the flags and clears them in one locked step. A change made during
            // this pass then sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        // The mask 0x3 matches either a manager change or a full rebind. For example, after
        // setColorManager alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the color is
        // applied. With a null manager the text color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colorManager != null) {
                    // read ColorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRetry.setTextColor(colorManagerBtnTextColor);
            // The manager, which may be null, goes to a binding adapter for the button background.
            // A null third argument is passed with it.
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnRetry, colorManager, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
