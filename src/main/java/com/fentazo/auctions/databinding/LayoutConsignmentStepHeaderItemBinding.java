/*
 * Abstract binding for layout_consignment_step_header_item that exposes a background image, a step
 * number text view and a tick image, and holds a bindable ColorManager. Subclasses implement
 * setColorManager. The static inflate and bind helpers reach the deprecated overloads, which
 * inflate or bind that layout and cast the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutConsignmentStepHeaderItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set through the subclass's setColorManager and returned by getColorManager; it is null until
     * assigned.
     */
    @androidx.databinding.Bindable
    protected ColorManager mColorManager;
        /**
         * The three views come from the subclass constructor in the order background, number,
         * tick, and are final afterwards.
         */
        @NonNull
        public final android.widget.ImageView stepHItemBg;
        @NonNull
        public final android.widget.TextView stepHItemNumber;
        @NonNull
        public final android.widget.ImageView stepHItemTick;
    public LayoutConsignmentStepHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView stepHItemBg
        , android.widget.TextView stepHItemNumber
        , android.widget.ImageView stepHItemTick
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.stepHItemBg = stepHItemBg;
        this.stepHItemNumber = stepHItemNumber;
        this.stepHItemTick = stepHItemTick;
    }
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager);
    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager() {
        return mColorManager;
    }
    @NonNull
    public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Picks the two-argument overload with a null component, so the layout is inflated without
        // a parent and left unattached.
        return inflate(inflater, null);
    }
    public static LayoutConsignmentStepHeaderItemBinding bind(@NonNull android.view.View view) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with a null component to the overload that takes one.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only if attachToRoot is true, and casts the returned
        // binding.
        return (LayoutConsignmentStepHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_consignment_step_header_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (LayoutConsignmentStepHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_consignment_step_header_item, null, false, component);
    }
    @Deprecated
    public static LayoutConsignmentStepHeaderItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view as the root of layout_consignment_step_header_item via
        // ViewDataBinding's static bind, then casts the result.
        return (LayoutConsignmentStepHeaderItemBinding)bind(component, view, R.layout.layout_consignment_step_header_item);
    }
}
