/*
 * Binding for the live sale layout. It holds direct references to that layout's views: a lot info
 * footer, the login, register, reconnect and half-increment buttons, several frame and linear
 * containers, labels, a message popup, a reconnect progress bar, a scroll view, a slide action
 * view, sliding tabs and two ViewPager2 pagers. It has two bindable variables, a ColorManager and
 * TenantBuildRules, with abstract setters left to a concrete subclass and getters that return the
 * stored values. The static inflate and bind methods target R.layout.activity_live_sale, and the
 * overloads without a component pass null.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AuctionLotInfoFooterView;
import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.SlideActionView;
import com.fentazo.auctions.util.TenantBuildRules;

public abstract class ActivityLiveSaleBinding extends ViewDataBinding {
    /**
     * Every view field is non-null and final: each is found once in the layout and assigned in the
     * constructor.
     */
    @NonNull
    public final AuctionLotInfoFooterView auctionInfoFooterView;
    /**
     * Buttons for the half-increment, login-to-bid, reconnect and register-to-bid actions in this
     * layout.
     */
    @NonNull
    public final Button btnHalfIncrement;
    @NonNull
    public final Button btnLoginToBid;
    @NonNull
    public final Button btnReconnect;
    @NonNull
    public final Button btnRegisterToBid;
    /**
     * Two separate frame containers for item review, the second one named for the premium variant;
     * they are distinct views even though their types match.
     */
    @NonNull
    public final FrameLayout containerLiveSaleItemReview;
    @NonNull
    public final FrameLayout containerLiveSaleItemReviewPremium;
    @NonNull
    public final FrameLayout containerProgress;
    /**
     * A linear container for the reconnect controls, separate from the reconnect button and the
     * reconnect progress bar fields.
     */
    @NonNull
    public final LinearLayout containerReconnect;
    @NonNull
    public final FrameLayout containerSelectionInProgress;
    @NonNull
    public final LinearLayout containerSlider;
    @NonNull
    public final LinearLayout containerTimelinePaddle;
    @NonNull
    public final ImageView imgSpectatorStatus;
    /**
     * Text views for the disclaimer, info, paddle and video/audio status labels.
     */
    @NonNull
    public final TextView lblDisclaimer;
    @NonNull
    public final TextView lblInfo;
    @NonNull
    public final TextView lblPaddle;
    @NonNull
    public final LinearLayout llPaddleView;
    /**
     * The popup view and its enclosing linear layout are separate references, so the popup and its
     * container can be reached independently.
     */
    @NonNull
    public final AuctionMessagePopupView messagePopupView;
    @NonNull
    public final LinearLayout messagePopupViewLayout;
    @NonNull
    public final BrandedProgressBar progressBarReconnecting;
    @NonNull
    public final ScrollView scrollItemReview;
    /**
     * Custom slide control; its behaviour lives in SlideActionView, not in this binding.
     */
    @NonNull
    public final SlideActionView slideActionView;
    /**
     * Custom tab strip kept next to the two pagers below.
     */
    @NonNull
    public final FixedSlidingTabLayout slidingTabs;
    @NonNull
    public final TextView txtVideoAudioStatus;
    /**
     * A plain View typed field, the only view here without a more specific widget type.
     */
    @NonNull
    public final View underlinePaddle;
    /**
     * Two different ViewPager2 instances: viewPager and viewPagerLots must not be swapped when the
     * constructor arguments change, since both have the same type.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ViewPager2 viewPagerLots;
    /**
     * Null until setColorManager is called on the concrete binding.
     */
    @Bindable
    protected ColorManager mColorManager;
    /**
     * The second bindable variable, also null until its setter runs.
     */
    @Bindable
    protected TenantBuildRules mTenantBuildRules;

    /**
     * The view arguments come in alphabetical field order; because many share a type, such as
     * several FrameLayouts or the two ViewPager2s, a wrong order would still compile but would
     * wire the wrong views.
     */
    public ActivityLiveSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, AuctionLotInfoFooterView auctionInfoFooterView, Button btnHalfIncrement, Button btnLoginToBid, Button btnReconnect, Button btnRegisterToBid, FrameLayout containerLiveSaleItemReview, FrameLayout containerLiveSaleItemReviewPremium, FrameLayout containerProgress, LinearLayout containerReconnect, FrameLayout containerSelectionInProgress, LinearLayout containerSlider, LinearLayout containerTimelinePaddle, ImageView imgSpectatorStatus, TextView lblDisclaimer, TextView lblInfo, TextView lblPaddle, LinearLayout llPaddleView, AuctionMessagePopupView messagePopupView, LinearLayout messagePopupViewLayout, BrandedProgressBar progressBarReconnecting, ScrollView scrollItemReview, SlideActionView slideActionView, FixedSlidingTabLayout slidingTabs, TextView txtVideoAudioStatus, View underlinePaddle, ViewPager2 viewPager, ViewPager2 viewPagerLots) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auctionInfoFooterView = auctionInfoFooterView;
        this.btnHalfIncrement = btnHalfIncrement;
        this.btnLoginToBid = btnLoginToBid;
        this.btnReconnect = btnReconnect;
        this.btnRegisterToBid = btnRegisterToBid;
        this.containerLiveSaleItemReview = containerLiveSaleItemReview;
        this.containerLiveSaleItemReviewPremium = containerLiveSaleItemReviewPremium;
        this.containerProgress = containerProgress;
        this.containerReconnect = containerReconnect;
        this.containerSelectionInProgress = containerSelectionInProgress;
        this.containerSlider = containerSlider;
        this.containerTimelinePaddle = containerTimelinePaddle;
        this.imgSpectatorStatus = imgSpectatorStatus;
        this.lblDisclaimer = lblDisclaimer;
        this.lblInfo = lblInfo;
        this.lblPaddle = lblPaddle;
        this.llPaddleView = llPaddleView;
        this.messagePopupView = messagePopupView;
        this.messagePopupViewLayout = messagePopupViewLayout;
        this.progressBarReconnecting = progressBarReconnecting;
        this.scrollItemReview = scrollItemReview;
        this.slideActionView = slideActionView;
        this.slidingTabs = slidingTabs;
        this.txtVideoAudioStatus = txtVideoAudioStatus;
        this.underlinePaddle = underlinePaddle;
        this.viewPager = viewPager;
        this.viewPagerLots = viewPagerLots;
    }

    /**
     * Abstract, so how and when the colour manager reaches the views is up to the concrete
     * subclass.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * Abstract setter for the tenant rules; the subclass records the value and schedules a rebind.
     */
    public abstract void setTenantBuildRules(@Nullable TenantBuildRules tenantBuildRules);

    @Nullable
    public TenantBuildRules getTenantBuildRules() {
        return mTenantBuildRules;
    }

    @NonNull
    public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks the two-argument overload: no parent, not attached, null component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id R.layout.activity_live_sale selects what is inflated; the result is cast
        // to this type.
        return (ActivityLiveSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_sale, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into the given parent, attaching only when attachToRoot is true.
        return (ActivityLiveSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_sale, root, attachToRoot, component);
    }

    public static ActivityLiveSaleBinding bind(@NonNull View view) {
        // Uses a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityLiveSaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated live sale view tree by its layout id.
        return (ActivityLiveSaleBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_sale);
    }
}
