/*
 * Declares the view handles and the ColorManager variable for the sell-process images layout, plus
 * static factories that inflate or bind that layout. Each overload without a component forwards to
 * its component-taking twin with null, and that twin calls the ViewDataBinding helper with this
 * layout's id. The concrete subclass supplies setColorManager and the rebind logic. Three image
 * sections share one shape, each pairing a RelativeLayout container, a thumbnail ImageView and a
 * TextView label, for front, back and signature.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentSellprocessImagesBinding extends ViewDataBinding {

    /**
     * Every view handle is final, set once in the constructor, and never replaced for the life of
     * the binding.
     */
    @NonNull
    public final Button btnNext;

    @NonNull
    public final RelativeLayout containerImageBack;

    @NonNull
    public final RelativeLayout containerImageFront;

    @NonNull
    public final RelativeLayout containerImageSignature;

    @NonNull
    public final ImageView imgThumbnail;

    @NonNull
    public final ImageView imgThumbnailImageBack;

    @NonNull
    public final ImageView imgThumbnailImageSignature;

    @NonNull
    public final TextView lblTapHere;

    @NonNull
    public final TextView lblTapHereImageBack;

    @NonNull
    public final TextView lblTapHereImageSignature;

    @Bindable
    protected ColorManager mColorManager;

    /**
     * The views arrive already mapped from the inflated tree; _localFieldCount tells the base how
     * many observable fields the subclass tracks.
     */
    public FragmentSellprocessImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext, RelativeLayout containerImageBack, RelativeLayout containerImageFront,
            RelativeLayout containerImageSignature, ImageView imgThumbnail,
            ImageView imgThumbnailImageBack, ImageView imgThumbnailImageSignature,
            TextView lblTapHere, TextView lblTapHereImageBack,
            TextView lblTapHereImageSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.containerImageBack = containerImageBack;
        this.containerImageFront = containerImageFront;
        this.containerImageSignature = containerImageSignature;
        this.imgThumbnail = imgThumbnail;
        this.imgThumbnailImageBack = imgThumbnailImageBack;
        this.imgThumbnailImageSignature = imgThumbnailImageSignature;
        this.lblTapHere = lblTapHere;
        this.lblTapHereImageBack = lblTapHereImageBack;
        this.lblTapHereImageSignature = lblTapHereImageSignature;
    }

    /**
     * The implementation stores the manager, marks it dirty and requests a rebind; the views
     * update later.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        // Null until setColorManager, directly or through setVariable, has been called.
        return mColorManager;
    }

    @NonNull
    public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Resolves to the two-argument component overload, so the view is inflated with no root
        // and left detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Root and attachToRoot pass straight through; only the component is defaulted to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; either way the binding for it
        // is returned.
        return ViewDataBinding.<FragmentSellprocessImagesBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSellprocessImagesBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images, null, false, component);
    }

    /**
     * Expects a view already inflated from the images layout; nothing is inflated here.
     */
    public static FragmentSellprocessImagesBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSellprocessImagesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The helper returns a plain ViewDataBinding, so the result is cast to this type.
        return (FragmentSellprocessImagesBinding)bind(component, view, R.layout.fragment_sellprocess_images);
    }
}
