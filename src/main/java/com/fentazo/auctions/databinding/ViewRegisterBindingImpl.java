/*
 * Concrete binding for view_register that brands the register button, the terms checkbox and the
 * five text inputs from a colour manager. It keeps one word of dirty flags under the instance
 * lock: setColorManager ORs in 1, invalidateAll sets 2, and each requests a rebind.
 * executeBindings copies and clears the flags, and when either flag is set it applies the
 * manager's button text colour to the button. It then passes the manager to the branding adapters
 * for the button background, the checkbox tint and the input background tints.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewRegisterBindingImpl extends ViewRegisterBinding {
	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final ScrollView mboundView0;

	public ViewRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills 12 slots: slot 0 is the ScrollView root, slots 1 to 7 are tagged
		// views, and slots 8 to 11 come from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private ViewRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots map to fields in this order: txtFirstName 1, txtLastName 2, txtPhoneNumber 3,
		// txtEmail 4, txtPassword 5, terms 6 and btnRegister 7.
		super(bindingComponent, root, 0, (Button) bindings[7], (AppCompatCheckBox) bindings[10], (LinearLayout) bindings[8], (CheckBox) bindings[6], (TextView) bindings[9], (TextView) bindings[11], (EditText) bindings[4], (AppCompatEditText) bindings[1], (EditText) bindings[2], (EditText) bindings[5], (EditText) bindings[3]);
		this.mDirtyFlags = -1;
		// Only the views that executeBindings writes to carry binding tags; layoutTerms,
		// termsMessage, cbEmailOptIn and tvTerms are found by id.
		this.btnRegister.setTag(null);
		this.mboundView0 = (ScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.terms.setTag(null);
		this.txtEmail.setTag(null);
		this.txtFirstName.setTag(null);
		this.txtLastName.setTag(null);
		this.txtPassword.setTag(null);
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
			// OR preserves a pending full invalidate; for example, flags 2 become 3.
			this.mDirtyFlags |= 1;
		}

		// 7 is the same variable id that setVariable accepts.
		this.notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		if (7 == variableId) {
			this.setColorManager((ColorManager) variable);
		} else {
			// An unknown id reports false and leaves the binding untouched.
			handled = false;
		}

		return handled;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No local fields are observed, so this never requests a rebind.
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
		// Either flag, 1 for a new manager or 2 for a full invalidate, gives a non-zero result
		// with mask 3.
		long dirtyFlagsOrMask = dirtyFlags & 3;
		int textColor = 0;
		if (dirtyFlagsOrMask != 0L) {
			// With a null manager textColor stays 0, which is fully transparent.
			if (colorManager != null) {
				textColor = colorManager.getBtnTextColor();
			}
		}

		if (dirtyFlagsOrMask != 0L) {
			this.btnRegister.setTextColor(textColor);
			// The adapters receive colorManager as it is, null included; the string selects which
			// button colour type the adapter applies.
			com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnRegister, colorManager, "TYPE_COLOR_LOGIN_REGISTER_BUTTON");
			com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.terms, colorManager);
			com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtEmail, colorManager);
			com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtFirstName, colorManager);
			com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtLastName, colorManager);
			com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPassword, colorManager);
			com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPhoneNumber, colorManager);
		}

	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutTerms, 8);
		sViewsWithIds.put(R.id.terms_message, 9);
		sViewsWithIds.put(R.id.cb_email_opt_in, 10);
		sViewsWithIds.put(R.id.tv_terms, 11);
	}
}
