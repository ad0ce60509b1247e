/*
 * Concrete binding for view_profile that finds its views in a slot array, keeps one word of dirty
 * flags guarded by the instance lock, and colours the name label. setColorManager ORs in flag 1
 * and invalidateAll sets flag 2; each then requests a rebind. executeBindings copies and clears
 * the flags under the lock, and if either flag is set it applies the manager's theme colour to
 * lblName. The static sViewsWithIds table maps layout ids to the slots that the constructor casts
 * into the base class fields.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewProfileBindingImpl extends ViewProfileBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 means the colour manager changed, value 2 means a full invalidate, and 0 means no
     * work is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots from root: slot 0 is the root layout, slot 1 the name label,
        // and slots 2 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: lblEmail comes from slot 8 and lblName from slot 1,
        // so these indices must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[9], (View) bindings[2], (View) bindings[3],
                (View) bindings[6], (View) bindings[5], (View) bindings[4], (TextView) bindings[11]);
        // Every bit is set here, but invalidateAll below replaces this with 2.
        this.mDirtyFlags = -1;
        // Only the root and the name label carry binding tags; the other views are found by id.
        this.lblName.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized (this) {
            // OR keeps any pending full invalidate, so after invalidateAll the flags go from 2 to
            // 3.
            this.mDirtyFlags |= 1;
        }

        // 7 is the variable id that setVariable also matches.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
    	boolean handled = true;
        if (7 == variableId) {
            this.setColorManager((ColorManager) variable);
        } else {
        	// Any other id reports false, so the caller knows this layout has no such variable.
        	handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so a change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ColorManager colorManager = this.mColorManager;
        // Mask 3 covers both flags; for example, flags 2 give 2 & 3 = 2, which is non-zero and so
        // recolours the label.
        long dirtyFlagsOrMask = dirtyFlags & 3;
        int textColor = 0;
        if (dirtyFlagsOrMask != 0L) {
            // With a null manager textColor stays 0, a fully transparent ARGB colour.
            if (colorManager != null) {
                textColor = colorManager.getThemeColor();
            }
        }

        if (dirtyFlagsOrMask != 0L) {
            this.lblName.setTextColor(textColor);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_option_account_info, 2);
        sViewsWithIds.put(R.id.profile_option_change_password, 3);
        sViewsWithIds.put(R.id.profile_option_shipping, 4);
        sViewsWithIds.put(R.id.profile_option_saved_searches, 5);
        sViewsWithIds.put(R.id.profile_option_delete_account, 6);
        sViewsWithIds.put(R.id.profile_label_email, 7);
        sViewsWithIds.put(R.id.lblEmail, 8);
        sViewsWithIds.put(R.id.profile_label_phone, 9);
        sViewsWithIds.put(R.id.lblPhone, 10);
        sViewsWithIds.put(R.id.tvSettingTitle, 11);
    }
}
