/*
 * Gives typed access to the email label and phone input of the view_sellprocess_contact layout,
 * and creates the binding by inflating that layout or by wrapping an existing view. The overloads
 * without a component argument read the mapper and forward with a null component. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.view_sellprocess_contact and cast the
 * result to this type. The subclass passes in the two views and implements setColorManager over
 * the shared mColorManager field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewSellprocessContactBinding extends ViewDataBinding {
	@NonNull
	public final TextView lblEmail;
	@NonNull
	public final EditText txtPhoneNumber;
	@Bindable
	protected ColorManager mColorManager;

	/**
	 * Stores both views as given; _localFieldCount is forwarded to ViewDataBinding, and the
	 * subclass shown passes 0.
	 */
	public ViewSellprocessContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lblEmail, EditText txtPhoneNumber) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lblEmail = lblEmail;
		this.txtPhoneNumber = txtPhoneNumber;
	}

	@NonNull
	public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Touches the data binding mapper so its holder class is initialized
		DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
		// Same result as the four-argument overload with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	@NonNull
	public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Attaches the inflated layout to root only when attachToRoot is true.
		return (ViewSellprocessContactBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.view_sellprocess_contact, root, attachToRoot, component);
	}

	@NonNull
	public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater) {
		DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
		// Inflates with no parent, so the root stays unattached.
		return inflate(inflater, null);
	}

	@Deprecated
	@NonNull
	public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Equivalent to the four-argument form with a null root and attachToRoot false.
		return (ViewSellprocessContactBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.view_sellprocess_contact, null, false, component);
	}

	public static ViewSellprocessContactBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
		// Binds views already inflated from view_sellprocess_contact instead of inflating new
		// ones.
		return bind(view, null);
	}

	@Deprecated
	public static ViewSellprocessContactBinding bind(@NonNull View view, @Nullable Object component) {
		return (ViewSellprocessContactBinding) ViewDataBinding.bind(component, view,
				R.layout.view_sellprocess_contact);
	}

	@Nullable
	public ColorManager getColorManager() {
		// Null until setColorManager has been called.
		return this.mColorManager;
	}

	/**
	 * The implementation marks the manager dirty and requests a rebind.
	 */
	public abstract void setColorManager(@Nullable ColorManager colorManager);
}
