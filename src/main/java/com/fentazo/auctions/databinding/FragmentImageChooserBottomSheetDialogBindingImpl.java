/*
 * Connects the camera and gallery text views of this layout to one click listener supplied by the
 * caller. setOnclick, or setVariable with the matching id, stores the listener, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock and, if any are set, hands the same listener to both views. The constructor ends with
 * invalidateAll, so a first pass runs even before any listener has been set.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

/**
 * Binding for the fragment_image_chooser_bottom_sheet_dialog layout: both choices, camera and
 * gallery, report their clicks to the onclick listener.
 */
public class FragmentImageChooserBottomSheetDialogBindingImpl extends FragmentImageChooserBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slots 1 and 2 are the ones the
        // private constructor casts to the two text views, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCamera, 1);
        sViewsWithIds.put(R.id.tvGallery, 2);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentImageChooserBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentImageChooserBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clearing the root's tag and then storing this binding on it lets the binding be found
        // again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x2 is left. That bit still passes the
                // 0x3 test in executeBindings, so a full rebind runs with the current listener,
                // even if it is null.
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
        // Only this id is handled; any other id returns false and changes nothing. A value of the
        // wrong type under this id throws ClassCastException.
        if (14 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x1 records that the listener changed; the views themselves are only updated
            // when executeBindings runs after the requested rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // The snapshot and the reset happen together under the lock, so a setter running at
            // the same time lands either in this pass or as a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // Either bit triggers the update. For example, flags of 0x2 after construction give 0x2 &
        // 0x3 = 2, so both views receive the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCamera.setOnClickListener(onclick);
            this.tvGallery.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
