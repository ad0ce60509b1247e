/*
 * Declares the single-button binding for the sell-process intro layout, its ColorManager variable,
 * and static inflate and bind factories. Overloads without a component forward with null to the
 * deprecated variants, which call the ViewDataBinding helper with the intro layout's id. The
 * subclass supplies setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentSellprocessIntroBinding extends ViewDataBinding {

    /**
     * Final handle for the next button, fixed at construction.
     */
    @NonNull
    public final Button btnNext;

    /**
     * Protected so the subclass setter can write it; getColorManager returns it as is, null before
     * any set.
     */
    @Bindable
    protected ColorManager mColorManager;

    public FragmentSellprocessIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext) {
        // The base stores the root and sizes observable-field tracking from _localFieldCount
        // before the button is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
    }

    /**
     * Implementations must put the manager into mColorManager so that the getter below sees it.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards to the component overload, giving a detached view with no root.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Only the component is defaulted; root and attachToRoot reach the inflater unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSellprocessIntroBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_intro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSellprocessIntroBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_intro, null, false, component);
    }

    public static FragmentSellprocessIntroBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Wraps an already inflated intro view; nothing new is inflated.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSellprocessIntroBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The helper returns a plain ViewDataBinding, so the result is cast to the intro type.
        return (FragmentSellprocessIntroBinding)bind(component, view, R.layout.fragment_sellprocess_intro);
    }
}
