/*
 * Builds a typed holder for the view_item_placebid layout. It has fourteen non-null view
 * references, one nullable ColorManager binding variable, and static factories that inflate or
 * bind that layout. The constructor only stores the views its subclass passes in, in a fixed
 * parameter order. The subclass fills them from its binding array and implements setColorManager.
 * Callers get an instance from inflate or bind, then set a ColorManager so the next binding pass
 * can recolor the views.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewItemPlacebidBinding extends ViewDataBinding {
  @NonNull
  public final Button viewItemEditbidButton;

  @NonNull
  public final RelativeLayout viewItemPlacebidAbsenteeLayout;

  @NonNull
  public final TextView viewItemPlacebidAbsenteeTextview;

  @NonNull
  public final Button viewItemPlacebidAddtogroupButton;

  @NonNull
  public final RelativeLayout viewItemPlacebidBidLayout;

  @NonNull
  public final TextView viewItemPlacebidBidTextview;

  @NonNull
  public final Button viewItemPlacebidButton;

  @NonNull
  public final Button viewItemPlacebidEditButton;

  @NonNull
  public final RelativeLayout viewItemPlacebidGroupLayout;

  @NonNull
  public final TextView viewItemPlacebidGrouptypeTextview;

  @NonNull
  public final View viewItemPlacebidHeaderView;

  @NonNull
  public final Button viewItemPlacebidProxybutton;

  @NonNull
  public final Button viewItemPlacebidSumbitButton;

  @NonNull
  public final TextView viewItemPlacebidYoubidTextview;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Each view parameter is assigned to the field with the same name, so callers must pass views in
   * exactly this order; swapping two Buttons still compiles but wires the wrong view.
   * _localFieldCount goes to the base class as the number of observable fields it tracks.
   */
  public ViewItemPlacebidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button viewItemEditbidButton, RelativeLayout viewItemPlacebidAbsenteeLayout,
      TextView viewItemPlacebidAbsenteeTextview, Button viewItemPlacebidAddtogroupButton,
      RelativeLayout viewItemPlacebidBidLayout, TextView viewItemPlacebidBidTextview,
      Button viewItemPlacebidButton, Button viewItemPlacebidEditButton,
      RelativeLayout viewItemPlacebidGroupLayout, TextView viewItemPlacebidGrouptypeTextview,
      View viewItemPlacebidHeaderView, Button viewItemPlacebidProxybutton,
      Button viewItemPlacebidSumbitButton, TextView viewItemPlacebidYoubidTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewItemEditbidButton = viewItemEditbidButton;
    this.viewItemPlacebidAbsenteeLayout = viewItemPlacebidAbsenteeLayout;
    this.viewItemPlacebidAbsenteeTextview = viewItemPlacebidAbsenteeTextview;
    this.viewItemPlacebidAddtogroupButton = viewItemPlacebidAddtogroupButton;
    this.viewItemPlacebidBidLayout = viewItemPlacebidBidLayout;
    this.viewItemPlacebidBidTextview = viewItemPlacebidBidTextview;
    this.viewItemPlacebidButton = viewItemPlacebidButton;
    this.viewItemPlacebidEditButton = viewItemPlacebidEditButton;
    this.viewItemPlacebidGroupLayout = viewItemPlacebidGroupLayout;
    this.viewItemPlacebidGrouptypeTextview = viewItemPlacebidGrouptypeTextview;
    this.viewItemPlacebidHeaderView = viewItemPlacebidHeaderView;
    this.viewItemPlacebidProxybutton = viewItemPlacebidProxybutton;
    this.viewItemPlacebidSumbitButton = viewItemPlacebidSumbitButton;
    this.viewItemPlacebidYoubidTextview = viewItemPlacebidYoubidTextview;
  }

  /**
   * The subclass stores the value and schedules a rebind; getColorManager below only returns the
   * stored field.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater; the
   * call goes on with a null component.
   */
  @NonNull
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding to build for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_item_placebid, root, attachToRoot, component);
  }

  /**
   * Two arguments resolve to the Object-component overload with a null component, so the view is
   * inflated with no parent and is not attached anywhere.
   */
  @NonNull
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemPlacebidBinding>inflateInternal(inflater, R.layout.view_item_placebid, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewItemPlacebidBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemPlacebidBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding that matches this view, and the cast
    // narrows its result to this type.
    return (ViewItemPlacebidBinding)bind(component, view, R.layout.view_item_placebid);
  }
}
