/*
 * Concrete binding for the credit-card registration layout. It maps the view tree into fields,
 * hosts the add-credit-card layout as a nested binding, and colors four things from one
 * ColorManager: the add-card button, the shipping-address switch, a themed background view and the
 * nested layout. setColorManager and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits and, if either is set, reapplies every color in one pass before
 * flushing the nested binding.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.numisbalt.R;

public class FragmentCreditCardRegBindingImpl extends FragmentCreditCardRegBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The container at slot 1 holds one include, placed at slot 5 of the 11-slot bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_add_credit_card"}, new int[] {5}, new int[] {R.layout.layout_add_credit_card});
        // Views found by id, with their slots; slots 0 to 4 are tagged views and slot 5 is the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblHeader, 6);
        sViewsWithIds.put(R.id.llBillingAddress, 7);
        sViewsWithIds.put(R.id.llBillingShipping, 8);
        sViewsWithIds.put(R.id.lblAddressLabel, 9);
        sViewsWithIds.put(R.id.addressView, 10);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final LayoutAddCreditCardBinding addCreditCardLayout;
    @NonNull
    private final View themedBackground;

    public FragmentCreditCardRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means the nested layout is not observed as a field, so its own
        // changes never reach onFieldChange; it is flushed through executeBindingsOn instead.
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Switch) bindings[3]
            );
        this.btnAddCard.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.addCreditCardLayout = (com.fentazo.auctions.databinding.LayoutAddCreditCardBinding) bindings[5];
        setContainedBinding(this.addCreditCardLayout);
        this.themedBackground = (android.view.View) bindings[2];
        this.themedBackground.setTag(null);
        this.registrationUseShippingAddress.setTag(null);
        setRootTag(root);
        // Starting from bit 0x2 makes the first pass apply colors even before any ColorManager is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; the nested binding is invalidated too, so it
                // repaints in the same pass.
                mDirtyFlags = 0x2L;
        }
        addCreditCardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while either this binding or the nested one still has work pending.
        if (addCreditCardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the ColorManager, the same id announced by notifyPropertyChanged below; any
        // other id yields false.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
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
            // Bit 0x1 marks the ColorManager as changed and is set under the lock executeBindings
            // uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addCreditCardLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;
        int colorManagerThemeColor = 0;

        // Mask 0x3 covers both bits, so a ColorManager change and a full invalidate take the same
        // path and every colored view is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ColorManager both colors stay 0, so the button text and the
                // background drawable become fully transparent. The null is still passed on to the
                // adapters and to the nested binding.
                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                    // read colorManager.themeColor
                    colorManagerThemeColor = colorManager.getThemeColor();
                }

                this.btnAddCard.setTextColor(colorManagerBtnTextColor);
                com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnAddCard, colorManager, null);
                this.addCreditCardLayout.setColorManager(colorManager);
                ViewBindingAdapter.setBackground(this.themedBackground, new ColorDrawable(colorManagerThemeColor));
                com.bumptech.glide.BrandingBindingAdapters.setSwitchTint(this.registrationUseShippingAddress, colorManager);
        }
        // Runs the nested layout's pending bindings on every pass, even when neither bit was set.
        executeBindingsOn(addCreditCardLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ColorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
