/*
 * Concrete binding for view_sellprocess_contact that tints the phone input from a colour manager.
 * A dirty-flag word guarded by the instance lock records a new manager as 1 and a full invalidate
 * as 2, and each change requests a rebind. executeBindings clears the flags and, when either flag
 * was set, passes the manager to the input tint adapter.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewSellprocessContactBindingImpl extends ViewSellprocessContactBinding {
	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final LinearLayout mboundView0;

	public ViewSellprocessContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: 0 is the root layout, 1 is the tagged phone input, and 2 is the email label
		// found through sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ViewSellprocessContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The email label comes from slot 2 and the phone input from slot 1, which is the reverse
		// of the parameter order.
		super(bindingComponent, root, 0, (TextView) bindings[2], (EditText) bindings[1]);
		this.mDirtyFlags = -1;
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Only the root and the phone input carry binding tags.
		this.txtPhoneNumber.setTag(null);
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
			// OR keeps a pending full invalidate, so flags 2 become 3.
			this.mDirtyFlags |= 1;
		}

		// 7 matches the id that setVariable accepts.
		this.notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		if (7 == variableId) {
			this.setColorManager((ColorManager) variable);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No local fields are observed, so this never triggers a rebind.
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
		// Nothing is read from the manager here; the adapter receives it directly, null included.
		if ((dirtyFlags & 3) != 0L) {
			com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPhoneNumber, colorManager);
		}

	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lblEmail, 2);
	}
}
