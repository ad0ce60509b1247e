/*
 * Gives typed access to the views of R.layout.fragment_add_saved_search and holds the ColorManager
 * that styles them. Callers get an instance from the static inflate or bind methods, which all end
 * in ViewDataBinding.inflateInternal or bind with that one layout id, and the binding library
 * returns the concrete subclass registered for it. The subclass implements setColorManager, which
 * stores the value in mColorManager and schedules a rebind. getColorManager just reads that field
 * back.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

/**
* An API to create data bindings at compile time based on Android layouts.
*/
public abstract class FragmentAddSavedSearchBinding extends ViewDataBinding {

    /**
     * Each view reference is final and is set once in the constructor from the objects the
     * subclass takes out of the inflated hierarchy.
     */
    @NonNull
    public final Button btnSaveSearch;

    @NonNull
    public final Button btnShowResults;

    @NonNull
    public final Spinner spinnerNotifyMe;

    @NonNull
    public final EditText txtSearchName;

    @NonNull
    public final EditText txtSearchTerm;

    /**
     * Written by the subclass's setColorManager and read back by getColorManager and by the
     * binding pass that colours the two buttons.
     */
    @Bindable
    protected ColorManager mColorManager;

    /**
     * The argument order must match the casts the subclass makes from its bindings array. Swapping
     * two views of the same type, such as the two EditTexts, would still compile but wire up the
     * wrong view.
     */
    public FragmentAddSavedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSaveSearch, Button btnShowResults, Spinner spinnerNotifyMe, EditText txtSearchName
        , EditText txtSearchTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveSearch = btnSaveSearch;
        this.btnShowResults = btnShowResults;
        this.spinnerNotifyMe = spinnerNotifyMe;
        this.txtSearchName = txtSearchName;
        this.txtSearchTerm = txtSearchTerm;
    }

    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates to the two-argument overload with a null component, so the layout is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    public static FragmentAddSavedSearchBinding bind(@NonNull View view) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // With a null component this binds a view already inflated from this layout rather than
        // inflating a new one.
        return bind(view, null);
    }

    @NonNull
    public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passing root lets the inflater apply the parent's layout params even when attachToRoot
        // is false.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the one below, so a change to the layout id has
        // to be made in both.
        return ViewDataBinding.<FragmentAddSavedSearchBinding>inflateInternal(inflater, R.layout.fragment_add_saved_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddSavedSearchBinding>inflateInternal(inflater, R.layout.fragment_add_saved_search, null, false, component);
    }

    @Deprecated
    public static FragmentAddSavedSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddSavedSearchBinding)bind(component, view, R.layout.fragment_add_saved_search);
    }
}
