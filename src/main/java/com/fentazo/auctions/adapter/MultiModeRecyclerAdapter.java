/*
 * Backs a RecyclerView in one of four fixed modes chosen by the constructor: metal spot prices of
 * an auction (0), saved searches (1), lots of a lot group (2) or retail products (3). mode picks
 * the layout and holder in onCreateViewHolder and the binding in onBindViewHolder, and mode 3 is
 * served by the default branches. items holds the rows. source holds the extra object each mode
 * needs: the auction for metal prices, the price formatter for products, a status helper built
 * lazily for lots, or the object cast to the listener for saved searches.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.elbetia.review.LotItemViewHolder;
import com.fentazo.auctions.databinding.ListItemRetailProductBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.svc.Metal;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import retail.products.RetailProductViewHolder;
import urls.PriceFormatter;

import java.util.List;

public final class MultiModeRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime; viewType is never consulted, so every row of one adapter
     * uses the same layout.
     */
    public final int mode;
    public List items;
    /**
     * Typed as Object because its meaning depends on mode. Each branch casts it, so an object of
     * the wrong type for the mode fails with ClassCastException when rows are created or bound.
     */
    public Object source;

    public MultiModeRecyclerAdapter(AuctionSummaryEntry auctionSummaryEntry) {
        this.mode = 0;
        this.source = auctionSummaryEntry;
        // The spot prices come from the auction, which is also kept as source for use when binding
        // prices.
        this.items = auctionSummaryEntry.getSpotPrices();
    }
    /**
     * This constructor leaves source null. The listener given to saved-search holders is whatever
     * has been assigned to the public source field before binding.
     */
    public MultiModeRecyclerAdapter(List items) {
        this.mode = 1;
        this.items = items;
    }

    public MultiModeRecyclerAdapter(LotWrapper lotWrapper) {
        this.mode = 2;
        // Lot mode starts with source null; onBindViewHolder fills it with a status helper the
        // first time one is needed.
        this.items = lotWrapper.getLots();
    }

    public MultiModeRecyclerAdapter(PriceFormatter priceFormatter, List items) {
        this.mode = 3;
        this.items = items;
        this.source = priceFormatter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each mode maps to one holder type that onBindViewHolder casts back, so the two switches
        // must stay in step.
        switch (this.mode) {
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ListItemRetailProductBinding binding = ListItemRetailProductBinding.inflate(inflater, parent, false);

                return new RetailProductViewHolder(binding.getRoot(), binding, (PriceFormatter)source);

            case 2:
                View view = androidx.fragment.app.AppHelpers.inflateRow(parent, R.layout.row_item_review_choice_mode, parent, false);
                return new LotItemViewHolder(view);
            case 0:
                // Inflated without a parent, so layout parameters declared on the layout's root
                // are not applied.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bidding_info_dialog_item_metal, null);
                return new MetalPriceViewHolder(view);

            case 1:
                view = androidx.fragment.app.AppHelpers.inflateRow(parent, R.layout.row_saved_search_entry, parent, false);
                return new SavedSearchViewHolder(view);

            }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rHolder, int position) {
        switch (this.mode) {
            default:
                RetailProductViewHolder holder = (RetailProductViewHolder) rHolder;
                // In this mode items must hold RetailProductDetails.
                RetailProductDetails details = (RetailProductDetails) items.get(position);

                // Glide ties the load to holder.glideContext and replaces any earlier request on
                // the same ImageView. A recycled row therefore does not receive a late image from
                // its previous item.
                Glide.with(holder.glideContext).
                        load(details.getImageUrl()).
                        into(holder.productImage);

                holder.titleView.setText(details.getTitle());
                holder.descriptionView.setText(details.getDescription());

                TextView priceView = holder.priceView;

                Context ctx = priceView.getContext();
                CharSequence priceStr = holder.priceFormatter.formatPrice(ctx, details.getUnitPrice(), false, details.getTotalPrice());

                priceView.setText(priceStr);
                break;

            case 2:
                LotItemViewHolder lotViewHolder = (LotItemViewHolder) rHolder;

                AuctionLotDetailEntry auctionDetailsEntry = (AuctionLotDetailEntry) items.get(position);

                // The holder keeps the lot it currently shows.
                lotViewHolder.lotDetailEntry = auctionDetailsEntry;
                RequestBuilder<Drawable> req = Glide.with(lotViewHolder.itemView.getContext())
                        .load(auctionDetailsEntry.getThumbnailUrl())
                        .error(R.drawable.icon_no_pic);

                // Shows the placeholder while loading and icon_no_pic on error, and displays GIF
                // thumbnails as a still frame.
                req.placeholder(R.drawable.ic_lot_placeholder).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).centerCrop().fitCenter().into(lotViewHolder.image);

                lotViewHolder.numberText.setText(auctionDetailsEntry.getLotIdentity());
                lotViewHolder.titleText.setText(auctionDetailsEntry.getTitle());

                // The author line appears only when the artist name is non-empty and is hidden
                // otherwise, so recycled rows lose old names.
                if (!TextUtils.isEmpty(auctionDetailsEntry.getArtistName())) {
                    lotViewHolder.authorText.setText(auctionDetailsEntry.getArtistName());
                    lotViewHolder.authorText.setVisibility(View.VISIBLE);
                } else {
                    lotViewHolder.authorText.setVisibility(View.GONE);
                }

                // The estimate text is wrapped in the details_estimate_value string resource.
                String estimate = Utils.getEstimateValueText(auctionDetailsEntry);
                estimate = String.format(BaseApplication.getAppInstance().getString(R.string.details_estimate_value), estimate);
                lotViewHolder.priceText.setText(estimate);

                // Active or live lots show no overlay. Other lots show it with a state drawn by
                // OverlayViewHelper, except under the premium layout, where this branch clears its
                // state.
                if (auctionDetailsEntry.isActive() || auctionDetailsEntry.isLive()) {
                    // for active or live auctions we are not displaying overlay, remove
                    lotViewHolder.overlay.setVisibility(View.GONE);
                } else {
                    // for non-active or non-live we show various states in overlay
                    if (lotViewHolder.overlay != null) {
                        lotViewHolder.overlay.setVisibility(View.VISIBLE);
                        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                            // we are not displaying overlay text (past or upcoming),  clear
                            if (auctionDetailsEntry.isLive()) {
                                OverlayViewHelper.getInstance().stateBasedOverlay(auctionDetailsEntry,
                                        lotViewHolder.overlay, lotViewHolder.image, -1);
                            } else {
                                lotViewHolder.overlay.clearState();
                            }
                        } else {
                            OverlayViewHelper.getInstance().stateBasedOverlay(auctionDetailsEntry,
                                    lotViewHolder.overlay, lotViewHolder.image, -1);
                        }
                    }
                }

                AuctionSummaryEntry auctionSummaryEntry = auctionDetailsEntry.getAuction();
                if (auctionDetailsEntry.isActive() || auctionDetailsEntry.isLive()) {
                    // for active or live auctions we are not displaying status, remove
                    lotViewHolder.bidText.setVisibility(View.GONE);
                } else {
                    // for non-active or non-live we show status text
                    if(source == null) {
                        if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
                            source = LotStatusViewHelper.instantiate(auctionSummaryEntry, false);
                        } else {
                            source = LotStatusViewHelper.instantiate(auctionSummaryEntry);
                        }
                    }
                    lotViewHolder.bidText.setVisibility(View.VISIBLE);
                    ((LotStatusViewHelper)source).stateBasedStatusText(lotViewHolder.bidText.getContext(), auctionSummaryEntry, auctionDetailsEntry, null, lotViewHolder.bidText, null);
                }
                break;

            case 0:
                MetalPriceViewHolder viewHolder = (MetalPriceViewHolder) rHolder;

                Metal metal = (Metal)items.get(position);
                // The auction from the constructor is passed to CurrencyUtils along with each spot
                // price.
                AuctionSummaryEntry auctionEntry = (AuctionSummaryEntry) this.source;

                // The commodity name is sentence-cased and followed by a colon.
                viewHolder.metalNameText.setText(String.format("%s:", Utils.toSentenceCase(metal.getCommodityType())));
                viewHolder.metalPriceText.setText(CurrencyUtils.getSimpleCurrencyString(metal.getSpotPrice(), auctionEntry));
                break;

            case 1:
                SavedSearchViewHolder savedSearchViewHolder = (SavedSearchViewHolder) rHolder;
                SavedSearchEntry savedSearch = (SavedSearchEntry)items.get(position);
                savedSearchViewHolder.savedSearch = savedSearch;

                savedSearchViewHolder.nameView.setText(savedSearch.getName());

                savedSearchViewHolder.parametersView.setText(savedSearch.getSearchTerm());
                // Reassigned on every bind, so a recycled holder takes the listener that source
                // holds at that moment.
                savedSearchViewHolder.listener = (SavedSearchItemListener)source;
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every mode returns the list size, including 0 for an empty saved-search list. items must
        // not be null by the time RecyclerView asks for the count.
        switch (this.mode) {
            case 1:
                return this.items.isEmpty() ? 0 : this.items.size();

            case 2:
            case 0:
            default:
                return this.items.size();
        }
    }
}
