/*
 * Declares the empty-state layout's seven view handles and two bindable inputs, a ColorManager and
 * an IconManager. It also provides the static entry points that inflate or bind that layout. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.view_empty_layout, and
 * bind casts what the library returns for an existing view. The setters are abstract, while the
 * getters read the protected fields. A getter therefore returns only what a concrete subclass has
 * stored.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * Binding base for the view_empty_layout layout: the empty-state views, themed by the colour
 * manager.
 */
public abstract class ViewEmptyLayoutBinding extends ViewDataBinding {
  /**
   * Final view handles, assigned only by the constructor.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final FrameLayout frameLayoutEmpty;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final TextView lblAction;

  @NonNull
  public final TextView lblExplanation;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Same rule as mColorManager: null by default, and only a subclass assigns it.
   */
  @Bindable
  protected IconManager mIconManager;

  protected ViewEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnAction
      , FrameLayout frameLayoutEmpty
      , ImageView imgBackground
      , ImageView imgIndicator
      , TextView lblAction
      , TextView lblExplanation
      , View viewDivider) {
    // The superclass receives the component, the root and the observed local field count before
    // the seven views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.frameLayoutEmpty = frameLayoutEmpty;
    this.imgBackground = imgBackground;
    this.imgIndicator = imgIndicator;
    this.lblAction = lblAction;
    this.lblExplanation = lblExplanation;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract: how the manager is stored and when views are rebound is up to the subclass.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Returns the field as the subclass left it, which may be null.
    return mColorManager;
  }

  /**
   * Abstract, like setColorManager; the subclass decides how the icon manager is applied.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as an Object and may be null.
    return ViewDataBinding.<ViewEmptyLayoutBinding>inflateInternal(inflater, R.layout.view_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<ViewEmptyLayoutBinding>inflateInternal(inflater, R.layout.view_empty_layout, null, false, component);
  }

  public static ViewEmptyLayoutBinding bind(@NonNull View view) {
    // Uses the default component on the caller's behalf.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for R.layout.view_empty_layout is cast to this type.
    return (ViewEmptyLayoutBinding)bind(component, view, R.layout.view_empty_layout);
  }
}
