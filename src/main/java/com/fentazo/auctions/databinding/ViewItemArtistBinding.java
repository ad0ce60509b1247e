/*
 * Declares the abstract binding for the artist item layout, holding its seven views as public
 * final fields and a bindable ConfigurationManager, with static inflate and bind helpers. The
 * non-deprecated helpers supply a null binding component and delegate to the deprecated overloads.
 * Those call ViewDataBinding with R.layout.view_item_artist and cast the result to this type. A
 * concrete subclass supplies setConfigurationManager.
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

public abstract class ViewItemArtistBinding extends ViewDataBinding {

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

    /**
     * Stays null until a subclass assigns it, and getConfigurationManager returns it as it is.
     */
    @Bindable
    protected ConfigurationManager mConfigurationManager;

    public ViewItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnWatchArtist
        , LinearLayout containerArtist
        , ImageView imgFollow
        , TextView lblArtist
        , TextView lblArtistHeader
        , TextView lblPrinter
        , TextView lblPrinterHeader
    ){
      // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
      // registers.
      super(_bindingComponent, _root, _localFieldCount);
      // views
      this.btnWatchArtist = btnWatchArtist;
      this.containerArtist = containerArtist;
      this.imgFollow = imgFollow;
      this.lblArtist = lblArtist;
      this.lblArtistHeader = lblArtistHeader;
      this.lblPrinter = lblPrinter;
      this.lblPrinterHeader = lblPrinterHeader;
    }

    @NonNull
    public static ViewItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, null);
    }

       @Deprecated
       @NonNull
       public static ViewItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
           return (ViewItemArtistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_artist, null, false, component);
       }
    @Deprecated
       @NonNull
       public static ViewItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
           // The cast assumes R.layout.view_item_artist maps to a subclass of this type.
           return (ViewItemArtistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_artist, root, attachToRoot, component);
       }

    public static ViewItemArtistBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }
    @Deprecated
        public static ViewItemArtistBinding bind(@NonNull View view, @Nullable Object component) {
            return (ViewItemArtistBinding) ViewDataBinding.bind(component, view, R.layout.view_item_artist);
        }

    /**
     * Abstract: the concrete subclass decides how the value is stored and rebound.
     */
    public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

    @Nullable
    public ConfigurationManager getConfigurationManager() {
        return mConfigurationManager;
    }
}
