/*
 * Gives typed access to the registration layout's inputs, checkboxes and button, and creates the
 * binding by inflating view_register or by wrapping an existing view. The two-argument and
 * three-argument inflate overloads, and the one-argument bind overload, read the mapper and then
 * forward to an overload that takes a null component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.view_register and cast the result. The
 * subclass supplies the views through the constructor, and its setColorManager writes the shared
 * mColorManager field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewRegisterBinding extends ViewDataBinding {
	@NonNull
	public final Button btnRegister;
	@NonNull
	public final AppCompatCheckBox cbEmailOptIn;
	@NonNull
	public final LinearLayout layoutTerms;
	@NonNull
	public final CheckBox terms;
	@NonNull
	public final TextView termsMessage;
	@NonNull
	public final TextView tvTerms;
	@NonNull
	public final EditText txtEmail;
	@NonNull
	public final AppCompatEditText txtFirstName;
	@NonNull
	public final EditText txtLastName;
	@NonNull
	public final EditText txtPassword;
	@NonNull
	public final EditText txtPhoneNumber;
	@Bindable
	protected ColorManager mColorManager;

	/**
	 * Stores the views exactly as given; _localFieldCount tells ViewDataBinding how many
	 * observable local fields to track, and the subclass shown passes 0.
	 */
	public ViewRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRegister, AppCompatCheckBox cbEmailOptIn, LinearLayout layoutTerms, CheckBox terms, TextView termsMessage, TextView tvTerms, EditText txtEmail, AppCompatEditText txtFirstName, EditText txtLastName, EditText txtPassword, EditText txtPhoneNumber) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnRegister = btnRegister;
		this.cbEmailOptIn = cbEmailOptIn;
		this.layoutTerms = layoutTerms;
		this.terms = terms;
		this.termsMessage = termsMessage;
		this.tvTerms = tvTerms;
		this.txtEmail = txtEmail;
		this.txtFirstName = txtFirstName;
		this.txtLastName = txtLastName;
		this.txtPassword = txtPassword;
		this.txtPhoneNumber = txtPhoneNumber;
	}

	@NonNull
	public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Touches the data binding mapper so its holder class is initialized
		DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
		// Same result as the four-argument overload called with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	@NonNull
	public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Attaches the inflated view_register to root only when attachToRoot is true; the cast
		// holds while that layout maps to this binding type.
		return (ViewRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_register, root, attachToRoot, component);
	}

	@NonNull
	public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
		// Inflates with no parent, so the root is left unattached.
		return inflate(inflater, null);
	}

	@Deprecated
	@NonNull
	public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Equivalent to the four-argument form with a null root and attachToRoot false.
		return (ViewRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_register, null, false, component);
	}

	public static ViewRegisterBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
		// Binds a view tree that was already inflated from view_register instead of inflating a
		// new one.
		return bind(view, null);
	}

	@Deprecated
	public static ViewRegisterBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks the binding up for view under R.layout.view_register and casts the result.
		return (ViewRegisterBinding) ViewDataBinding.bind(component, view, R.layout.view_register);
	}

	@Nullable
	public ColorManager getColorManager() {
		// Null until setColorManager has been called.
		return this.mColorManager;
	}

	/**
	 * The implementation marks the manager dirty and schedules a rebind, so the colours change at
	 * the next binding pass.
	 */
	public abstract void setColorManager(@Nullable ColorManager colorManager);
}
