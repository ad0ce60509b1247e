/*
 * Binds the hybrid item review layout to a single color manager variable and keeps the buy-now and
 * artist includes in step with it. The constructor maps the view tree into a 19-slot array, passes
 * most slots to the superclass, keeps four section containers and the artist include, then
 * schedules a full bind. setColorManager, or a whole-object change of the buy-now include, sets
 * bits in dirtyFlags. executeBindings takes and clears those bits under a lock, recolors the offer
 * and jump-bid buttons and the buy-now include when needed, and then runs both includes.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unchecked")
public class FragmentItemReviewHybridBindingImpl extends FragmentItemReviewHybridBinding {

    /**
     * Slot 1 contains the buy-now include bound into slot 8, and slot 5 contains the artist
     * include in slot 9; 19 is the slot array length.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go to slots 6, 7 and 10-18; slots 0-5 come from binding tags, and slots 8
     * and 9 come from the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"layout_buy_now_button"}, new int[]{8}, new int[]{R.layout.layout_buy_now_button});
        sIncludes.setIncludes(5, new String[]{"view_item_artist"}, new int[]{9}, new int[]{R.layout.view_item_artist});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutComments, 6);
        sViewsWithIds.put(R.id.layoutFeedback, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.root, 10);
        sViewsWithIds.put(R.id.lblLotNumber, 11);
        sViewsWithIds.put(R.id.lblTimeLeft, 12);
        sViewsWithIds.put(R.id.lblTitle, 13);
        sViewsWithIds.put(R.id.absenteeBidView, 14);
        sViewsWithIds.put(R.id.llJumpTheBid, 15);
        sViewsWithIds.put(R.id.imgInfoJumpTheBid, 16);
        sViewsWithIds.put(R.id.youtubePlayerContainer, 17);
        sViewsWithIds.put(R.id.loader, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout sectionOne;
    @NonNull
    private final android.widget.LinearLayout sectionTwo;
    @NonNull
    private final android.widget.LinearLayout sectionFive;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewItemArtistBinding artistView;

    /**
     * Bits: 0x1 buy-now include changed, 0x2 color manager set, 0x4 full rebind. It starts with
     * all bits set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    public FragmentItemReviewHybridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentItemReviewHybridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's declared order, so slot 4 becomes btnOffer and slot
        // 3 becomes viewItemJumpBidButton. The 1 is the single observed local field, the buy-now
        // include.
        super(bindingComponent, root, 1
                , (com.fentazo.auctions.ui.widget.AbsenteeBidView) bindings[14]
                , (android.widget.Button) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding) bindings[8]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[15]
                , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[18]
                , (com.fentazo.auctions.ui.widget.ItemDetailsScrollView) bindings[10]
                , (android.widget.Button) bindings[3]
                , (android.widget.FrameLayout) bindings[17]
                );
        this.btnOffer.setTag(null);
        setContainedBinding(this.layoutBuyNow);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionOne = (android.widget.LinearLayout) bindings[1];
        this.sectionOne.setTag(null);
        this.sectionTwo = (android.widget.LinearLayout) bindings[2];
        this.sectionTwo.setTag(null);
        this.sectionFive = (android.widget.LinearLayout) bindings[5];
        this.sectionFive.setTag(null);
        // This binding hands the artist include no variable; it only invalidates it, forwards the
        // lifecycle owner and executes it.
        this.artistView = (com.fentazo.auctions.databinding.ViewItemArtistBinding) bindings[9];
        setContainedBinding(this.artistView);
        this.viewItemJumpBidButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because the color block tests mask 0x6,
                // which contains 0x4.
                dirtyFlags = 0x4L;
        }
        layoutBuyNow.invalidateAll();
        artistView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set, or if either include has unexecuted changes.
        synchronized(this) {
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
        // Only id 7 is accepted. Id 8, which the other item review binding uses for its
        // configuration manager, returns false here.
        if (7 == variableId) {
            setColorManager((ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // 0x2 & 0x6 = 0x2, so the next executeBindings recolors the buttons and the buy-now
            // include.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBuyNow.setLifecycleOwner(lifecycleOwner);
        artistView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the buy-now include, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBuyNow((com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBuyNow(com.fentazo.auctions.databinding.LayoutBuyNowButtonBinding LayoutBuyNow, int fieldId) {
        // A whole-object change sets 0x1 and returns true, so a rebind is requested. 0x1 is
        // outside mask 0x6, so it recolors nothing here but still counts as pending.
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
        // Snapshot, then clear under the lock, so a color manager set during this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both colors stay 0 when the color manager is null, and the buttons then get text color
        // 0.
        int colorManagerButtonTextColor = 0;
        int colorManagerThemeColor = 0;
        ColorManager colorManager = mColorManager;

        if ((dirtyFlags & 0x6L) != 0) {
            if (colorManager != null) {
                colorManagerButtonTextColor = colorManager.getBtnTextColor();
                colorManagerThemeColor = colorManager.getThemeColor();
            }
        }
        // Mask 0x6 covers the color manager bit and the full rebind bit; flags of 0x1 alone skip
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnOffer.setTextColor(colorManagerThemeColor);
            this.layoutBuyNow.setColorManager(colorManager);
            this.viewItemJumpBidButton.setTextColor(colorManagerButtonTextColor);
            // styles the jump-the-bid button with the color manager
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemJumpBidButton, colorManager, null);
        }
        // The includes execute last, so the buy-now include binds with the color manager just
        // handed to it.
        ViewDataBinding.executeBindingsOn(layoutBuyNow);
        ViewDataBinding.executeBindingsOn(artistView);
    }
}
