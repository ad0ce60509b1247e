/*
 * Binds the item review fragment layout to two variables, a configuration manager and a color
 * manager, and keeps two included layouts, the buy-now button and the artist view, in step with
 * it. Construction maps the inflated view tree into a slot array, hands most slots to the
 * superclass and keeps a few section containers for itself. Each setter records a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock, updates only the views whose inputs changed, and then runs both included bindings.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unchecked")
public class FragmentItemReviewBindingImpl extends FragmentItemReviewBinding {

    /**
     * Slot 1 contains layout_buy_now_button, which is bound into slot 11, and slot 6 contains
     * view_item_artist in slot 12; the size 30 matches the slot array length passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8-10 and 13-29, so views found by id rather than by binding tag land
     * at fixed array positions; every slot must stay below 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"layout_buy_now_button"}, new int[]{11}, new int[]{R.layout.layout_buy_now_button});
        sIncludes.setIncludes(6, new String[]{"view_item_artist"}, new int[]{12}, new int[]{R.layout.view_item_artist});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutComments, 8);
        sViewsWithIds.put(R.id.includeDocumentView, 9);
        sViewsWithIds.put(R.id.layoutFeedback, 10);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.root, 13);
        sViewsWithIds.put(R.id.lblHighlightHeader, 14);
        sViewsWithIds.put(R.id.cv_360_view, 15);
        sViewsWithIds.put(R.id.rl_lot_number_header, 16);
        sViewsWithIds.put(R.id.lblLotNumber, 17);
        sViewsWithIds.put(R.id.lblTimeLeft, 18);
        sViewsWithIds.put(R.id.lblTitle, 19);
        sViewsWithIds.put(R.id.prebiddingDateContainer, 20);
        sViewsWithIds.put(R.id.lblPreBiddingDate, 21);
        sViewsWithIds.put(R.id.lblLiveAuctionDate, 22);
        sViewsWithIds.put(R.id.absenteeBidView, 23);
        sViewsWithIds.put(R.id.proxyBidView, 24);
        sViewsWithIds.put(R.id.llJumpTheBid, 25);
        sViewsWithIds.put(R.id.imgInfoJumpTheBid, 26);
        sViewsWithIds.put(R.id.btnAction, 27);
        sViewsWithIds.put(R.id.documentView, 28);
        sViewsWithIds.put(R.id.loader, 29);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout sectionOne;
    @NonNull
    private final android.widget.LinearLayout sectionTwo;
    @NonNull
    private final android.widget.LinearLayout sectionSix;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewItemArtistBinding artistView;

    /**
     * Pending-work bits: 0x1 buy-now include changed, 0x2 configuration manager set, 0x4 color
     * manager set, 0x8 full rebind. It starts with all bits set, and the constructor's
     * invalidateAll replaces that with 0x8.
     */
    private long dirtyFlags = -1L;
    public FragmentItemReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 30-slot array from the tag and id tables
        // above; the private constructor then reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the buy-now include is observed, as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (com.fentazo.auctions.ui.widget.AbsenteeBidView) bindings[23]
                , (android.widget.Button) bindings[27]
                , (android.widget.Button) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (com.fentazo.auctions.ui.widget.DocumentView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (android.view.View) bindings[9]
                , (com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding) bindings[11]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[25]
                , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[29]
                , (android.widget.LinearLayout) bindings[20]
                , (com.fentazo.auctions.ui.widget.AbsenteeBidView) bindings[24]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.fentazo.auctions.ui.widget.ItemDetailsScrollView) bindings[13]
                , (android.widget.Button) bindings[5]
                );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.btnOffer.setTag(null);
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.layoutBuyNow);
        this.lblCommodityType.setTag(null);
        this.lblDisclaimer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionOne = (android.widget.LinearLayout) bindings[1];
        this.sectionOne.setTag(null);
        this.sectionTwo = (android.widget.LinearLayout) bindings[2];
        this.sectionTwo.setTag(null);
        this.sectionSix = (android.widget.LinearLayout) bindings[6];
        this.sectionSix.setTag(null);
        this.artistView = (com.fentazo.auctions.databinding.ViewItemArtistBinding) bindings[12];
        setContainedBinding(this.artistView);
        this.viewItemJumpBidButton.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; without it, no colors or disclaimer text would be applied
        // until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask tested in
                // executeBindings: 0xc, 0x8 and 0xa.
                dirtyFlags = 0x8L;
        }
        // The includes keep their own dirty bits, so they must be invalidated separately.
        layoutBuyNow.invalidateAll();
        artistView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set, or if either include has unexecuted work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBuyNow.hasPendingBindings()) {
            return true;
        }
        if (artistView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 7 select the two setters; any other id returns false, telling the caller this
        // layout has no such variable.
        if (8 == variableId) {
            setConfigurationManager((ConfigurationManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            // Bit 0x2 matches mask 0xa but not 0xc or 0x8, so the next pass only hands the new
            // value to the artist include.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // 0x4 & 0xc = 0x4, while 0x4 & 0xa and 0x4 & 0x8 are both 0, so only the color block
            // reruns.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBuyNow.setLifecycleOwner(lifecycleOwner);
        artistView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the buy-now include, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBuyNow((com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBuyNow(com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding LayoutBuyNow, int fieldId) {
        // fieldId 0 means the whole included binding changed: it sets 0x1 and returns true, so a
        // rebind is requested. Changes to single fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during this pass stay for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay 0 when the color manager is null, so the views then receive color 0.
        int colorManagerButtonTextColor = 0;
        int colorManagerJoinAuctionColor = 0;
        int colorManagerThemeColor = 0;
        ConfigurationManager configurationManager = mConfigurationManager;
        ColorManager colorManager = mColorManager;

        // Mask 0xc is the color manager bit or the full rebind bit. For example, flags 0x4 run
        // this block, while flags 0x2 from setConfigurationManager alone skip it.
        if ((dirtyFlags & 0xcL) != 0) {
            if (colorManager != null) {
                colorManagerButtonTextColor = colorManager.getBtnTextColor();
                colorManagerThemeColor = colorManager.getThemeColor();
                colorManagerJoinAuctionColor = colorManager.getJoinAuctionColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnOffer.setTextColor(colorManagerThemeColor);
            // The include receives the same, possibly null, color manager and applies it only when
            // its own bindings execute at the end of this method.
            this.layoutBuyNow.setColorManager(colorManager);
            this.lblCommodityType.setTextColor(colorManagerJoinAuctionColor);
            this.viewItemJumpBidButton.setTextColor(colorManagerButtonTextColor);
            // styles the jump-the-bid button with the color manager
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemJumpBidButton, colorManager, null);
        }
        // The disclaimer depends on no variable, so it is set only on a full rebind. Its text is
        // the image_disclaimer string after BrandingController.transformToHybridText.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.lblDisclaimer,
                    BrandingController.transformToHybridText(this.lblDisclaimer.getResources()
                    .getString(R.string.image_disclaimer)));
        }
        // Mask 0xa is the configuration manager bit or the full rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.artistView.setConfigurationManager(configurationManager);
        }
        // The includes run after this binding has pushed the color and configuration managers into
        // them, so they bind the new values in the same pass.
        ViewDataBinding.executeBindingsOn(layoutBuyNow);
        ViewDataBinding.executeBindingsOn(artistView);
    }
}
