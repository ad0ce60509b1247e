/*
 * Concrete cart product item binding that ties the included retail product binding into its own
 * bind cycle. mapBindings fills a 4-slot array: slot 0 is the ConstraintLayout root, slot 1 the
 * included binding, and slots 2 and 3 the spinner and the remove button. Invalidation, pending
 * checks and the lifecycle owner are passed on to the include, and a change it reports sets a
 * dirty bit here. The layout has no variables of its own, so executeBindings only clears the flags
 * and then runs the child's bindings.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.numisbalt.R;

public class ListItemCartProductBindingImpl extends ListItemCartProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to match the 4-slot array. Index 0, the root, holds one
        // include of list_item_retail_product, which goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"list_item_retail_product"}, new int[] {1}, new int[] {R.layout.list_item_retail_product});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerQuantity, 2);
        sViewsWithIds.put(R.id.buttonRemove, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemCartProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCartProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the include is observed as local field 0, which matches the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.fentazo.auctions.databinding.ListItemRetailProductBinding) bindings[1]
            , (android.widget.Spinner) bindings[2]
            );
        // Registers the include as a child binding so that its invalidations come back through
        // onFieldChange.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, used only to mark a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views refresh in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending work here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child's views follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.fentazo.auctions.databinding.ListItemRetailProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.fentazo.auctions.databinding.ListItemRetailProductBinding Include, int fieldId) {
        // 0 means all properties of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true marks the change as handled and leads to a rebind. Any fieldId other
            // than 0 returns false and is ignored.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because this layout binds no expressions of
            // its own.
            mDirtyFlags = 0;
        }
        // Runs the include's bindings if it has any pending.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
