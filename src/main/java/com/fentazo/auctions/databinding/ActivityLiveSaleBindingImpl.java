/*
 * Binds the live-sale screen's views to two variables, a tenant build-rules object and a
 * ColorManager, and paints those views with theme colors and drawables. The constructor resolves
 * 29 view slots through mapBindings, passes most of them to the superclass, and keeps the root and
 * one plain View privately. It then calls invalidateAll so the first pass refreshes everything.
 * Each setter, whether called directly or through setVariable, stores its variable, sets that
 * variable's dirty bit under the object lock and requests a rebind. executeBindings later takes
 * and clears those bits under the same lock, reads both variables and pushes colors into the
 * views. No observable fields are watched, so a change made inside either variable shows only
 * after a setter or invalidateAll runs again.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;

public class ActivityLiveSaleBindingImpl extends ActivityLiveSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs of views with no binding expression to their slot in the bindings array.
        // Slots 13 to 28 follow the slots 0 to 12 that hold the bound views, so the largest index
        // must stay one below the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPaddleView, 13);
        sViewsWithIds.put(R.id.imgSpectatorStatus, 14);
        sViewsWithIds.put(R.id.txtVideoAudioStatus, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.viewPagerLots, 17);
        sViewsWithIds.put(R.id.messagePopupView, 18);
        sViewsWithIds.put(R.id.auctionInfoFooterView, 19);
        sViewsWithIds.put(R.id.containerSlider, 20);
        sViewsWithIds.put(R.id.slideActionView, 21);
        sViewsWithIds.put(R.id.containerReconnect, 22);
        sViewsWithIds.put(R.id.progressBarReconnecting, 23);
        sViewsWithIds.put(R.id.containerSelectionInProgress, 24);
        sViewsWithIds.put(R.id.scrollItemReview, 25);
        sViewsWithIds.put(R.id.containerLiveSaleItemReview, 26);
        sViewsWithIds.put(R.id.containerLiveSaleItemReviewPremium, 27);
        sViewsWithIds.put(R.id.containerProgress, 28);
    }
    /**
     * Root RelativeLayout from slot 0, held here because the superclass exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed view from slot 6 whose background is filled with the theme color.
     */
    @NonNull
    private final android.view.View mboundView6;

    public ActivityLiveSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, covering indexes 0 to 28; it has to grow together with the slot
        // table if views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityLiveSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange always returning
        // false. The casts must follow the superclass constructor's parameter order exactly.
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.AuctionLotInfoFooterView) bindings[19]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.fentazo.auctions.ui.widget.AuctionMessagePopupView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[23]
            , (android.widget.ScrollView) bindings[25]
            , (com.fentazo.auctions.ui.widget.SlideActionView) bindings[21]
            , (com.fentazo.auctions.ui.widget.FixedSlidingTabLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // Clears the tags the layout placed on the bound views in slots 0 to 12 once mapBindings
        // has located them, leaving getTag free on these views.
        this.btnHalfIncrement.setTag(null);
        this.btnLoginToBid.setTag(null);
        this.btnReconnect.setTag(null);
        this.btnRegisterToBid.setTag(null);
        this.containerTimelinePaddle.setTag(null);
        this.lblDisclaimer.setTag(null);
        this.lblInfo.setTag(null);
        this.lblPaddle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.messagePopupViewLayout.setTag(null);
        this.slidingTabs.setTag(null);
        this.underlinePaddle.setTag(null);
        // Stores this binding on the root so that it can be looked up again from the view.
        setRootTag(root);
        // Forces a full first pass even if no setter is ever called. With both variables null,
        // btnHalfIncrement gets the plain drawable and white text, and every other color is 0,
        // that is, transparent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so branch bits from an earlier pass are dropped; they
                // are recomputed anyway, because 0x4 lies inside both masks 0x7 and 0x6 and so
                // every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means work is pending; this layout has no included bindings to check
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, so a caller can tell the variable is not declared here.
        if (19 == variableId) {
            setTenantBuildRules((com.fentazo.auctions.util.TenantBuildRules) variable);
        }
        else if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTenantBuildRules(@Nullable com.fentazo.auctions.util.TenantBuildRules TenantBuildRules) {
        // The field is written before the lock is taken, and the rebind is only scheduled. Several
        // setter calls in a row therefore merge into one executeBindings pass.
        this.mTenantBuildRules = TenantBuildRules;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFeatureBidStatusCustomColorOverlayTenantBuildRules = false;
        int sliderUnderLayColor = 0;
        int messagePopupViewLayoutColor = 0;
        DefaultBuildRules tenantBuildRules = mTenantBuildRules;
        boolean boolIsWhiteThemeOfColorManager = false;
        int themeColorOfColorManager = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int whiteSliderBackgroundColorTenantBuildRules = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDatabindingBtnBorderedThemedBtnHalfIncrementAndroidDrawableBtnHalfIncrementAndroidDrawableBtnHalfIncrementWhiteThemeColorManagerIsUsingWhiteTheme = null;
        boolean usingWhiteThemeOfTenantBuildRules = false;
        int selectedColorManagerGetToolbarColorColorManagerGetToolbarColor = 0;
        int btnTextColorOfColorManager = 0;
        int drawableTransparentAndroidColorWhite = 0;
        int btnHalfIncrementTextColor = 0;
        int colorPrimaryPlus = 0;

        // Runs when either variable changed or everything was invalidated. A null tenantBuildRules
        // counts as the feature being off.
        if ((dirtyFlags & 0x7L) != 0) {



                if (tenantBuildRules != null) {
                    // read tenantBuildRules.isFeatureBidStatusCustomColorOverlay()
                    isFeatureBidStatusCustomColorOverlayTenantBuildRules = tenantBuildRules.isFeatureBidStatusCustomColorOverlay();
                }
            // Records which side of the overlay choice is needed. 0x100 means the popup will use
            // red90; 0x80 means the slider color must be worked out below.
            if((dirtyFlags & 0x7L) != 0) {
                if(isFeatureBidStatusCustomColorOverlayTenantBuildRules) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Runs only when the color manager changed or everything was invalidated. With a null
        // manager all six values stay 0 and the theme flag stays false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (colorManager != null) {
                    // read colorManager.getThemeColor()
                    themeColorOfColorManager = colorManager.getThemeColor();
                    // read colorManager.getToolbarColor()
                    selectedColorManagerGetToolbarColorColorManagerGetToolbarColor = colorManager.getToolbarColor();
                    // read colorManager.getPaddleColor()
                    colorPrimaryPlus = colorManager.getPaddleColor();
                    // read colorManager.isUsingWhiteTheme()
                    boolIsWhiteThemeOfColorManager = colorManager.isUsingWhiteTheme();
                    // read colorManager.getBtnTextColor()
                    btnTextColorOfColorManager = colorManager.getBtnTextColor();
                    // read colorManager.getLabelInfoBiddingRoomTextColor()
                    drawableTransparentAndroidColorWhite = colorManager.getLabelInfoBiddingRoomTextColor();
                }
            // The white theme sets bits 0x10 and 0x40, the other theme sets 0x8 and 0x20. Just
            // below, the white theme selects btn_half_increment_white_theme with grey_33 text, and
            // the other selects btn_half_increment with white text, both resolved against
            // btnHalfIncrement's context.
            if((dirtyFlags & 0x6L) != 0) {
                if(boolIsWhiteThemeOfColorManager) {
                        dirtyFlags |= 0x10L;
                                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                        dirtyFlags |= 0x20L;
                }
            }


                // read boolIsWhiteThemeOfColorManager ? @drawable/btn_half_increment_white_theme : @drawable/btn_half_increment
                androidxDatabindingViewDatabindingBtnBorderedThemedBtnHalfIncrementAndroidDrawableBtnHalfIncrementAndroidDrawableBtnHalfIncrementWhiteThemeColorManagerIsUsingWhiteTheme = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnHalfIncrement.getContext(), boolIsWhiteThemeOfColorManager ? com.fentazo.auctions.numisbalt.R.drawable.btn_half_increment_white_theme : com.fentazo.auctions.numisbalt.R.drawable.btn_half_increment);
                // read boolIsWhiteThemeOfColorManager ? @color/grey_33 : @color/white
                btnHalfIncrementTextColor = ViewDataBinding.getColorFromResource(this.btnHalfIncrement, boolIsWhiteThemeOfColorManager ? com.fentazo.auctions.numisbalt.R.color.grey_33 : com.fentazo.auctions.numisbalt.R.color.white);
        }
        // The slider theme is consulted only when the overlay is off. That choice then selects
        // either 0x400 for the white slider background or 0x200 for the brand dark color.
        if ((dirtyFlags & 0x80L) != 0) {

                if (tenantBuildRules != null) {
                    // read tenantBuildRules.isUsingWhiteThemeSlider()
                    usingWhiteThemeOfTenantBuildRules = tenantBuildRules.isUsingWhiteThemeSlider();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(usingWhiteThemeOfTenantBuildRules) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Fetches only the one color the chosen branch needs. For example, isUsingWhiteThemeSlider
        // true sets 0x400, so only getWhiteSliderBackgroundColor is read.
        if ((dirtyFlags & 0x600L) != 0) {

            if ((dirtyFlags & 0x200L) != 0) {
                if (colorManager != null) {
                    // read colorManager.getBrandDarkColor()
                    sliderUnderLayColor = colorManager.getBrandDarkColor();
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (colorManager != null) {
                    // read colorManager.getWhiteSliderBackgroundColor()
                    whiteSliderBackgroundColorTenantBuildRules = colorManager.getWhiteSliderBackgroundColor();
                }
            }
        }

        // Picks between the two colors fetched above. When the overlay branch was taken, 0x80 is
        // clear and the slider color is forced to 0, but it goes unused because the popup takes
        // red90.
        if ((dirtyFlags & 0x80L) != 0) {

                // read tenantBuildRules.isUsingWhiteThemeSlider() ? colorManager.getWhiteSliderBackgroundColor() : colorManager.getBrandDarkColor()
                sliderUnderLayColor = usingWhiteThemeOfTenantBuildRules ? whiteSliderBackgroundColorTenantBuildRules : sliderUnderLayColor;
        }
        else {
                sliderUnderLayColor = 0;
        }
        // Example: overlay off, white slider on and a white slider color W give a popup background
        // of W; overlay on gives the red90 resource color instead.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isFeatureBidStatusCustomColorOverlayTenantBuildRules ? @color/red90 : sliderUnderLayColor
                messagePopupViewLayoutColor = isFeatureBidStatusCustomColorOverlayTenantBuildRules ? ViewDataBinding.getColorFromResource(this.messagePopupViewLayout, com.fentazo.auctions.numisbalt.R.color.red90) : sliderUnderLayColor;
        }
        // Writes every view that depends only on the color manager. The buttons' backgrounds are
        // delegated to setButtonBackground, which receives the manager itself, possibly null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnHalfIncrement.setTextColor(btnHalfIncrementTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnHalfIncrement, androidxDatabindingViewDatabindingBtnBorderedThemedBtnHalfIncrementAndroidDrawableBtnHalfIncrementAndroidDrawableBtnHalfIncrementWhiteThemeColorManagerIsUsingWhiteTheme);
            this.btnLoginToBid.setTextColor(btnTextColorOfColorManager);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnLoginToBid, colorManager, null);
            this.btnReconnect.setTextColor(btnTextColorOfColorManager);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnReconnect, colorManager, null);
            this.btnRegisterToBid.setTextColor(btnTextColorOfColorManager);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnRegisterToBid, colorManager, null);
            this.lblDisclaimer.setTextColor(btnTextColorOfColorManager);
            this.lblInfo.setTextColor(drawableTransparentAndroidColorWhite);
            this.lblPaddle.setTextColor(colorPrimaryPlus);
            // A new ColorDrawable is built on every pass rather than reused.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, new android.graphics.drawable.ColorDrawable(themeColorOfColorManager));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.slidingTabs, new android.graphics.drawable.ColorDrawable(selectedColorManagerGetToolbarColorColorManagerGetToolbarColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.underlinePaddle, new android.graphics.drawable.ColorDrawable(themeColorOfColorManager));
        }
        // The popup background depends on both variables, so it is rewritten whenever either one
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messagePopupViewLayout, new android.graphics.drawable.ColorDrawable(messagePopupViewLayoutColor));
        }
    }
    // dirty flag: 0x1 tenantBuildRules, 0x2 colorManager, 0x4 invalidateAll; higher bits mark branches still to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
