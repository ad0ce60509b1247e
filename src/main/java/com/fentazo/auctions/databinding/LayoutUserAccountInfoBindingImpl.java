/*
 * Binds the user account info layout, whose root is a ScrollView, to two variables: a
 * ConfigurationManager and a ColorManager. The public constructor collects the views into a
 * 15-slot array through mapBindings, and the private constructor casts those slots into the base
 * class fields. Each setter stores its variable, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the instance lock and refreshes
 * only the views whose inputs changed: the text color of accountInfoAddCCard and the label on
 * accountInfoShippingAddress.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class LayoutUserAccountInfoBindingImpl extends LayoutUserAccountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout ID to its slot in the bindings array, using slots 3 to 14. Slot 0 is
        // the root ScrollView, and slots 1 and 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_info_edit_user_information, 3);
        sViewsWithIds.put(R.id.account_info_user_name, 4);
        sViewsWithIds.put(R.id.account_info_edit_shipping_address_layout, 5);
        sViewsWithIds.put(R.id.account_info_edit_shipping_address, 6);
        sViewsWithIds.put(R.id.account_info_city_and_street, 7);
        sViewsWithIds.put(R.id.account_info_zip, 8);
        sViewsWithIds.put(R.id.account_info_state, 9);
        sViewsWithIds.put(R.id.account_info_country, 10);
        sViewsWithIds.put(R.id.account_info_add_c_card_layout, 11);
        sViewsWithIds.put(R.id.account_info_add_c_card_header, 12);
        sViewsWithIds.put(R.id.account_info_card_list, 13);
        sViewsWithIds.put(R.id.identificationReferencesView, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutUserAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 must be one more than the highest slot used, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutUserAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fentazo.auctions.ui.widget.ExpandedGridView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.fentazo.auctions.ui.widget.IdentificationReferencesView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them once they are bound.
        this.accountInfoAddCCard.setTag(null);
        this.accountInfoShippingAddress.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame binds both views, even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks in executeBindings (0x4 & 0x6 = 4 and 0x4 & 0x5
                // = 4), so one invalidation refreshes both views.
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
        // IDs 8 and 7 match the IDs these setters pass to notifyPropertyChanged. Any other ID
        // returns false so the caller knows the variable is not part of this layout.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copies and clears the flags inside the lock. A setter that runs during the bind then
            // sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, after only setColorManager the flags are 0x2: 0x2 & 0x6 is nonzero, so
            // the color is applied, and 0x2 & 0x5 is 0, so the address label is skipped. A null
            // ColorManager gives 0, which is a fully transparent ARGB color.
            int btnTextColor = colorManager != null ? colorManager.getBtnTextColor() : 0;
            this.accountInfoAddCCard.setTextColor(btnTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when bit 0x1 (a new configurationManager) or 0x4 (full invalidation) is set,
            // and may pass a null configurationManager.
            com.bumptech.glide.BrandingBindingAdapters.setHomeAddressLabel(this.accountInfoShippingAddress, configurationManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationManager
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
