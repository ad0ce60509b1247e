/*
 * Serves two kinds of rows, chosen by which constructor was used: credit card entries from a
 * caller's list (mode 0) or mock flash-auction items (mode 1). The fields mockImages and inflater
 * hold different things depending on the mode, and getView branches on mode. Card rows are
 * inflated through data binding with the branding colour manager. Their radio button and edit area
 * each get a CreditCardClickListener. Mock rows show a title, a fixed estimate, status labels and
 * a drawable picked by cycling through four images.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewItemCreditcardBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.MockupItem;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public final class MixedItemAdapter extends BaseAdapter {
    // 0: credit card rows, 1: mock flash auction rows
    public final int mode;
    /**
     * An int array of drawable ids in mode 1, and null in mode 0.
     */
    public Object mockImages;
    public final Context context;
    // branding controller for credit card rows, layout inflater for mock rows
    public final Object inflater;
    /**
     * In mode 0 this is the caller's list, used directly; in mode 1 it is a new empty list filled
     * through add.
     */
    public final List items;
    // credit card mode: the account screen that opens a card's editor
    public Object listener;

    public MixedItemAdapter(final FragmentActivity context, final List items) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        // In mode 0 the inflater field holds the branding controller. It is cast to LayoutInflater
        // only on the mode 1 path.
        this.inflater = ((BaseApplication) context.getApplicationContext()).getBrandingController();
    }

    public MixedItemAdapter(final FragmentActivity context) {
        this.mode = 1;
        this.mockImages = new int[] {
            R.drawable.mock_conseillante,
            R.drawable.mock_brion,
            R.drawable.mock_lafite,
            R.drawable.mock_schrader
        };
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = new ArrayList<>();
    }

    /**
     * Appends a row; the caller notifies the change.
     */
    public final void add(final Object item) {
        items.add(item);
    }

    @Override
    public final int getCount() {
        // Only card mode allows a null list, reporting zero rows.
        if (mode == 0) {
            return items == null ? 0 : items.size();
        }
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Card rows use their position as id; mock rows all report 0.
        if (mode == 0) {
            return position;
        }
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (mode == 0) {
            CreditCardViewHolder cardHolder;

            // A view is reused only if it carries a holder tag; otherwise a new binding is
            // inflated and tagged.
            if (convertView != null && convertView.getTag() != null) {
                cardHolder = (CreditCardViewHolder) convertView.getTag();
            } else {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
                ViewItemCreditcardBinding binding = DataBindingUtil.inflate(layoutInflater,
                        R.layout.view_item_creditcard, parent, false, null);
                binding.setColorManager(colorManager);
                convertView = binding.getRoot();
                cardHolder = new CreditCardViewHolder();
                cardHolder.cardInfo = (TextView) convertView.findViewById(R.id.account_info_c_card);
                cardHolder.preferredButton = (RadioButton) convertView.findViewById(R.id.account_info_c_card_radiobtn);
                cardHolder.editLayout = (RelativeLayout) convertView.findViewById(R.id.account_info_edit_c_card_info_layout);
                TextView editCardInfo = (TextView) convertView.findViewById(R.id.account_info_edit_c_card_info);
                convertView.setTag(cardHolder);
            }

            CreditCardEntry entry = (CreditCardEntry) items.get(position);
            // Listeners are rebuilt on every bind because a recycled row may now show a different
            // entry. Code 0 is passed for the preferred radio button and 1 for the edit area.
            cardHolder.preferredButton.setOnClickListener(new CreditCardClickListener(this, entry, 0));
            cardHolder.preferredButton.setChecked(entry.isPreferred());
            cardHolder.cardInfo.setText(((CreditCardEntry) items.get(position)).getCardInfo());
            cardHolder.editLayout.setOnClickListener(new CreditCardClickListener(this, entry, 1));
            return convertView;
        }

        AuctionItemViewHolder holder;

        if (convertView == null) {
            convertView = ((LayoutInflater) this.inflater).inflate(R.layout.row_flashauction_item, parent, false);
            holder = new AuctionItemViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.imgThumbnail);
            holder.title = (TextView) convertView.findViewById(R.id.lblTitle);
            holder.estimate = (TextView) convertView.findViewById(R.id.lblEstimate);
            holder.live = (TextView) convertView.findViewById(R.id.lblLiveNow);
            holder.bid = (TextView) convertView.findViewById(R.id.lblCurrentBid);
            holder.startingTime = (TextView) convertView.findViewById(R.id.lblStartingTime);
            TextView eventDate = (TextView) convertView.findViewById(R.id.lblEventDate);
            convertView.setTag(holder);
        } else {
            holder = (AuctionItemViewHolder) convertView.getTag();
        }

        // In mode 1 every item must be a MockupItem or this cast fails.
        MockupItem item = (MockupItem) getItem(position);

        if (item.getTitle() != null) {
            holder.title.setText(item.getTitle());
        }

        // The estimate text is the same fixed range for every mock row.
        SpannableStringBuilder sb = new SpannableStringBuilder("Estimate:");
        sb.append(" ");
        sb.append("$10,000 - $20,000");

        holder.estimate.setText(sb);

        // Starting-soon items show only the start time, live items show the live label and current
        // bid, and all others hide all three.
        if (item.isStartingSoon()) {
            holder.live.setVisibility(View.GONE);
            holder.bid.setVisibility(View.GONE);
            holder.startingTime.setVisibility(View.VISIBLE);
        } else if (item.isStartingSoon() || item.isLive()) {
            holder.live.setVisibility(View.VISIBLE);
            holder.bid.setVisibility(View.VISIBLE);
            holder.startingTime.setVisibility(View.GONE);
        } else {
            holder.live.setVisibility(View.GONE);
            holder.bid.setVisibility(View.GONE);
            holder.startingTime.setVisibility(View.GONE);
        }

        int[] images = (int[]) mockImages;
        // Images repeat by position: with four images, position 5 uses index 1, mock_brion.
        int resId = images[(position % images.length)];
        holder.thumb.setImageResource(resId);

        return convertView;
    }
}
