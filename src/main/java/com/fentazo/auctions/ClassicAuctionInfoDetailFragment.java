/*
 * Shows one auction's info screen: title, a lot-count and date line, a feature image, an
 * expandable description and viewing-info section, date badges, and either registration controls
 * or an add-to-calendar button. The auction comes from the fragment arguments or saved state in
 * onCreateView. onViewCreated hides the root, and bindAuctionInfo shows and fills it once an
 * auction is present. While started, the fragment listens on the default EventBus. onResume queues
 * a GetAuctionJob when only a summary is held, and the AuctionResponseEvent that arrives replaces
 * the held auction and binds the view again. Button clicks go through onClick to the hosting
 * activity.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoBinding;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionImageRecord;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CalendarUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class ClassicAuctionInfoDetailFragment extends ClassicAuctionInfoFragment
        implements View.OnClickListener, NetworkImageView.Listener {

    /**
     * Looked up again on every bind. Clicks on it go to a ViewClickDispatcher created with code 1
     * and this fragment.
     */
    public LinearLayout expandableLayout;
    /**
     * The host context, but only when it implements AuctionInfoCallbacks. It is cleared in
     * onDetach, and onClick casts it to AuctionLotsActivity when it uses it.
     */
    public AuctionInfoCallbacks listener;
    /**
     * Holds either a summary or an AuctionDetailEntry. It is set from the arguments or saved
     * state, and each AuctionResponseEvent overwrites it.
     */
    public AuctionSummaryEntry auction;
    /**
     * Set by bindAuctionInfo to true when the description is empty or only whitespace and its
     * views were hidden.
     */
    public boolean descriptionHidden = false;
    /**
     * Same rule as descriptionHidden, applied to the viewing-information text and its views.
     */
    public boolean viewingInfoHidden = false;
    public boolean isFlagSet;
    public TextView expandableHeader;

    @Override
    public final String getAnalyticsScreenName() {
        // No screen name is reported for this fragment.
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // A host without the callbacks leaves listener null, so the register, phone and email
        // clicks do nothing.
        if (context instanceof AuctionInfoCallbacks) {
            listener = (AuctionInfoCallbacks) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClassicAuctionInfoBinding mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_classic_auction_info, container, false, null);

        mBinding.setColorManager(brandingController.getColorManager());
        // Saved state wins over the arguments. That way the auction written in
        // onSaveInstanceState, which may already be a detail entry, survives recreation instead of
        // the original argument.
        Bundle arguments = savedInstanceState == null ? getArguments() : savedInstanceState;

        if (arguments != null) {
            auction = arguments.getParcelable(ClassicAuctionInfoFragment.ARG_AUCTION);
        }

        return mBinding.getRoot();
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outstate) {
        // Written under the same key that onCreateView reads back.
        outstate.putParcelable(ClassicAuctionInfoFragment.ARG_AUCTION, auction);
        super.onSaveInstanceState(outstate);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so onEventMainThread is only delivered
        // between onStart and onStop. It also keeps the bus from holding this fragment after it
        // stops.
        EventBus.getDefault().register(this);
    }


    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A detail entry is never fetched again on resume. A null auction means there is nothing
        // to request.
        if (auction != null && !(auction instanceof AuctionDetailEntry)) {
            fetchAuctionDetails();
        }
    }

    /**
     * Requests the full details for the held auction. Deduplication uses the pendingAuctionIds set
     * shared through the AuctionController. The id is added before the job is queued, so repeated
     * calls add no second job while the id stays in the set.
     */
    public final void fetchAuctionDetails() {
        BaseApplication app = getBaseApplication();
        // Without an application instance, no request is made.
        if (app != null) {
            AuctionController ac = app.getAuctionController();
            String id = auction.getId();
            String detailUrl = auction.getDetailUrl();
            HashSet pendingAuctionIds = ac.pendingAuctionIds;
            // only queue one request per auction at a time
            if (!pendingAuctionIds.contains(id)) {
                pendingAuctionIds.add(id);
                GetAuctionJob job = new GetAuctionJob(id, detailUrl);
                ac.jobManager.addJobInBackground(job);
            }
        }
    }

    /**
     * Requires auction to be set already by onCreateView; bindAuctionInfo then decides whether the
     * view becomes visible.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root stays hidden until bindAuctionInfo has an auction. If none arrived in arguments
        // or state, it stays GONE until an event delivers one.
        view.setVisibility(View.GONE);
        bindAuctionInfo(view, auction);
    }


    /**
     * Delivered on the main thread. The event's auction replaces the held one without comparing
     * ids. When the response is not a detail response, a detail request follows for that auction's
     * detail URL. getView returns null once the view is gone, and bindAuctionInfo then returns
     * without binding.
     */
    public void onEventMainThread(AuctionResponseEvent e) {
        this.auction = e.auction;
        if (!e.isDetails) {
            BaseApplication app = getBaseApplication();
            AuctionController ac = app.getAuctionController();
            ac.requestAuctionDetails(auction.getDetailUrl());
        }
        View view = getView();
        bindAuctionInfo(view, this.auction);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Fills the weekday, day-of-month and month labels inside the given view. The date is the
     * auction start plus durationInMills, read from a Calendar in the default time zone. Weekday
     * and month use short names in the default locale, upper-cased. For example, a start late on a
     * Friday evening plus three hours gives Saturday's short name and the next day's number.
     */
    public static void setDateLabels(AuctionSummaryEntry auction, View view, long durationInMills) {
        TextView lblDateDayOfWeek = (TextView) view.findViewById(R.id.lblDateDayOfWeek);
        TextView lblDateDayOfMonth = (TextView) view.findViewById(R.id.lblDateDayOfMonth);
        TextView lblMonth = (TextView) view.findViewById(R.id.lblMonth);

        Date startDate = auction.getStartTime();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startDate.getTime() + durationInMills);

        int day = c.get(Calendar.DAY_OF_MONTH);
        String dayOfWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
        String month = c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase();

        lblDateDayOfWeek.setText(dayOfWeek);
        lblMonth.setText(month);
        lblDateDayOfMonth.setText(String.valueOf(day));
    }

    /**
     * Fills every part of the screen from the given auction. For the badges, registration button
     * and prebidding dates it reads the auction field rather than the parameter, so callers pass
     * that same object. It returns early on a null auction or view, leaving the view as it was.
     */
    public void bindAuctionInfo(View view, AuctionSummaryEntry auction) {
        if (auction == null || view == null)
            return;

        view.setVisibility(View.VISIBLE);

        // Null for a plain summary. Only a detail entry supplies the feature image and the full
        // description.
        final AuctionDetailEntry detail = auction instanceof AuctionDetailEntry ? (AuctionDetailEntry) auction : null;
        final TextView lblTitle = (TextView) view.findViewById(R.id.lblTitle);

        lblTitle.setText(auction.getTitle());

        TextView lblEventDate = (TextView) view.findViewById(R.id.lblEventDate);

        String beginDate = DateUtils.convertDateToString(auction.getStartTime());
        String beginTime = DateUtils.convertDateToTimeString(auction.getStartTime());
        String endDate = DateUtils.convertDateToString(auction.getEndTime());
        String endTime = DateUtils.convertDateToTimeString(auction.getEndTime());

        // Picks one of four texts. Timed-then-live shows only the lot count. A timed auction not
        // yet started shows the count plus begin and end date and time. A started timed auction
        // shows the count plus end date and time. Any other auction shows the count plus begin and
        // end. Each result passes through transformToHybridText.
        if (auction.isTimedThenLiveAuction()) {
            lblEventDate.setText(BrandingController.transformToHybridText(getString(R.string.classic_auction_info_lot_count,
                    auction.getLotCount())));
        } else if (auction.isTimedAuction()) {
            if (!auction.isStarted()) {
                lblEventDate.setText(BrandingController.transformToHybridText(String.format(
                        getString(R.string.classic_auction_info_lot_count_and_date_timed),
                        auction.getLotCount(), beginDate, beginTime, endDate, endTime)));
            } else {
                lblEventDate.setText(BrandingController.transformToHybridText(String.format(
                        getString(R.string.classic_auction_info_lot_count_and_end_date),
                        auction.getLotCount(), endDate, endTime)));
            }
        } else {
            lblEventDate.setText(BrandingController.transformToHybridText(String.format(
                    getString(R.string.classic_auction_info_lot_count_and_date),
                    auction.getLotCount(), beginDate, beginTime, endDate, endTime)));
        }

        if (detail != null) {
            NetworkImageView imgFeature = (NetworkImageView) view.findViewById(R.id.imgFeature);
            ArrayList<AuctionImageRecord> images = detail.getImages();

            // Only the first image is shown. With no images, the view keeps whatever it already
            // displays.
            if (images != null && images.size() > 0) {
                AuctionImageRecord image = images.get(0);
                String url = image.getDetailUrl();

                LogUtil.LOGD("LOAD IMAGE", "LOAD IMAGE");

                AuctionImageTarget imageTarget = new AuctionImageTarget(imgFeature, url);

                // The branded background is set only when cropping is disabled and the brand rule
                // also holds.
                if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand()) {
                    imgFeature.setBackgroundColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor());
                }

                // The cropping rule chooses the scale type, with CENTER_CROP passed in as the
                // cropped option.
                imgFeature.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));

                RequestManagerRetriever retriever = Glide.get(getContext()).getRequestManagerRetriever();
                if (getContext() == null) {
                    throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                }
                RequestManager manager;
                // Off the main thread, the request manager comes from the application context and
                // is not bound to this fragment. On the main thread it is fragment-scoped, so
                // Glide pauses and clears the load with the fragment's lifecycle.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    manager = retriever.get(getContext().getApplicationContext());
                } else {
                    manager = retriever.get(this);
                }
                // The bitmap is delivered to AuctionImageTarget, which wraps the image view and
                // the URL.
                RequestBuilder builder = manager.asBitmap().load(url);
                builder.into(imageTarget);
            }
        }

        expandableLayout = (LinearLayout) view.findViewById(R.id.layoutExpandableAuctionInfo);           // Viewing Info
        View dividerBelowBtnRegisterToBid = view.findViewById(R.id.dividerBelowBtnRegisterToBid);
        String description;
        // A detail entry gives the full description; a summary falls back to the truncated one.
        if (detail != null) {
            description = detail.getDescription();
        } else {
            description = auction.getTruncatedDescription();
        }
        String viewingInfo = auction.getViewingInformation();

        // With both texts empty, the whole expandable section and its divider are hidden.
        // Otherwise the divider is made visible unless the brand rule applies, in which case it
        // keeps whatever visibility it already had.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(viewingInfo)) {
            expandableLayout.setVisibility(View.GONE);
            dividerBelowBtnRegisterToBid.setVisibility(View.GONE);
        } else {
            if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                dividerBelowBtnRegisterToBid.setVisibility(View.VISIBLE);
            }

            expandableLayout.setVisibility(View.VISIBLE);
            expandableLayout.setOnClickListener(new ViewClickDispatcher(1, this));
            expandableHeader = (TextView) view.findViewById(R.id.lblExpandableTextViewHeader);
            // The header's format argument is always "+" here, whatever state the section was in
            // before this bind.
            expandableHeader.setText(String.format(getString(R.string.classicauctioninfo_viewinginfo_header), "+"));

            TextView lblDescriptionHeader = (TextView) view.findViewById(R.id.lblDescriptionHeader);
            TextView lblDescription = (TextView) view.findViewById(R.id.lblDescription);

            if (lblDescriptionHeader != null && lblDescription != null) {
                // A whitespace-only value counts as empty. For example, "  " passes the isEmpty
                // check, but its trimmed length is 0, so the header and text are hidden and the
                // flag is set.
                if (!TextUtils.isEmpty(description) && description.trim().length() > 0) {
                    Utils.setTextViewHTMLLinks(requireActivity(), lblDescription, description);
                    descriptionHidden = false;
                } else {
                    lblDescriptionHeader.setVisibility(View.GONE);
                    lblDescription.setVisibility(View.GONE);
                    descriptionHidden = true;
                }
            }

            TextView lblViewingInfoHeader = (TextView) view.findViewById(R.id.lblViewingInfoHeader);
            TextView lblViewingInfo = (TextView) view.findViewById(R.id.lblViewingInfo);

            // Uses the same whitespace rule as the description, applied to the viewing
            // information.
            if (!TextUtils.isEmpty(viewingInfo) && viewingInfo.trim().length() > 0) {
                Utils.setTextViewHTMLLinks(requireActivity(), lblViewingInfo, viewingInfo);

                viewingInfoHidden = false;
            } else {
                lblViewingInfoHeader.setVisibility(View.GONE);
                lblViewingInfo.setVisibility(View.GONE);
                viewingInfoHidden = true;
            }
        }

        // With live sales enabled, the calendar button is hidden and the registration state drives
        // the panel. Otherwise only add-to-calendar is offered, and clicks on it reach onClick.
        boolean isLive = DefaultBuildRules.getInstance().isLiveSalesEnabled();
        Button btnAddToCalendar = (Button) view.findViewById(R.id.btnAddToCalendar);
        Button btnRegisterToBid = (Button) view.findViewById(R.id.btnRegisterToBid);

        if (isLive) {
            btnAddToCalendar.setVisibility(View.GONE);
            updateRegistrationState(view);
        } else {
            btnRegisterToBid.setVisibility(View.GONE);
            btnAddToCalendar.setVisibility(View.VISIBLE);
            btnAddToCalendar.setOnClickListener(this);
        }

        // Runs after either branch, so this call decides the register button's visibility in the
        // end. That overrides what showRegistrationStatus or the line above set.
        updateRegisterButton(view);

        TextView lblAuctionType = (TextView) view.findViewById(R.id.lblAuctionType);
        ImageView imgAuctionType = (ImageView) view.findViewById(R.id.imgAuctionType);

        lblAuctionType.setText(auction.isTimedAuction() ? getString(R.string.auction_type_timed) : getString(R.string.auction_type_live));
        imgAuctionType.setImageResource(auction.isTimedAuction() ? R.drawable.ic_auction_timed : R.drawable.ic_auction_live);


        View timedAuctionBadge = view.findViewById(R.id.timed_auction_badge);
        // The live-now badge is shown only for a non-timed auction that has a realtime server URL.
        boolean isLiveNowBadserVisible = this.auction.getRealtimeServerUrl() != null && !this.auction.isTimedAuction();
        updateLiveNowBadge(view, isLiveNowBadserVisible);

        if (timedAuctionBadge != null) {
            View startTime = timedAuctionBadge.findViewById(R.id.badgeDateFrom);
            View endTimeView = timedAuctionBadge.findViewById(R.id.badgeDateTo);
            View badgeDivider = timedAuctionBadge.findViewById(R.id.badgeDivider);
            // Reset to visible first because a rebind reuses the same views. A same-day auction
            // hides them again.
            endTimeView.setVisibility(View.VISIBLE);
            badgeDivider.setVisibility(View.VISIBLE);

            if (this.auction.isTheSameDay()) {
                endTimeView.setVisibility(View.GONE);
                badgeDivider.setVisibility(View.GONE);
            }

            // A timed auction always shows the badge, with the start date and the
            // start-plus-duration date. A live auction hides it while the live-now badge shows. It
            // fills the end date only when the duration is nonzero, and otherwise hides the end
            // date and the divider.
            if (this.auction.isTimedAuction()) {
                timedAuctionBadge.setVisibility(View.VISIBLE);
                setDateLabels(this.auction, startTime, 0);
                setDateLabels(this.auction, endTimeView, this.auction.getDurationInMillis());

            } else {

                timedAuctionBadge.setVisibility(isLiveNowBadserVisible ? View.GONE : View.VISIBLE);
                setDateLabels(this.auction, startTime, 0);
                if (this.auction.getDurationInMillis() == 0) {
                    endTimeView.setVisibility(View.GONE);
                    badgeDivider.setVisibility(View.GONE);

                } else {
                    setDateLabels(this.auction, endTimeView, this.auction.getDurationInMillis());

                }
            }
        }

        // The build rule can hide the row badge whatever the branches above set.
        if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
            timedAuctionBadge.setVisibility(View.GONE);
        }

        View prebiddingDateContainer = view.findViewById(R.id.prebiddingDateContainer);
        TextView lblLiveAuctionDate = (TextView) view.findViewById(R.id.lblLiveAuctionDate);
        TextView lblPreBiddingDate = (TextView) view.findViewById(R.id.lblPreBiddingDate);

        // Shown only for timed-then-live auctions. The live start time and the prebidding start
        // time, which is the auction start, each fill a formatted string.
        if (this.auction.isTimedThenLiveAuction() && prebiddingDateContainer != null) {
            prebiddingDateContainer.setVisibility(View.VISIBLE);
            String liveAuctionBeginDate = DateUtils.convertDateAndTimeToFullString(this.auction.getLiveAuctionStartTime()).replace('-', '\0');
            lblLiveAuctionDate.setText(String.format(getString(R.string.live_auction_begins_at), liveAuctionBeginDate));
            String preBiddingBeginDate = DateUtils.convertDateAndTimeToFullString(this.auction.getStartTime()).replace('-', '\0');
            lblPreBiddingDate.setText(String.format(getString(R.string.prebidding_begins_at), preBiddingBeginDate));
        } else if (prebiddingDateContainer != null) {
            prebiddingDateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the live-now badge, which must exist in the layout for anything to happen.
     * Either word of the badge is hidden when its label string resource is empty, so a build can
     * show just one word.
     */
    public final void updateLiveNowBadge(View view, boolean isLiveNowBadgeVisible) {
        View liveNowBadge = view.findViewById(R.id.live_now_badge);
        if (liveNowBadge != null) {

            if (TextUtils.isEmpty(getResources().getString(R.string.label_live))) {
                TextView liveTextView = (TextView) liveNowBadge.findViewById(R.id.tv_live_now_top);
                liveTextView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(getResources().getString(R.string.label_now))) {
                TextView nowTextView = (TextView) liveNowBadge.findViewById(R.id.tv_live_now_bottom);
                nowTextView.setVisibility(View.GONE);
            }

            liveNowBadge.setVisibility(isLiveNowBadgeVisible ? View.VISIBLE : View.GONE);
            liveNowBadge.setOnClickListener(this);
        }
    }

    /**
     * First resets the panel. The pending view is visible unless unified registration is on; the
     * register, contact and contact-email buttons and the terms row are hidden. The switch then
     * fills in the message, icon and colour for the state. The status text defaults to an empty
     * string in white.
     */
    public void showRegistrationStatus(View view, RegistrationEntry.PendingRegistrationState status, RegistrationEntry re) {
        View pendingRegistrationView = view.findViewById(R.id.pendingRegistrationView);
        boolean isLiveSalseEnabled = DefaultBuildRules.getInstance().useUnifiedRegistration();
        pendingRegistrationView.setVisibility(isLiveSalseEnabled ? View.GONE : View.VISIBLE);
        Button btnRegisterToBid = (Button) view.findViewById(R.id.btnRegisterToBid);
        btnRegisterToBid.setVisibility(View.GONE);
        View btnContactUs = view.findViewById(R.id.btnContactUs);
        btnContactUs.setVisibility(View.GONE);
        View btnContactUsEmail = view.findViewById(R.id.btnContactUsEmail);
        btnContactUsEmail.setVisibility(View.GONE);
        View termsApprovedStateLayout = view.findViewById(R.id.layoutTermsApprovedState);
        termsApprovedStateLayout.setVisibility(View.GONE);
        TextView termsApprovedStateLabel = (TextView) view.findViewById(R.id.lblTermsApprovedState);

        ImageView imgStatusMessage = (ImageView) view.findViewById(R.id.imgStatusMessage);

        int color = R.color.white;
        String statusMsg = "";
        String detailsMsg = "";

        switch (status) {
            case NONE: {
                // With no registration, the status panel is hidden and the register button is
                // offered. updateRegisterButton below can still hide it again.
                pendingRegistrationView.setVisibility(View.GONE);
                btnRegisterToBid.setVisibility(View.VISIBLE);
                btnRegisterToBid.setOnClickListener(this);
                break;
            }
            case PENDING: {
                statusMsg = getString(R.string.registration_pending_msg);
                detailsMsg = getString(R.string.registration_pending_details);
                imgStatusMessage.setImageResource(R.drawable.ic_registration_pending);
                break;
            }
            case APPROVED: {
                String approvedMsg = getString(R.string.registration_approved_msg);
                // re is non-null here, because updateRegistrationState only produces APPROVED from
                // an existing registration.
                String paddleNumber = re.getPaddle();
                String approvedDetails = String.format(getString(R.string.registration_approved_details), paddleNumber);
                statusMsg = String.format("%s %s", approvedMsg, approvedDetails);
                detailsMsg = "";
                imgStatusMessage.setImageResource(R.drawable.ic_registration_approved);
                color = R.color.green_dark;

                termsApprovedStateLayout.setVisibility(View.VISIBLE);
                String approvedTermsMessage = getString(R.string.registration_approved_information);
                String termsAndConditions = getString(R.string.terms_and_conditions);
                String approvedTerms = String.format("%s %s", approvedTermsMessage, termsAndConditions);

                SpannableStringBuilder ssb = new SpannableStringBuilder(approvedTerms);
                // The clickable span covers only the terms text, starting after the message and
                // one space. For example, a 20-character message and 18-character terms give a
                // 39-character string with the span over positions 21 to 39.
                ssb.setSpan(new AuctionInfoTermsClickableSpan(this),
                        approvedTermsMessage.length() + 1,
                        approvedTermsMessage.length() + 1 + termsAndConditions.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                termsApprovedStateLabel.setText(ssb);
                // The whole label also gets a click listener, in addition to the span on the terms
                // text.
                termsApprovedStateLabel.setOnClickListener(new TermsClickListener(this));
                break;
            }
            case DECLINED: {
                statusMsg = getString(R.string.registration_declined_msg);
                detailsMsg = getString(R.string.registration_declined_details);
                imgStatusMessage.setImageResource(R.drawable.ic_registration_declined);
                color = R.color.red;
                String contactEmailAddress = DefaultBuildRules.getInstance().getContactEmailAddress();

                // Each contact button appears only when its phone number or email address is
                // configured.
                if (DefaultBuildRules.getInstance().getContactPhoneNumber() != null) {
                    btnContactUs.setVisibility(View.VISIBLE);
                    btnContactUs.setOnClickListener(this);
                }

                if (contactEmailAddress != null) {
                    btnContactUsEmail.setVisibility(View.VISIBLE);
                    btnContactUsEmail.setOnClickListener(this);
                }

                break;
            }
        }

        // Applies the build and registration rules to the register button last, after the switch
        // has set it.
        updateRegisterButton(view);

        TextView lblStatusMessage = (TextView) view.findViewById(R.id.lblStatusMessage);
        Utils.setTextViewHTMLLinks(requireActivity(), lblStatusMessage, statusMsg);
        lblStatusMessage.setTextColor(getResources().getColor(color));

        TextView lblDetailsMessage = (TextView) view.findViewById(R.id.lblDetailsMessage);
        Utils.setTextViewHTMLLinks(requireActivity(), lblDetailsMessage, detailsMsg);
        // Empty detail text, as for NONE and APPROVED, hides the details line.
        lblDetailsMessage.setVisibility(detailsMsg.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The button is visible only when unified registration is off, the user holds no registration
     * for this auction, and register-to-bid is enabled. If any one of the three fails, it is GONE.
     */
    public final void updateRegisterButton(View view) {
        Button btnRegisterToBid = (Button) view.findViewById(R.id.btnRegisterToBid);
        boolean liveSalseEnabled = DefaultBuildRules.getInstance().useUnifiedRegistration();
        boolean hasRegistration = getUserController().isRegisteredForAuction(this.auction.getId());
        boolean enableButton = !liveSalseEnabled && !hasRegistration && DefaultBuildRules.getInstance().isRegisterToBidEnabled();
        btnRegisterToBid.setVisibility(enableButton ? View.VISIBLE : View.GONE);
    }

    /**
     * With no customer detail record, or no registration for this auction, the state is NONE and
     * re stays null. Otherwise the state comes from the registration itself.
     */
    public final void updateRegistrationState(View view) {
        BaseApplication app = BaseApplication.getAppInstance();
        UserController uc = app.getUserController();
        RegistrationEntry re = null;
        RegistrationEntry.PendingRegistrationState pendingRegistrationState;

        if (uc.customerDetailRecord == null) {
            pendingRegistrationState = RegistrationEntry.PendingRegistrationState.NONE;
        } else {
            re = uc.getRegistration(auction.getId());
            pendingRegistrationState = (re != null) ? re.getPendingRegistrationState() : RegistrationEntry.PendingRegistrationState.NONE;
        }

        showRegistrationStatus(view, pendingRegistrationState, re);
    }

    /**
     * Routes clicks by view id. Register and the two contact buttons need a listener. Register
     * calls startRegistration on the host activity.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.btnRegisterToBid:
                if (listener != null) {
                    ((AuctionLotsActivity) listener).startRegistration();
                }
                break;

            case R.id.btnContactUs:
                if (listener != null) {
                    Context context = (AuctionLotsActivity) listener;
                    final String PHONE_NUMBER = DefaultBuildRules.getInstance().getContactPhoneNumber();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE_NUMBER));

                    context.startActivity(dialIntent);
                }
                break;

            case R.id.btnContactUsEmail:
                if (listener != null) {
                    Context context = (AuctionLotsActivity) listener;
                    // The message/rfc822 type limits the chooser to email apps, with the
                    // configured address as the recipient.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{DefaultBuildRules.getInstance().getContactEmailAddress()});
                    context.startActivity(Intent.createChooser(i, context.getString(R.string.send_email_title)));
                }
                break;

            case R.id.btnAddToCalendar:
                // Opens a calendar event built from the start, duration, title and truncated
                // description, then records the click with the auction id.
                CalendarUtils.launchCalendarEvent(getActivity(),
                        auction.getStartTime(),
                        auction.getDurationInMillis(),
                        auction.getTitle(),
                        auction.getTruncatedDescription());
                AnalyticsUtils.getInstance().trackAddToCalendarClickEvent(auction.getId());
                break;
        }
    }

    @Override
    public final void refresh() {
        fetchAuctionDetails();
    }

    @Override
    public final void onImageRequestSuccess(final NetworkImageView imageView, final Drawable drawable) {
        // A width of 0 means the view has not been laid out yet, so scaling waits for a global
        // layout pass in ImageLayoutListener.
        if (imageView.getWidth() > 0) {
            scaleImageToDrawable(imageView, drawable);
        } else {
            ViewTreeObserver treeObserver = imageView.getViewTreeObserver();
            if (treeObserver != null) {
                treeObserver.addOnGlobalLayoutListener(new ImageLayoutListener(this, imageView, drawable));
            }
        }
    }

    @Override
    public final void onImageRequestStarted(NetworkImageView view) {

    }

    @Override
    public final void onImageRequestError(NetworkImageView view) {

    }

    /**
     * Fits the drawable to the view's width at its own aspect ratio, capped at the screen height.
     * For example, an 800x600 drawable in a 1080-pixel-wide view gives a ratio of 0.75 and a
     * height of 810. A 1920-pixel screen leaves that unchanged. The matrix maps the drawable into
     * that rectangle centred, and the layout height is set to match.
     */
    public final void scaleImageToDrawable(NetworkImageView imageView, Drawable drawable) {
        final int SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;

        float aspectRatio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        int height = Math.min(SCREEN_HEIGHT, (int) (imageView.getWidth() * aspectRatio));
        Matrix matrix = imageView.getImageMatrix();

        RectF drawableRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF viewRect = new RectF(0, 0, imageView.getWidth(), height);
        matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        imageView.setImageMatrix(matrix);
        imageView.getLayoutParams().height = height;
    }
}
