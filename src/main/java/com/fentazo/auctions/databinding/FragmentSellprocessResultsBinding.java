/*
 * Holds typed references to the finish button, image grid and two text views of the
 * fragment_sellprocess_results layout, plus one bindable variable, a ColorManager. Every bind and
 * inflate overload ends in ViewDataBinding with this layout id, and the result is cast back to
 * this type. The shorter overloads pass a null component, and the single-argument inflate also
 * uses no parent and no attach. Subclasses implement setColorManager, so a new manager reaches the
 * bound views on the next binding pass.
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

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.ExpandedGridView;

/**
 * Each view field is final and set once in the constructor, so a reference read from it stays
 * valid for the whole life of the binding.
 */
public abstract class FragmentSellprocessResultsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final ExpandedGridView gridImages;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtDimension;
    /**
     * Protected so the subclass setter can write it directly; it stays null until a manager is
     * set, and the getter returns it unchanged.
     */
    @Bindable
    protected ColorManager mColorManager;

    public FragmentSellprocessResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                Button btnFinish, ExpandedGridView gridImages,
                                                TextView txtDescription, TextView txtDimension) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.gridImages = gridImages;
        this.txtDescription = txtDescription;
        this.txtDimension = txtDimension;
    }

    public static FragmentSellprocessResultsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSellprocessResultsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSellprocessResultsBinding) bind(component, view, R.layout.fragment_sellprocess_results);
    }

    @NonNull
    public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the inflated view has no parent and is not
        // attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout id resolves to a subclass of this binding; a different
        // layout would fail here with ClassCastException.
        return (FragmentSellprocessResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sellprocess_results, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return (FragmentSellprocessResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sellprocess_results, null, false, component);
    }

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * The implementation must store the value, mark it dirty and request a rebind; storing the
     * field alone would leave the button unstyled.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
}
