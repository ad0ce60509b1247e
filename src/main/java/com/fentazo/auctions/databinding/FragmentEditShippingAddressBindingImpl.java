/*
 * Binds the edit-shipping-address layout, which wraps an included address layout with its own
 * binding. The save button is colored from colorManager. Both colorManager and
 * configurationManager are passed to the included binding. Each setter sets its own dirty bit, and
 * invalidateAll sets the redraw bit and also invalidates the child. executeBindings applies only
 * the groups whose bits are set and then runs the child's pending bindings right away, so parent
 * and child update in the same pass.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentEditShippingAddressBindingImpl extends FragmentEditShippingAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the ScrollView, 1 the LinearLayout, 2 the save button and 3 the
        // included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view in slot 1, and its binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_shipping_address"},
            new int[] {3},
            new int[] {R.layout.layout_edit_shipping_address});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.fentazo.auctions.databinding.LayoutEditShippingAddressBinding mboundView11;

    public FragmentEditShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, every view here is found by tag or as an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEditShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.editShippingAddressSave.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.fentazo.auctions.databinding.LayoutEditShippingAddressBinding) bindings[3];
        // Registers the child with this binding so it is bound together with this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the redraw bit, and it appears in both masks 0x6 and 0x5 below, so a
                // full invalidate refreshes both groups.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the child is dirty, even if this binding's flags are
        // zero.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of configurationManager, 7 that of colorManager
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so this setter alone never recolors the save
            // button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 is tested by mask 0x6; setting only colorManager gives flags 0x2, 0x2 & 0x5
            // = 0, and configurationManager is not pushed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so anything it observes follows this fragment's
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were registered (count 0), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        // Mask 0x6 is the colorManager bit or the redraw bit; with a null colorManager the text
        // color stays 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.editShippingAddressSave.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.editShippingAddressSave, colorManager, null);
            // The child's setter sets its own dirty bit; the executeBindingsOn call below then
            // applies it.
            this.mboundView11.setColorManager(colorManager);
        }
        // Mask 0x5 is the configurationManager bit or the redraw bit; setConfigurationManager
        // alone gives 0x1 & 0x5 = 1, so the value is passed on.
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView11.setConfigurationManager(configurationManager);
        }
        // Runs the child's pending bindings now, after both values have been passed down, rather
        // than on a later frame.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationManager
        flag 1 (0x2L): colorManager
    flag mapping end*/
}
