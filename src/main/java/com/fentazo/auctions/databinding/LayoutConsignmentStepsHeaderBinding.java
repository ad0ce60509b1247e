/*
 * Abstract binding for layout_consignment_steps_header that exposes three nested step item
 * bindings and holds a bindable ColorManager. The nested bindings are registrationStep1,
 * registrationStep2 and registrationStep3, all of type LayoutConsignmentStepHeaderItemBinding.
 * Each nested binding has its own ColorManager field, separate from the one kept here. The static
 * inflate and bind helpers reach the deprecated overloads, which inflate or bind the layout and
 * cast the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutConsignmentStepsHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set through the subclass's setColorManager and returned by getColorManager. Assigning it
     * does not change the managers held by the three step bindings.
     */
    @androidx.databinding.Bindable
    protected ColorManager mColorManager;
        /**
         * Each step is a full LayoutConsignmentStepHeaderItemBinding, so its number text,
         * background and tick are reached through it, and it needs its own manager for its own
         * color.
         */
        @NonNull
        public final com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding registrationStep1;
        @NonNull
        public final com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding registrationStep2;
        @NonNull
        public final com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding registrationStep3;
    public LayoutConsignmentStepsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding registrationStep1
        , com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding registrationStep2
        , com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding registrationStep3
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. The three step
        // bindings are final and fixed once the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.registrationStep1 = registrationStep1;
        this.registrationStep2 = registrationStep2;
        this.registrationStep3 = registrationStep3;
    }
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager);
    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager() {
        return mColorManager;
    }
    @NonNull
    public static LayoutConsignmentStepsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LayoutConsignmentStepsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Selects the two-argument overload with a null component, so the header is inflated with
        // no parent and not attached.
        return inflate(inflater, null);
    }
    public static LayoutConsignmentStepsHeaderBinding bind(@NonNull android.view.View view) {
        // Ensures the shared binder mapper is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with a null component to the overload that accepts one.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LayoutConsignmentStepsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the header into root, attaching only when attachToRoot is true, and casts the
        // returned binding to this type.
        return (LayoutConsignmentStepsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_consignment_steps_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutConsignmentStepsHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent and attachment off, for callers that add the view
        // themselves.
        return (LayoutConsignmentStepsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_consignment_steps_header, null, false, component);
    }
    @Deprecated
    public static LayoutConsignmentStepsHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view as the root of layout_consignment_steps_header through
        // ViewDataBinding's static bind, then casts the result.
        return (LayoutConsignmentStepsHeaderBinding)bind(component, view, R.layout.layout_consignment_steps_header);
    }
}
