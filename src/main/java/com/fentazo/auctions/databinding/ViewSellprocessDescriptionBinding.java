/*
 * Gives typed access to the description input of the view_sellprocess_description layout, and
 * creates the binding by inflating that layout or by wrapping an existing view. Each overload
 * without a component argument reads the mapper and then forwards with a null component. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_sellprocess_description and cast the result. A subclass supplies the input view
 * through the constructor and implements setColorManager, which writes the mColorManager field
 * that the getter returns.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewSellprocessDescriptionBinding extends ViewDataBinding {
   @NonNull
   public final EditText txtDescription;
   @Bindable
   protected ColorManager mColorManager;

   /**
    * Stores the input view as given; _localFieldCount is passed to ViewDataBinding as the number
    * of observable local fields to track.
    */
   public ViewSellprocessDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText txtDescription) {
      super(_bindingComponent, _root, _localFieldCount);
      this.txtDescription = txtDescription;
   }

   @NonNull
   public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Touches the data binding mapper so its holder class is initialized
      DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
      // Same result as the four-argument overload with a null component.
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   @NonNull
   public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Attaches the inflated layout to root only when attachToRoot is true; the cast holds while
      // the layout maps to this binding type.
      return (ViewSellprocessDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_sellprocess_description, root, attachToRoot, component);
   }

   @NonNull
   public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
      DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
      // Inflates with no parent, so the returned root is unattached.
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Equivalent to the four-argument form with a null root and attachToRoot false.
      return (ViewSellprocessDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_sellprocess_description, null, false, component);
   }

   public static ViewSellprocessDescriptionBinding bind(@NonNull View view) {
      DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
      // Binds a view tree already inflated from this layout instead of inflating a new one.
      return bind(view, null);
   }

   @Deprecated
   public static ViewSellprocessDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
      // Looks the binding up under R.layout.view_sellprocess_description and casts the result.
      return (ViewSellprocessDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.view_sellprocess_description);
   }

   @Nullable
   public ColorManager getColorManager() {
      // Null until setColorManager has been called.
      return this.mColorManager;
   }

   /**
    * Left to the subclass, which decides how a new manager is stored and applied to the input.
    */
   public abstract void setColorManager(@Nullable ColorManager colorManager);
}
