/*
 * Binds one row of a lot-selection list: a checkbox, a thumbnail, the lot number and the title,
 * all for a SelectableLot. bind stores the lot and sets up the checkbox. The touch handler blocks
 * checking a new lot once the optional SelectLotsHelper's limit is reached. The check handler
 * writes the selected state back to the lot and notifies the optional LotSelectedListener. The
 * static handleTouch and handleCheckedChange methods pass events into the instance logic through a
 * holder that is given explicitly.
 */
package com.fentazo.auctions.lot_group.selection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.CheckChangeListener;
import com.fentazo.auctions.KeyboardDismissTouchListener;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import app.countdown.LotSelectedListener;
import app.countdown.SelectLotsHelper;
import app.countdown.SelectableLot;

@SuppressLint("ClickableViewAccessibility")
public class SelectLotsViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox check;
    private final CompoundButton.OnCheckedChangeListener checkListener;
    private final ImageView lotImage;
    @Nullable
    private LotSelectedListener lotListener;
    private final TextView lotNumber;
    private final TextView lotTitle;
    /**
     * Assigned in bind; the touch and check handlers dereference it, so bind must run before any
     * event reaches this row.
     */
    private SelectableLot lot;
    @Nullable
    private SelectLotsHelper selectLotsHelper;
    private final View.OnTouchListener touchListener;

    public SelectLotsViewHolder(View view) {
        super(view);
        this.lotListener = null;
        this.selectLotsHelper = null;
        this.touchListener = new KeyboardDismissTouchListener(1, this);
        this.checkListener = new CheckChangeListener(2, this);
        this.check = (CheckBox) view.findViewById(R.id.check);
        this.lotImage = (ImageView) view.findViewById(R.id.lotImage);
        this.lotNumber = (TextView) view.findViewById(R.id.lotNumber);
        this.lotTitle = (TextView) view.findViewById(R.id.lotTitle);
    }

    // Returns true to consume the touch, keeping an unchecked lot from being checked once the selection limit is reached.
    private boolean isTouchAllowed(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN. Other actions, and any touch on an already selected
        // lot, are not consumed, so unchecking always works.
        if (motionEvent.getAction() != 0 || this.lot.selected) {
            return false;
        }
        SelectLotsHelper selectLotsHelper = this.selectLotsHelper;
        // A limit of -1 means no limit. For example, with a limit of 3 and 3 lots selected, the
        // touch is consumed and the box stays unchecked.
        return selectLotsHelper != null && selectLotsHelper.limit != -1 && selectLotsHelper.selectedCount() >= selectLotsHelper.limit;
    }

    private void onLotChecked(CompoundButton compoundButton, boolean isChecked) {
        SelectableLot selectableLot = this.lot;
        // The lot is updated before the listener is called, so the listener sees the new state.
        selectableLot.selected = isChecked;
        LotSelectedListener lotSelectedListener = this.lotListener;
        if (lotSelectedListener != null) {
            lotSelectedListener.onLotSelected(selectableLot);
        }
    }

    public static boolean handleTouch(SelectLotsViewHolder holder, View view, MotionEvent motionEvent) {
        return holder.isTouchAllowed(view, motionEvent);
    }

    public static void handleCheckedChange(SelectLotsViewHolder holder, CompoundButton compoundButton, boolean isChecked) {
        holder.onLotChecked(compoundButton, isChecked);
    }

    public final void bind(SelectableLot selectableLot, String mode, boolean absenteeBidAllowed) {
        this.lot = selectableLot;
        // The listener is detached first so that restoring the checkbox state of a recycled row
        // does not fire the check handler.
        this.check.setOnCheckedChangeListener(null);
        // Absentee-bid lots in take_any_quantity mode are forced selected and locked when the
        // build rule and the caller both allow it. The check listener is invoked directly because
        // it was detached above.
        if (DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid() && absenteeBidAllowed && this.lot.lotDetail.getAbsenteeBidLot() && mode.equals("take_any_quantity")) {
            this.lot.selected = true;
            this.checkListener.onCheckedChanged(this.check, true);
            this.check.setEnabled(false);
        } else {
            // Re-enabled explicitly, since a recycled row may have been locked for a previous lot.
            this.check.setEnabled(true);
        }
        this.check.setChecked(this.lot.selected);
        this.check.setOnCheckedChangeListener(this.checkListener);
        this.check.setOnTouchListener(this.touchListener);
        RequestManager glideInstance = ImageLoaderWrapper.getImageLoader().getGlideInstance();
        AuctionLotSummaryEntry auctionLotSummaryEntry = this.lot.lotDetail;
        // The thumbnail shows a placeholder while loading and icon_no_pic on failure; GIF
        // animation is disabled for the thumbnail.
        RequestBuilder requestBuilder = (RequestBuilder) glideInstance.load(auctionLotSummaryEntry.getThumbnailUrl()).error(R.drawable.icon_no_pic);
        BaseRequestOptions requestOptions = (RequestBuilder) requestBuilder.placeholder(R.drawable.ic_lot_placeholder);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestOptions.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).centerCrop()).fitCenter()).into(this.lotImage);
        // The lot number text is taken from the lot identity, the same key LotWrapper uses to
        // match lots.
        this.lotNumber.setText(auctionLotSummaryEntry.getLotIdentity());
        this.lotTitle.setText(auctionLotSummaryEntry.getTitle());
    }

    public final void setLotSelectedListener(LotSelectedListener lotSelectedListener) {
        this.lotListener = lotSelectedListener;
    }

    public final void setSelectLotsHelper(SelectLotsHelper selectLotsHelper) {
        this.selectLotsHelper = selectLotsHelper;
    }
}
