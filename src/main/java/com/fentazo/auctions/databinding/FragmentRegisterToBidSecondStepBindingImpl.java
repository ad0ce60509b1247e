/*
 * Binds the register-to-bid second-step screen, a scroll view whose inner linear layout holds a
 * preferred-payment-method include and an add-card include, to a single ColorManager variable.
 * Setters and child-change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later reads and clears those bits, recolours the register
 * button and both checkboxes, passes the same ColorManager to both included bindings, and then
 * runs their own pending bindings. The included bindings are also observed fields 0 and 1, so
 * their changes mark this binding dirty too.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegisterToBidSecondStepBindingImpl extends FragmentRegisterToBidSecondStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the bindings array that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both included layouts sit inside the view at slot 1, the inner LinearLayout, and their
        // bindings land in slots 5 and 6, which the private constructor casts to the two include
        // binding types.
        sIncludes.setIncludes(1, 
            new String[] {"view_preferred_payment_method", "view_bidder_registration_addcard"},
            new int[] {5, 6},
            new int[] { com.fentazo.auctions.numisbalt.R.layout.view_preferred_payment_method,
                    com.fentazo.auctions.numisbalt.R.layout.view_bidder_registration_addcard});
        // These views are found by resource id rather than by binding tag and take slots 7 to 10;
        // no expression in executeBindings touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.identificationReferencesView, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.identificationReferencesDesc, 8);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.registration_layout_terms, 9);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.registration_terms_message, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRegisterToBidSecondStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 11-slot array, and the private
        // constructor then unpacks it by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterToBidSecondStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, which
        // onFieldChange numbers 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (com.fentazo.auctions.ui.widget.IdentificationReferencesView) bindings[7]
            , (com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBinding) bindings[6]
            , (com.fentazo.auctions.databinding.ViewPreferredPaymentMethodBinding) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Registers each include as a child of this binding, so setLifecycleOwner, invalidateAll
        // and executeBindings can drive it from here.
        setContainedBinding(this.layoutAddCard);
        setContainedBinding(this.layoutPrefPaymentMethod);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.registrationBtnRegister.setTag(null);
        this.registrationCheckboxAge.setTag(null);
        this.registrationCheckboxTerms.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies every colour even though
        // no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; the 0xc mask in executeBindings includes it, so
                // a full invalidate reapplies every ColorManager-driven value.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so each is invalidated separately; otherwise
        // their next pass could skip stale values.
        layoutPrefPaymentMethod.invalidateAll();
        layoutAddCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include can have pending work while this binding's own flags are 0, so the children
        // are asked after the local check.
        if (layoutPrefPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (layoutAddCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the ColorManager; any other id returns false so the caller knows this
        // layout does not declare that variable.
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
            // Only marks bit 0x4; the views change later in executeBindings, not in this setter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so both includes observe with the owner this screen uses.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPrefPaymentMethod.setLifecycleOwner(lifecycleOwner);
        layoutAddCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which include reported a change: 0 is the payment-method
        // binding and 1 is the add-card binding.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPrefPaymentMethod((com.fentazo.auctions.databinding.ViewPreferredPaymentMethodBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAddCard((com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPrefPaymentMethod(com.fentazo.auctions.databinding.ViewPreferredPaymentMethodBinding LayoutPrefPaymentMethod, int fieldId) {
        // Only field id 0 marks the payment-method bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAddCard(com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBinding LayoutAddCard, int fieldId) {
        // Same rule as the payment-method handler, but it sets bit 0x2 for the add-card binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int registrationBtnRegisterTvTextColor = 0;

        // Example: setColorManager leaves flags at 0x4, and 0x4 & 0xc is non-zero, so this block
        // runs; a change from the add-card include leaves 0x2, and 0x2 & 0xc is 0, so it is
        // skipped. A null ColorManager leaves the text colour at 0.
        if ((dirtyFlags & 0xcL) != 0) {
            // read colorManager
        if (colorManager != null) {
            // read colorManager.getBtnTextColor()
            registrationBtnRegisterTvTextColor = colorManager.getBtnTextColor();
        }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The includes get the ColorManager here rather than through their own variable
            // wiring, so they follow this screen's colours.
            this.layoutAddCard.setColorManager(colorManager);
            this.layoutPrefPaymentMethod.setColorManager(colorManager);
            this.registrationBtnRegister.setTextColor(registrationBtnRegisterTvTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.registrationBtnRegister, colorManager, null);
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.registrationCheckboxAge, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.registrationCheckboxTerms, colorManager);
        }
        // The children run last so they apply the ColorManager they were just given.
        executeBindingsOn(layoutPrefPaymentMethod);
        executeBindingsOn(layoutAddCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPrefPaymentMethod
        flag 1 (0x2L): layoutAddCard
        flag 2 (0x4L): colorManager
        flag 3 (0x8L): null
    flag mapping end*/
}
