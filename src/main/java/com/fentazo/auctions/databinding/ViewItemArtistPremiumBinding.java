/*
 * Declares the typed handle for the premium artist layout: seven public view references plus a
 * nullable ConfigurationManager slot that a subclass fills through setConfigurationManager.
 * Callers get an instance from the static inflate or bind methods. The non-deprecated methods pass
 * a null binding component and fall through to the deprecated overloads, which hand the layout id
 * to ViewDataBinding.inflateInternal or bind. The constructor only stores the views it is given,
 * so the subclass decides which inflated view goes into which field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewItemArtistPremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWatchArtist;

  @NonNull
  public final LinearLayout containerArtist;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final TextView lblArtist;

  @NonNull
  public final TextView lblArtistHeader;

  @NonNull
  public final TextView lblPrinter;

  @NonNull
  public final TextView lblPrinterHeader;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must already be resolved from the inflated tree, because they go straight into final fields
   * with no lookup here.
   */
  public ViewItemArtistPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWatchArtist, LinearLayout containerArtist, ImageView imgFollow, TextView lblArtist,
      TextView lblArtistHeader, TextView lblPrinter, TextView lblPrinterHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchArtist = btnWatchArtist;
    this.containerArtist = containerArtist;
    this.imgFollow = imgFollow;
    this.lblArtist = lblArtist;
    this.lblArtistHeader = lblArtistHeader;
    this.lblPrinter = lblPrinter;
    this.lblPrinterHeader = lblPrinterHeader;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // With a null component, this behaves the same as the deprecated four-argument form using the
    // default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Resolves to the two-argument overload that takes an Object, so the layout is inflated with
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building this class's subclass for view_item_artist_premium.
    return (ViewItemArtistPremiumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_artist_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewItemArtistPremiumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_artist_premium, null, false, component);
  }

  public static ViewItemArtistPremiumBinding bind(@NonNull View view) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemArtistPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for a view inflated from
    // view_item_artist_premium.
    return (ViewItemArtistPremiumBinding)bind(component, view, R.layout.view_item_artist_premium);
  }
}
