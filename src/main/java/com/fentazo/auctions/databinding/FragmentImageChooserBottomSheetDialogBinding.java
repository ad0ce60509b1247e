/*
 * Holds typed references to the two text views of the fragment_image_chooser_bottom_sheet_dialog
 * layout and a bindable click listener. It also offers static factories that inflate or bind that
 * layout through the data binding library. A subclass implements setOnclick, and getOnclick
 * returns the listener held in mOnclick. The factories without a component argument reach
 * DataBindingUtil first, then delegate to deprecated overloads with a null component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentImageChooserBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvGallery;

  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * Both text views are stored as given; the super call keeps the component, the root and the
   * count of observed fields.
   */
  public FragmentImageChooserBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCamera, AppCompatTextView tvGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  /**
   * Implemented by a subclass; this class only keeps the listener in mOnclick for getOnclick.
   */
  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    // Null until a listener has been stored.
    return mOnclick;
  }

  @NonNull
  public static FragmentImageChooserBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null resolves to the Object overload, so the view is inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentImageChooserBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component must be null or a DataBindingComponent by the time inflateInternal casts it.
    return ViewDataBinding.<FragmentImageChooserBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_image_chooser_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static FragmentImageChooserBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentImageChooserBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageChooserBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_image_chooser_bottom_sheet_dialog, root, attachToRoot, component);
  }

  public static FragmentImageChooserBottomSheetDialogBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentImageChooserBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; bind returns the general ViewDataBinding, hence
    // the cast.
    return (FragmentImageChooserBottomSheetDialogBinding)bind(component, view, R.layout.fragment_image_chooser_bottom_sheet_dialog);
  }
}
