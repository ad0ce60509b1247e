/*
 * Binds the empty-state layout, whose root is a ScrollView, to a color manager and an icon
 * manager. The constructor maps the layout's views into an eight-slot array and hands them to the
 * parent. It then marks everything dirty so that the first rebind paints the action button.
 * Setting the color manager raises a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits under the object lock and styles the button outside it.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewEmptyLayoutBindingImpl extends ViewEmptyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // action button, are not listed here and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutEmpty, 2);
        sViewsWithIds.put(R.id.imgBackground, 3);
        sViewsWithIds.put(R.id.imgIndicator, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
        sViewsWithIds.put(R.id.lblAction, 6);
        sViewsWithIds.put(R.id.lblExplanation, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ViewEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the action button at 1 and the six id-mapped views at 2
        // through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tag that was used to find the button during mapping.
        this.btnAction.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 rather than ORing it in. 0x4 is the full-refresh
                // bit, and executeBindings' 0x5 mask includes it.
                mDirtyFlags = 0x4L;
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
        // Id 7 is the id that notifyPropertyChanged announces for the color manager. Any id other
        // than 7 or 12 returns false, so the caller knows the variable was not taken.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x1 marks the color manager as changed. ORing keeps any refresh bit that is
            // already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorManagerBtnTextColorGetBtnTextColorColorManager = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Mask 0x5 joins the color-manager bit 0x1 and the refresh bit 0x4. Right after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the button is styled even with
        // no manager set.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null manager the text color stays 0, which as an ARGB int is fully
                // transparent.
                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColorGetBtnTextColorColorManager = colorManager.getBtnTextColor();
                }

                    this.btnAction.setTextColor(colorManagerBtnTextColorGetBtnTextColorColorManager);
                    // Passes the manager, which may be null, to the branding adapter for the
                    // button background. The third argument is null.
                    com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnAction, colorManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
