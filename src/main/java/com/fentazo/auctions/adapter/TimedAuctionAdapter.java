/*
 * Fills auction list rows from AuctionSummaryEntry items: title, thumbnail, lot and bid counts,
 * location, auction type, date badges, a live countdown for running timed auctions, event date,
 * description and prebidding dates. Rows are inflated through data binding from a premium or a
 * standard layout, chosen by a build rule. Many visibility choices come from DefaultBuildRules
 * flags, and later steps in getView override earlier ones. Clickable child views carry their row
 * position as a tag, which onClick uses to look up the auction and run the calendar, bids or
 * results action. The context must be set through the constructor or attach before getView runs.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.ClassicAuctionQueryFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.RowClassicauctionItemBinding;
import com.fentazo.auctions.databinding.RowClassicauctionItemPremiumBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.SlantedRectangleDrawable;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CalendarUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.MissingFormatArgumentException;

/**
 * Adapter for auction listings
 */
public class TimedAuctionAdapter extends ClassicAuctionsAdapter {
    /**
     * Created in initResources. It stays null until a context is supplied, so rows cannot be
     * inflated before then.
     */
    public LayoutInflater inflater;
    /**
     * One drawable instance shared as the lot-count background by every newly inflated row.
     */
    public SlantedRectangleDrawable slantedDrawable;
    public Context context;

    /**
     * Leaves context and inflater unset, so attach must be called before the adapter draws rows.
     */
    public TimedAuctionAdapter() {

    }

    public TimedAuctionAdapter(Context context) {
        this.context = context;
        initResources(context);
    }

    @Override
    public final void attach(Context context) {
        // The context field is assigned before initResources, because initResources reads
        // this.context for the drawable color.
        this.context = context;
        initResources(context);
    }

    @Override
    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Writes the weekday, day of month and month of (start time + addTime) into one date badge,
     * using the default time zone and locale. With addTime 0 it shows the start day. With addTime
     * 86,400,000 ms (one day) it shows the following day. A null start time throws here.
     */
    public final void bindDateBadge(AuctionSummaryEntry auction, View badge, long addTime) {
        final TextView dateDayOfWeek = (TextView)badge.findViewById(R.id.lblDateDayOfWeek);
        final TextView dateDayOfMonth = (TextView)badge.findViewById(R.id.lblDateDayOfMonth);
        final TextView month = (TextView)badge.findViewById(R.id.lblMonth);

        final Date startTime = auction.getStartTime();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime.getTime() + addTime);

        int day = c.get(Calendar.DAY_OF_MONTH);
        // Short display names are uppercased, so the weekday and month appear in capitals.
        String dow = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
        String m = c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase();

