/*
 * Abstract binding for layout_buy_now_button that exposes the buy-now button and the price text
 * view and holds a bindable ColorManager. Subclasses supply setColorManager. The static inflate
 * and bind helpers all lead to the deprecated overloads that take a component, which inflate or
 * bind the layout and cast the result to this type. Each non-deprecated helper reads
 * DataBindingUtil.sMapper before delegating.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutBuyNowButtonBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass's setColorManager and returned by getColorManager; it is null until
     * a manager is set.
     */
    @androidx.databinding.Bindable
    protected ColorManager mColorManager;
        /**
         * Both views are handed in by the subclass constructor and are final, so they stay fixed
         * for the binding's lifetime.
         */
        @NonNull
        public final androidx.appcompat.widget.AppCompatButton btnBuyNow;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView textBuyNowPrice;
    public LayoutBuyNowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnBuyNow
        , androidx.appcompat.widget.AppCompatTextView textBuyNowPrice
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyNow = btnBuyNow;
        this.textBuyNowPrice = textBuyNowPrice;
    }
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager);
    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager() {
        return mColorManager;
    }
    @NonNull
    public static LayoutBuyNowButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LayoutBuyNowButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Resolves to the two-argument overload taking a component, so the view is inflated with
        // no parent and not attached.
        return inflate(inflater, null);
    }
    public static LayoutBuyNowButtonBinding bind(@NonNull android.view.View view) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with a null component to the overload below.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LayoutBuyNowButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching only when attachToRoot is true, and casts the
        // returned binding to this type.
        return (LayoutBuyNowButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_buy_now_button, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutBuyNowButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (LayoutBuyNowButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_buy_now_button, null, false, component);
    }
    @Deprecated
    public static LayoutBuyNowButtonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view as the root of layout_buy_now_button through
        // ViewDataBinding's static bind, then casts the result.
        return (LayoutBuyNowButtonBinding)bind(component, view, R.layout.layout_buy_now_button);
    }
}
