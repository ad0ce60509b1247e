/*
 * Binding for the branding screen layout. It holds the reload button, the branded progress bar and
 * the text view found in that layout, along with two bindable variables: a configuration manager
 * and a branding view model. The setters are abstract, so a concrete subclass decides how a new
 * value reaches the views, while the getters simply return the stored field. The static inflate
 * and bind methods create or attach an instance for R.layout.activity_branding, and the overloads
 * without a component argument pass null as the component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;

public abstract class ActivityBrandingBinding extends ViewDataBinding {
    /**
     * View references are final and set once in the constructor, so they stay fixed for the life
     * of the binding.
     */
    @NonNull
    public final Button btnReload;
    @NonNull
    public final BrandedProgressBar progressBar;
    @NonNull
    public final TextView textView;
    /**
     * Stays null until setConfigurationManager stores a value; the getter below returns it
     * unchanged.
     */
    @Bindable
    protected ConfigurationManager mConfigurationManager;

    /**
     * Bindable view model for the branding screen, also null until its setter is called.
     */
    @Bindable
    protected BrandingActivity.BrandingViewModel mBrandingViewModel;

    /**
     * The first three parameters go straight to ViewDataBinding; the views follow in alphabetical
     * field order.
     */
    public ActivityBrandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnReload, BrandedProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

    @Nullable
    public ConfigurationManager getConfigurationManager() {
        return mConfigurationManager;
    }

    public abstract void setBrandingViewModel(@Nullable BrandingActivity.BrandingViewModel brandingViewModel);

    @Nullable
    public BrandingActivity.BrandingViewModel getBrandingViewModel() {
        return mBrandingViewModel;
    }

    @NonNull
    public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes the layout id so inflateInternal builds this layout, then casts the result to
        // this binding type.
        return (ActivityBrandingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_branding, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBrandingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_branding, root, attachToRoot, component);
    }

    public static ActivityBrandingBinding bind(@NonNull View view) {
        // Uses a null component, like the inflate shortcuts.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityBrandingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by the activity_branding layout id.
        return (ActivityBrandingBinding) ViewDataBinding.bind(component, view, R.layout.activity_branding);
    }
}
