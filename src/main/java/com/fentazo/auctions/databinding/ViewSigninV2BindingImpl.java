/*
 * Binds the second sign-in layout, where only the login button reacts to the ColorManager.
 * setColorManager stores the manager, sets dirty bit 0x1, notifies property 7 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings sets the button's text color and background
 * when either bit is set, and never changes the inputs.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewSigninV2BindingImpl extends ViewSigninV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two inputs and the forgot-password view are found by id in slots 2–4. Only the login
        // button is found by tag, in slot 1.
        sViewsWithIds.put(R.id.txtEmail, 2);
        sViewsWithIds.put(R.id.txtPassword, 3);
        sViewsWithIds.put(R.id.btnForgotPassword, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSigninV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, login 1, email 2, password 3, forgot-password 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSigninV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The login button takes slot 1 here, unlike the other sign-in binding. The email and
        // password follow in slots 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        // Only the login button and the root had binding tags, so only their tags are cleared.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The force-all bit makes the next executeBindings restyle the button even if no
                // manager was ever set.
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
        // 7 is the variable id of colorManager
        if (7 == variableId) {
            // A value for id 7 must be a ColorManager or the cast throws. Any other id returns
            // false.
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        // Stores the manager first so that the rebind requested below reads the new value.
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
        // Defaults to 0, the transparent color int, which is used when the manager is null.
        int colorManagerGetBtnTextColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // For example, flags 0x2 from invalidateAll with a null manager skip the getter and leave
        // the color at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colorManager != null) {
                    // read colorManager.getBtnTextColor()
                    colorManagerGetBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        // Only the login button is restyled. The inputs here receive no tint.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setTextColor(colorManagerGetBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnLogin, colorManager, "TYPE_COLOR_LOGIN_REGISTER_BUTTON");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