        dateDayOfWeek.setText(dow);
        month.setText(m);
        dateDayOfMonth.setText(String.valueOf(day));
    }

    public final void initResources(Context context) {
        // The inflater comes from the parameter while the color comes from this.context, so both
        // callers assign the field before calling this.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        slantedDrawable = new SlantedRectangleDrawable(this.context.getResources().getColor(
                R.color.text_theme_color), SlantedRectangleDrawable.SlantType.SLANT_DOWNWARDS);
        slantedDrawable.mutate();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AuctionViewHolder holder;
        // A new row is inflated from the premium or the standard binding with the color manager
        // set, and every child view is cached in an AuctionViewHolder. Layouts may lack some of
        // these views, so many holder fields can be null, which is why the binding steps below
        // check for null.
        if (convertView == null) {

            final ColorManager colorManager = appConfig.getColorManager();
            if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                RowClassicauctionItemPremiumBinding listItemBinding =
                        DataBindingUtil.inflate(inflater, R.layout.row_classicauction_item_premium, parent, false, null);
                listItemBinding.setColorManager(colorManager);
                convertView = listItemBinding.getRoot();
            } else {
                RowClassicauctionItemBinding listItemBinding =
                        DataBindingUtil.inflate(inflater, R.layout.row_classicauction_item, parent, false, null);
                listItemBinding.setColorManager(colorManager);
                convertView = listItemBinding.getRoot();
            }

            holder = new AuctionViewHolder();
            holder.thumbnailView = convertView.findViewById(R.id.imgThumbnail);
            holder.titleView = convertView.findViewById(R.id.lblTitle);
            holder.lotCountView = convertView.findViewById(R.id.lblLotCount);
            holder.bidCountView = convertView.findViewById(R.id.lblBidCount);
            holder.descriptionView = convertView.findViewById(R.id.lblDescription);
            holder.eventDateView = convertView.findViewById(R.id.lblEventDate);
            holder.eventDateEndView = convertView.findViewById(R.id.lblEventDateEnd);
            holder.locationView = convertView.findViewById(R.id.lblLocation);
            holder.locationContainer = convertView.findViewById(R.id.layoutLocationAndCount);
            holder.addToCalendarButton= convertView.findViewById(R.id.btnAddToCalendar);
            holder.auctionTypeView = convertView.findViewById(R.id.lblAuctionType);
            holder.auctionTypeImageView = convertView.findViewById(R.id.imgAuctionType);
            holder.timeLeftView = convertView.findViewById(R.id.lblTimeLeft);
            holder.prebiddingContainer = convertView.findViewById(R.id.prebiddingDateContainer);
            holder.liveAuctionDateView = convertView.findViewById(R.id.lblLiveAuctionDate);
            holder.preBiddingDateView = convertView.findViewById(R.id.lblPreBiddingDate);
            holder.verticalDividerView = convertView.findViewById(R.id.lblVerticalDivider);
            holder.liveIndicatorView = convertView.findViewById(R.id.lblLiveIndicator);
            holder.joinLiveAuctionButton = convertView.findViewById(R.id.btnJoinLiveAuction);

            final View liveNowBadge = convertView.findViewById(R.id.live_now_badge);
            // When the live or now label string is empty in this build, the matching line of the
            // live-now badge is hidden.
            if (TextUtils.isEmpty(context.getResources().getString(R.string.label_live))) {
                ((TextView)liveNowBadge.findViewById(R.id.tv_live_now_top)).setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(context.getResources().getString(R.string.label_now))) {
                ((TextView)liveNowBadge.findViewById(R.id.tv_live_now_bottom)).setVisibility(View.GONE);
            }
            holder.liveNowBadge = liveNowBadge;
            holder.timedAuctionBadge = convertView.findViewById(R.id.timed_auction_badge);

            // Only a lot-count view whose layout already gives it a background gets the slanted
            // one. Its left padding becomes the slant's left offset plus one padding unit, so the
            // text starts past the slanted edge.
            if (holder.lotCountView.getBackground() != null) {
                holder.lotCountView.setBackground(slantedDrawable);
                // Shift the text right past the slanted edge of the background.
                int hPadding = slantedDrawable.getLeftOffset() +
                        context.getResources().getDimensionPixelSize(R.dimen.padding_1X);
                holder.lotCountView.setPadding(hPadding, holder.lotCountView.getPaddingTop(),
                        holder.lotCountView.getPaddingRight(), holder.lotCountView.getPaddingBottom());
            }
            convertView.setTag(holder);
        } else {
            holder = (AuctionViewHolder) convertView.getTag();
        }
        // Here we check to see if there is an auction object to display,
        // if there isn't one, we should display a place holder
        AuctionSummaryEntry summaryEntry = (AuctionSummaryEntry) getItem(position);

        // Listeners and position tags are set on every bind, because a recycled row may now show a
        // different position.
        if (holder.addToCalendarButton != null) {
            holder.addToCalendarButton.setOnClickListener(this);
        }
        if (holder.joinLiveAuctionButton != null) {
            holder.joinLiveAuctionButton.setOnClickListener(this);
            holder.joinLiveAuctionButton.setTag(position);
        }

        if (summaryEntry != null && summaryEntry.getTitle() != null) {
            holder.titleView.setText(summaryEntry.getTitle());
        }

        if (holder.addToCalendarButton != null) {
            holder.addToCalendarButton.setTag(position);
        }

        if (holder.liveNowBadge != null) {
            // The live-now badge needs all of the following: a realtime server URL, a non-premium
            // layout, a non-timed auction, and the row-badge rule switched on.
            boolean showLiveNowBadge =
                    summaryEntry != null && summaryEntry.getRealtimeServerUrl() != null
                    && !DefaultBuildRules.getInstance().hasPremiumLayout() && !summaryEntry.isTimedAuction()
                    && DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible();
            holder.liveNowBadge.setVisibility(showLiveNowBadge ? View.VISIBLE : View.GONE);
        }

        // Show the cover thumbnail if present, otherwise the no-picture image
        String thumbnail = (summaryEntry != null) ? summaryEntry.getCoverThumbnailUrl() : null;
        holder.thumbnailView.setDefaultImageResId(R.drawable.ic_placeholder);
        if (!TextUtils.isEmpty(thumbnail)) {
            holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.grey_cc));
            // The scale type comes from Utils in every case except one. When cropping is disabled
            // and the brand flag is also set, the brand's auction image background color replaces
            // the grey background instead.
            if (!DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() || !DefaultBuildRules.getInstance().isNucoBrand()) {
                holder.thumbnailView.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));
            } else {
                holder.thumbnailView.setBackgroundColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor());
            }
            holder.thumbnailView.setImageUrl(thumbnail, ImageLoaderWrapper.getImageLoader());
        } else {
            // Without a thumbnail, the image URL is cleared so a recycled row does not keep
            // showing the previous auction's image. A centered no-picture icon is shown on the
            // no-image background.
            holder.thumbnailView.setBackgroundColor(context.getResources()
                    .getColor(R.color.no_image_background));
            holder.thumbnailView.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
            holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.thumbnailView.setImageResource(R.drawable.icon_no_pic);
        }

        // numLots serves as both the plural quantity and the format argument.
        // MissingFormatArgumentException is caught so that a malformed plural string leaves the
        // text unchanged instead of breaking the row.
        int numLots = (summaryEntry != null) ? summaryEntry.getLotCount() : 0;
        try {
            holder.lotCountView.setText(BrandingController.transformToHybridText(context.getResources().
                    getQuantityString(R.plurals.auction_lot_count, numLots, numLots)));
        } catch (MissingFormatArgumentException e) {
            e.printStackTrace();
        }

        // Set "VIEW DETAILS" button for real estate hybrid brands
        if (numLots == 1 && DefaultBuildRules.getInstance().isRealEstateHybrid()) {
            // A single-lot auction in a real-estate hybrid build shows "view details" in place of
            // the lot count.
            holder.lotCountView.setText(context.getString(R.string.view_details));
        } else if (numLots > 0) {
            holder.lotCountView.setVisibility(View.VISIBLE);
        } else if (numLots == 0 && summaryEntry != null &&
                !TextUtils.isEmpty(summaryEntry.getLotsExternalUrl()) &&
                DefaultBuildRules.getInstance().shouldExternalAuctionLotsLinkForZeroLotAuctions()) {
            // An auction with zero lots shows an uppercased "view lots" label only when it has an
            // external lots URL and the build rule allows it. Zero lots and no URL falls to the
            // last branch and hides the view.
            holder.lotCountView.setText(BrandingController.transformToHybridText(context.getString(R.string.view_lots).toUpperCase()));
            holder.lotCountView.setVisibility(View.VISIBLE);
        } else {
            holder.lotCountView.setVisibility(View.GONE);
        }

        // View type 2 hides the lot count, whatever the branches above chose.
        if (viewType == 2) {
            holder.lotCountView.setVisibility(View.GONE);
        }

        // Lookup if there is a registration on this auction.
        UserController userController = BaseApplication.getAppInstance().getUserController();
        // The registration is looked up by auction id. Without one, the user has no bids to show
        // on this row.
        RegistrationEntry reg = summaryEntry != null ?
                userController.getRegistration(summaryEntry.getId()) : null;
        //if the holder contains a bidCounterView the value will be upadted
        if(null != holder.bidCountView) {
            // Set up UI for the registration bid count
            if (reg != null) {
                // For example, a registration with 3 bids shows the auction_bid_count plural
                // filled with "3". Zero bids, or no registration, hides the count.
                if (reg.getBidsCount() > 0) {
                    String bidCount = String.valueOf(reg.getBidsCount());
                    try {
                        holder.bidCountView.setText(context.getResources().getQuantityString(
                                R.plurals.auction_bid_count, reg.getBidsCount(), bidCount));
                    } catch (MissingFormatArgumentException e) {
                        e.printStackTrace();
                    }
                    holder.bidCountView.setVisibility(View.VISIBLE);
                } else {
                    holder.bidCountView.setVisibility(View.GONE);
                }
            } else {
                holder.bidCountView.setVisibility(View.GONE);
            }

            holder.bidCountView.setOnClickListener(this);
            holder.bidCountView.setTag(position);
        }
        //if the holder contains the location view, it will be updated
        if(null != holder.locationView) {
            final String location = summaryEntry != null ? summaryEntry.getLocationName() : null;
            // The location is uppercased in the default locale and hidden when it is empty or
            // null.
            if (!TextUtils.isEmpty(location)) {
                holder.locationView.setVisibility(View.VISIBLE);
                holder.locationView.setText(location.toUpperCase(Locale.getDefault()));
            } else {
                holder.locationView.setVisibility(View.GONE);
            }
        }
        if (holder.auctionTypeView != null){
            holder.auctionTypeView.setVisibility(View.VISIBLE);
            // Live and timed-then-live auctions both get the live label. An entry that is neither
            // live nor timed hides the type label.
            if (summaryEntry != null && (summaryEntry.isLiveAuction() || summaryEntry.isTimedThenLiveAuction())){
                holder.auctionTypeView.setText(context.getString(R.string.auction_type_live));
            } else if (summaryEntry != null && summaryEntry.isTimedAuction()){
                holder.auctionTypeView.setText(context.getString(R.string.auction_type_timed));
            }else {
                holder.auctionTypeView.setVisibility(View.GONE);
            }
        }
        if (holder.auctionTypeImageView != null){
            holder.auctionTypeImageView.setVisibility(View.VISIBLE);
            // Same three-way choice as the label: a hammer icon for live, a calendar icon for
            // timed, hidden otherwise.
            if (summaryEntry != null && (summaryEntry.isLiveAuction() || summaryEntry.isTimedThenLiveAuction())){
                holder.auctionTypeImageView.setImageResource(R.drawable.view_auction_hammer);
            } else if (summaryEntry != null && summaryEntry.isTimedAuction()){
                holder.auctionTypeImageView.setImageResource(R.drawable.view_auction_calendar);
            }else {
                holder.auctionTypeImageView.setVisibility(View.GONE);
            }
        }

        if (holder.timedAuctionBadge != null) {
            final View fromView = holder.timedAuctionBadge.findViewById(
                    R.id.badgeDateFrom);
            final View toView = holder.timedAuctionBadge.findViewById(
                    R.id.badgeDateTo);
            final View dividerView = holder.timedAuctionBadge.findViewById(
                    R.id.badgeDivider);

            // The end date and divider are reset to visible first, because a recycled row may have
            // hidden them for an earlier auction.
            toView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);

            if ((summaryEntry != null) && summaryEntry.isTheSameDay()) {
                toView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }

            // Timed auctions show both start and end badges; a duration of 172,800,000 ms puts the
            // end badge two days after the start. Other auctions get a start badge only when the
            // live-now badge was hidden above, so this step relies on that visibility being set
            // earlier in getView. A zero duration hides the end badge and divider.
            if ((summaryEntry != null) && summaryEntry.isTimedAuction()) {
                holder.timedAuctionBadge.setVisibility(View.VISIBLE);
                bindDateBadge(summaryEntry, fromView, 0L);
                bindDateBadge(summaryEntry, toView, summaryEntry.getDurationInMillis());
            } else if ((summaryEntry != null) && holder.liveNowBadge.getVisibility() == View.GONE) {
                holder.timedAuctionBadge.setVisibility(View.VISIBLE);
                bindDateBadge(summaryEntry, fromView, 0L);
                if (summaryEntry.getDurationInMillis() == 0) {
                    toView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                } else {
                    bindDateBadge(summaryEntry, toView, summaryEntry.getDurationInMillis());
                }
            } else {
                holder.timedAuctionBadge.setVisibility(View.GONE);
            }

            // When row badges are off for this build, the timed badge is hidden regardless of the
            // choice above.
            if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
                holder.timedAuctionBadge.setVisibility(View.GONE);
            }
        }
        //if the holder contains the time left view will be updated accordingly
        if(null != holder.timeLeftView) {
            // The countdown replaces the location and the event date only for timed auctions that
            // have already started.
            if (summaryEntry != null && summaryEntry.isTimedAuction() && summaryEntry.isStarted()) {
                holder.timeLeftView.setVisibility(View.VISIBLE);
                if (holder.locationView != null) {
                    holder.locationView.setVisibility(View.GONE);
                }
                holder.eventDateView.setVisibility(View.GONE);

                final Date startDate = summaryEntry.getStartTime();
                if (startDate != null) {
                    Date endDate;
                    // The end time is the extended end time when both flags hold; otherwise it is
                    // start + duration. Example: start 10:00, duration 7,200,000 ms (2 h), now
                    // 11:30 gives diff = 1,800,000 ms, which is 30 minutes left.
                    if (summaryEntry.isExtendByAuction() && DefaultBuildRules.getInstance().isUsingExtendedEndTimeInHeader()) {
                        endDate = new Date(summaryEntry.getExtendedEndTime().getTime());
                    } else {
                        endDate = new Date(startDate.getTime() + summaryEntry.getDurationInMillis());
                    }
                    long diff = endDate.getTime() - Calendar.getInstance().getTimeInMillis();
                    if (diff >= 0) {
                        boolean isPlusSign = summaryEntry.isOngoing();
                        String timeLeft = DateUtils.convertDateToTimeLeftString(diff, isPlusSign);
                        String timeLeftString = context.getString(R.string.auction_time_left,
                                timeLeft);
                        holder.timeLeftView.setText(timeLeftString);

                        //cancel any current timer
                        TextView view = holder.timeLeftView;
                        // The old timer is cancelled first, so two timers never write into the
                        // same recycled TextView.
                        if(null != holder.countDownTimer) {
                            holder.countDownTimer.cancel();
                        }

                        TimeLeftCountDownTimer countDownTimer = new TimeLeftCountDownTimer(this,
                                diff, isPlusSign, view, diff);
                        countDownTimer.start();
                        // The holder keeps the timer so the next bind of this row can cancel it.
                        holder.countDownTimer = countDownTimer;
                    } else {
                        // After the end time the text is cleared, and any old timer is
                        // cancelled.
                        if(null != holder.countDownTimer) {
                            holder.countDownTimer.cancel();
                        }
                        // Once the end time has passed, the countdown text is cleared but the view
                        // stays visible.
                        holder.timeLeftView.setText("");

                    }
                } else {
                    //cancel any current timer
                    if(null != holder.countDownTimer) {
                        holder.countDownTimer.cancel();
                    }
                    // Without a start time no end time can be computed, so the countdown is
                    // hidden.
                    holder.timeLeftView.setVisibility(View.GONE);
                }

            } else {
                // Show location only if we have it
                if (holder.locationView != null) {
                    // Rows without a countdown show the location only when one exists. They also
                    // cancel any timer left from a previous bind and show the event date again.
                    holder.locationView.setVisibility((summaryEntry != null &&
                            !TextUtils.isEmpty(summaryEntry
                                    .getLocationName())) ? View.VISIBLE : View.GONE);
                }
                //cancel any current timer
                if(null != holder.countDownTimer) {
                    holder.countDownTimer.cancel();
                }
                holder.timeLeftView.setVisibility(View.GONE);
                holder.eventDateView.setVisibility(View.VISIBLE);
            }
        }

        Date eventDate = summaryEntry != null ? summaryEntry.getStartTime() : null;
        if (eventDate != null) {
            String eventDateString;
            // Upcoming live auctions show only the start time. All other auctions show the full
            // start date.
            if(summaryEntry.isUpcoming() && summaryEntry.isLiveAuction()){
                eventDateString = DateUtils.convertDateToTimeString(eventDate);
            } else {
                eventDateString = DateUtils.convertDateToFullString(eventDate);
            }
            holder.eventDateView.setText(eventDateString);
        }

        String description = summaryEntry != null ?
                summaryEntry.getTruncatedDescription() : null;
        if(null != holder.descriptionView) {
            // The description is rendered with its HTML links made active. A null or empty
            // description hides the view.
            if (description != null && !TextUtils.isEmpty(description)) {
                holder.descriptionView.setVisibility(View.VISIBLE);
                Utils.setTextViewHTMLLinks(context, holder.descriptionView, description);

            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
        }

        // Final badge override. liveNowBadge is used here without a null check, so every row
        // layout must contain that badge.
        if(!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
            holder.liveNowBadge.setVisibility(View.GONE);
            if(null != holder.timedAuctionBadge) {
                holder.timedAuctionBadge.setVisibility(View.GONE);
            }
        }

        // Timed-then-live auctions show when prebidding begins and when the live auction begins,
        // with hyphens replaced in each date string. All other auctions hide the container.
        if(summaryEntry != null && summaryEntry.isTimedThenLiveAuction()){
            if(null != holder.prebiddingContainer) {
                holder.prebiddingContainer.setVisibility(View.VISIBLE);
                holder.liveAuctionDateView.setText(String.format(context.getString(R.string
                                .live_auction_begins_at),
                        (DateUtils.convertDateAndTimeToFullString(summaryEntry.getLiveAuctionStartTime())).replace('-','\0')));

                holder.preBiddingDateView.setText(String.format(context.getString(R.string
                                .prebidding_begins_at),
                        (DateUtils.convertDateAndTimeToFullString(summaryEntry.getStartTime())).replace('-','\0')));
            }
        } else {
            if(null != holder.prebiddingContainer) {
                holder.prebiddingContainer.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when there is no fragment, no position tag, or no item at that
        // position.
        if (fragment == null) return;

        if (v.getTag() == null) return;

        // The tag is the Integer row position set in getView.
        Integer position = (Integer) v.getTag();
        AuctionSummaryEntry auction = null;
        if (position != null) {
            auction = (AuctionSummaryEntry) getItem(position);
        }

        if (auction == null) return;

        // fragment is cast to ClassicAuctionQueryFragment, so only that fragment type can host
        // these clicks. The calendar event uses the start time, duration, title and truncated
        // description, and the click is then tracked.
        if (v.getId() == R.id.btnAddToCalendar) {
            // calendar button click
            CalendarUtils.launchCalendarEvent(((ClassicAuctionQueryFragment) fragment).getActivity(), auction.getStartTime(),
                    auction.getDurationInMillis(), auction.getTitle(), auction.getTruncatedDescription());
            AnalyticsUtils.getInstance().trackAddToCalendarClickEvent(auction.getId());
        } else if (v.getId() == R.id.lblBidCount) {
            // "N bids" button click
            final AuctionActionListener host = ((ClassicAuctionQueryFragment) fragment).callbacks;
            // The bids screen opens only when the fragment has callbacks set.
            if (host != null) {
                host.openAuctionBids(auction);
            }
        } else if (v.getId() == R.id.lblLotCount) {
            final AuctionActionListener host = ((ClassicAuctionQueryFragment) fragment).callbacks;
            if (host != null) {
                // The results screen and its analytics event both happen only when callbacks are
                // set.
                host.openAuctionResults(auction);
                AnalyticsUtils.getInstance().trackBrowseUpcomingSaleEvent(auction.getId());
            }
        }
    }

}
