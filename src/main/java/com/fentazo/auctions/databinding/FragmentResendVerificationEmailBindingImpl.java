/*
 * Concrete binding for the resend-verification screen: after the views are mapped, only the logo
 * ImageView is ever updated, using the current IconManager. setIconManager and invalidateAll set
 * bits in mDirtyFlags under this object's monitor and request a rebind. executeBindings then
 * copies and clears those bits and passes the logo view and the manager, which may be null, to
 * BrandingBindingAdapters.setLoginLogo. The four TextViews are only located, never written by this
 * class.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentResendVerificationEmailBindingImpl extends FragmentResendVerificationEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text views have no expressions and are found by id into slots 2 to 5; the logo at
        // slot 1 is found by its binding tag.
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvTenantContactHeader, 3);
        sViewsWithIds.put(R.id.tvClientContactNumber, 4);
        sViewsWithIds.put(R.id.tvClientEmailAddress, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentResendVerificationEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root ScrollView, the logo, the message, the header, the contact number
        // and the email.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentResendVerificationEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag used to locate the logo.
        this.signinAppLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so the next executeBindings applies the logo even when no
                // IconManager has been set.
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
        // Only id 12 is mapped; any other variable is rejected with false.
        if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared while holding the lock, so a later setter starts a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        // Example: 0x1 from setIconManager or 0x2 from invalidateAll, each ANDed with 0x3, is
        // nonzero, so either one refreshes the logo.
        if ((dirtyFlags & 0x3L) != 0) {

            // read iconManager
            com.bumptech.glide.BrandingBindingAdapters.setLoginLogo(this.signinAppLogo, iconManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): iconManager
        flag 1 (0x2L): null
    flag mapping end*/
}
