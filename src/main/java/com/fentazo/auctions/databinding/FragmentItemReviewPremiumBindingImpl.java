/*
 * Implements the review-screen binding: it finds the bound views once when it is built, then
 * applies the ColorManager and ConfigurationManager to them whenever they change. mDirtyFlags is
 * the shared state. Each setter sets its own bit, an observed change in the buy-now include sets
 * another, invalidateAll sets the full-refresh bit, and executeBindings takes and clears all of
 * them under a lock before writing to the views. Colors go to the offer and jump-bid buttons and
 * into the buy-now include, the configuration goes into the artist include, and both includes are
 * then bound in turn. Setter order does not matter, because nothing reaches the views until a pass
 * runs.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentItemReviewPremiumBindingImpl extends FragmentItemReviewPremiumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 33 slots. The view in slot 1 holds the buy-now include, placed in slot 8,
        // and the view in slot 4 holds the artist include, placed in slot 9, so mapBindings builds
        // those child bindings while it scans.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"layout_buy_now_button"},
            new int[] {8},
            new int[] {com.fentazo.auctions.numisbalt.R.layout.layout_buy_now_button});
        sIncludes.setIncludes(4, 
            new java.lang.String[] {"view_item_artist_premium"},
            new int[] {9},
            new int[] {com.fentazo.auctions.numisbalt.R.layout.view_item_artist_premium});
        // Maps each view id to its slot. Slots 0 to 5 and the include slots 8 and 9 have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutComments, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutFeedback, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.root, 10);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblHighlightHeader, 11);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutSocialButtons, 12);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.btnShare, 13);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.btnFollow, 14);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgFollowArtist, 15);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblFollow, 16);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.btnWatch, 17);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgWatch, 18);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblWatch, 19);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblDisclaimer, 20);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblLotNumber, 21);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblTimeLeft, 22);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblTitle, 23);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblReserveMet, 24);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.llJumpTheBid, 25);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgInfoJumpTheBid, 26);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.proxyBidView, 27);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.btnAction, 28);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.youtubePlayerContainer, 29);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.documentView, 30);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.absenteeBidView, 31);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.loader, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The views in slots 0, 1, 2 and 4 have no id, and this class uses them only to clear their
     * tags in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * The artist include from slot 9; it receives the ConfigurationManager and the lifecycle
     * owner.
     */
    @Nullable
    private final com.fentazo.auctions.databinding.ViewItemArtistPremiumBinding mboundView41;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentItemReviewPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 33-element array by slot,
        // using sIncludes and sViewsWithIds; the private constructor then picks out each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentItemReviewPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers layoutBuyNow as field 0, matching onFieldChange. btnOffer
        // comes from slot 5 and viewItemJumpBidButton from slot 3, neither of which has an id.
        super(bindingComponent, root, 1
            , (com.fentazo.auctions.ui.widget.AbsenteeBidView) bindings[31]
            , (android.widget.Button) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (com.fentazo.auctions.ui.widget.DocumentView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[32]
            , (com.fentazo.auctions.ui.widget.AbsenteeBidView) bindings[27]
            , (com.fentazo.auctions.ui.widget.ItemDetailsScrollView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[29]
            );
        // Clears the tag this view carried in the layout now that the view has been found.
        this.btnOffer.setTag(null);
        // Links the include to this binding so that it follows this binding's lifecycle.
        setContainedBinding(this.layoutBuyNow);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.fentazo.auctions.databinding.ViewItemArtistPremiumBinding) bindings[9];
        setContainedBinding(this.mboundView41);
        this.viewItemJumpBidButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Forces a first pass that applies every value, even if both managers stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit layout: 0x1 is a buy-now include change, 0x2 is configurationManager, 0x4 is
        // colorManager and 0x8 is a full refresh. Assigning 0x8 drops any pending bits, since the
        // full refresh covers them.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated too, so their own first pass also runs.
        layoutBuyNow.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any own bit is set or if either include has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBuyNow.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 7 are the ids this binding uses for configurationManager and colorManager. Any
        // other id returns false so a caller can tell that the variable is not part of this
        // layout, and a value of the wrong type throws ClassCastException.
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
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
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        // Stores the value, sets bit 0x2, notifies observers under id 8 and asks for a rebind; the
        // views change only later, in executeBindings.
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same lifecycle owner as this binding.
        layoutBuyNow.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is layoutBuyNow. Returning true tells the base class that this binding needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBuyNow((com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBuyNow(com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding LayoutBuyNow, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and executeBindings tests no mask containing it; the pass
        // still binds the include through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass sets
        // fresh bits for a later pass and none is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorManagerBtnTextColor = 0;
        int javaLangObjectNullColorManagerThemeColor = 0;
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerThemeColor = 0;

        // 0xc is the colorManager bit or the full-refresh bit. For example, after only
        // setColorManager the flags are 0x4: 0x4 & 0xc is 0x4, so the colors are read, while 0x4 &
        // 0xa is 0, so the artist include is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                    // read colorManager.getThemeColor()
                    colorManagerThemeColor = colorManager.getThemeColor();
                }

                // read (colorManager) != null
                javaLangObjectNullColorManagerThemeColor = ((colorManager) != null) ? colorManagerThemeColor : 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // With a null colorManager, both text colors stay 0 (fully transparent), and null is
            // passed to the include and to setButtonBackground.
            this.btnOffer.setTextColor(javaLangObjectNullColorManagerThemeColor);
            this.layoutBuyNow.setColorManager(colorManager);
            this.viewItemJumpBidButton.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemJumpBidButton, colorManager, null);
        }
        // 0xa is the configurationManager bit or the full-refresh bit. For example, flags of 0x2
        // push the configuration to the artist include and leave the colors untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView41.setConfigurationManager(configurationManager);
        }
        // The includes are bound last so they see the values pushed into them above.
        executeBindingsOn(layoutBuyNow);
        executeBindingsOn(mboundView41);
    }
}
