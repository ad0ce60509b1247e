/*
 * Fills a premium auction-info layout from an auction summary or its richer detail subclass, and
 * keeps that layout current. onCreateView inflates the data-bound layout, hands it the brand
 * ColorManager and restores the auction from saved state or fragment arguments. onResume and the
 * profile-refresh event handlers then redraw through bindAuctionInfo, which sets title, date
 * lines, location, description blocks, feature image, action buttons and badge.
 * showRegistrationStatus switches the registration panel by pending state. onClick sends live-bid
 * and view-lots taps to the host AuctionLotsActivity before the parent's handler runs.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoPremiumBinding;
import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionImageRecord;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;

public class ClassicAuctionInfoFragmentPremiumImpl extends ClassicAuctionInfoDetailFragment {
    public static final int NO_FLAGS = 0;

    /**
     * Renders one auction into the given container. Detail-only content (description, viewing
     * info, location description, feature image) is bound only when the argument is an
     * AuctionDetailEntry; a plain summary gets title, dates, location, buttons and badge. The
     * badge section further down reads the fragment's own auction field, not this argument.
     */
    @Override
    public final void bindAuctionInfo(View viewAuction, AuctionSummaryEntry auction) {
        if (auction == null || viewAuction == null) {
            return;
        }
        viewAuction.setVisibility(View.VISIBLE);

        TextView lblTitle, lblEventDate, lblEventEndDate, lblLocation, lblDescription, lblViewingInfo,
                lblDescriptionHeader, lblViewingInfoHeader, lblLocationDescription, lblLocationDescriptionHeader;
        NetworkImageView imgFeature;

        AuctionDetailEntry detail = null;
        // detail stays null for a plain summary, and every detail-only block below is skipped.
        if (auction instanceof AuctionDetailEntry) {
            detail = (AuctionDetailEntry)auction;
        }

        lblTitle = (TextView) viewAuction.findViewById(R.id.lblTitle);
        lblEventDate = (TextView) viewAuction.findViewById(R.id.lblEventDate);
        lblEventEndDate = (TextView) viewAuction.findViewById(R.id.lblEventEndDate);
        lblLocation = (TextView) viewAuction.findViewById(R.id.lblLocation);

        String auctionTitle = auction.getTitle();
        lblTitle.setText(auctionTitle);

        Date startDate = auction.getStartTime();
        String openDate = DateUtils.convertDateToString(startDate);
        Date endDate = auction.getEndTime();
        String closingDate =  DateUtils.convertDateToString(endDate);


        // Taken once so every "begins"/"began" and pre-bidding choice below compares against the
        // same instant.
        Date currentDate = new Date();
        // Timed-then-live: the live label reads live_auction_begins while the live start is ahead
        // and live_auction_began after it. If the timed start is also still ahead, an HTML line
        // carries both the pre-bidding and live dates. Example: pre-bidding opens tomorrow and the
        // live sale is next week, which gives "pre-bidding begins" plus "live auction begins".
        // Otherwise only the live line is shown, bolded up to its colon.
        if (auction.isTimedThenLiveAuction()) {
            CharSequence liveTitle;
            Date liveDate = auction.getLiveAuctionStartTime();

            String liveDateAsString = DateUtils.convertDateToString(liveDate);
            int resId = liveDate.after(currentDate) ? R.string.live_auction_begins: R.string.live_auction_began;
            if (auction.getStartTime().after(currentDate)) {
                liveTitle = Utils.convertHtmlString(
                        getString(R.string.text_event_date_with_pre_bidding,
                                getString(R.string.pre_bidding_begins),
                                openDate,
                                getString(resId),
                                liveDateAsString));
            } else {
                liveTitle = Utils.makeBoldTextUpToColon(
                            getString(R.string.text_event_date,
                                    getString(resId),
                                    liveDateAsString));
            }
            lblEventDate.setText(liveTitle);
        } else if (auction.isTimedAuction()) {
            // Timed auctions drop the start line once they have started, but the closing line is
            // set in either case.
            if (auction.isStarted()) {
                lblEventDate.setVisibility(View.GONE);
            } else {
                lblEventDate.setText(Utils.makeBoldTextUpToColon(
                                    getContext().getString(R.string.text_event_date,
                                    getString(R.string.begins),
                                    openDate)));
            }
            lblEventEndDate.setText(Utils.makeBoldTextUpToColon(
                                    getContext().getString(R.string.text_event_date,
                                    getString(R.string.closing),
                                    closingDate)));
        } else {
            // Live-only auctions show just the start line; the end-date label is not set on this
            // path.
            String eventDateTitle = getContext().getString(R.string.text_event_date,
                    getString(R.string.begins),
                    openDate);
            lblEventDate.setText(Utils.makeBoldTextUpToColon(eventDateTitle));
        }


        String auctionLocation = auction.getLocationName();
        // A null location leaves the label with whatever text it already had, since nothing clears
        // it.
        if (auctionLocation != null) {
            lblLocation.setText(auctionLocation);
        }
        // The detail's full description is preferred; a summary only offers its truncated form.
        String auctionDescription = detail != null ? detail.getDescription() : auction.getTruncatedDescription();
        String auctionViewingInfo = detail != null ? detail.getViewingInformation() : auction.getViewingInformation();
        String auctionLocationDescription = null;

        if (detail != null) {
            imgFeature = ((NetworkImageView) viewAuction.findViewById(R.id.imgFeature));
            auctionLocationDescription =
                detail.getLocationDescription();
            lblLocationDescription = ((TextView) viewAuction
                    .findViewById(R.id.lblLocationDescription));

            lblViewingInfo = ((TextView) viewAuction.findViewById(R.id.lblViewingInfo));

            lblDescription = ((TextView) viewAuction.findViewById(R.id.lblDescription));

            // Load the first auction image into the feature view
            ArrayList<AuctionImageRecord> detailImages = detail.getImages();
            // Only the first image is loaded. With cropping disabled under that brand flag, the
            // ColorManager's background colour is painted behind the image first.
            if (detailImages != null && detailImages.size() > 0) {
                if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand()) {
                    imgFeature.setBackgroundColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor());
                }
                imgFeature.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));
                Glide.with(getContext()).load(detailImages.get(0).getDetailUrl()).into(imgFeature);
            }

            lblLocationDescriptionHeader = (TextView) viewAuction
                    .findViewById(R.id.lblLocationDescriptionHeader);

            // Blank text counts as missing because of trim(), as does an absent label; in that
            // case only the header is hidden, otherwise the text is rendered with links.
            if (auctionLocationDescription == null || auctionLocationDescription.trim().length() == 0 || lblLocationDescription == null) {
                lblLocationDescriptionHeader.setVisibility(View.GONE);
            } else {
                Utils.setTextViewHTMLLinks(requireActivity(), lblLocationDescription, auctionLocationDescription);
            }

            lblViewingInfoHeader = (TextView) viewAuction
                    .findViewById(R.id.lblViewingInfoHeader);
            if (auctionViewingInfo == null || auctionViewingInfo.trim().length() == 0 || lblViewingInfo == null) {
                lblViewingInfoHeader.setVisibility(View.GONE);
            } else {
                Utils.setTextViewHTMLLinks(requireActivity(), lblViewingInfo, auctionViewingInfo);
            }

            lblDescriptionHeader = (TextView) viewAuction
                    .findViewById(R.id.lblDescriptionHeader);
            // Unlike the two blocks above, a missing description leaves its header untouched.
            if (lblDescriptionHeader != null && lblDescription != null && auctionDescription != null) {
                Utils.setTextViewHTMLLinks(requireActivity(), lblDescription, auctionDescription);
            }
        }

        final boolean  areLiveSalesEnabled = DefaultBuildRules.getInstance().isLiveSalesEnabled();

        Button btnAddToCalendar =
                (Button)viewAuction.findViewById(R.id.btnAddToCalendar);
        Button btnRegisterToBid =
                (Button)viewAuction.findViewById(R.id.btnRegisterToBid);
        Button btnViewLots = (Button) viewAuction.findViewById(R.id.btnViewLots);
        btnViewLots.setOnClickListener(this);
        // With live sales on, the calendar button is hidden and updateRegistrationState drives
        // registration. Otherwise registration is hidden and the calendar button is wired to this
        // fragment's onClick. updateRegisterButton runs after either branch.
        if (areLiveSalesEnabled) {
            btnAddToCalendar.setVisibility(View.GONE);
            this.updateRegistrationState(viewAuction);
        } else {
            btnRegisterToBid.setVisibility(View.GONE);
            btnAddToCalendar.setVisibility(View.VISIBLE);
            btnAddToCalendar.setOnClickListener(this);
        }
        updateRegisterButton(viewAuction);

        TextView lblAuctionType = (TextView) viewAuction.findViewById(R.id.lblAuctionType);
        ImageView imgAuctionType = (ImageView) viewAuction.findViewById(R.id.imgAuctionType);
        // Label and icon both come from isTimedAuction, so anything not timed is shown as live.
        lblAuctionType.setText(Utils.toSentenceCase(getString(auction.isTimedAuction() ? R.string.auction_type_timed : R.string.auction_type_live)));
        imgAuctionType.setImageResource(auction.isTimedAuction() ? R.drawable.ic_auction_timed : R.drawable.ic_auction_live);
        View badgeLayout = viewAuction.findViewById(R.id.timed_auction_badge);
        // show "Live now" label for a live auction that has a realtime server
        boolean auctionLiveNotificationVisible = this.auction.getRealtimeServerUrl() != null && !this.auction.isTimedAuction();
        updateLiveNowBadge(viewAuction, auctionLiveNotificationVisible);

        // The badge is optional in the layout. The end date and divider are made visible again
        // first, because the same view is rebound repeatedly and an earlier pass may have hidden
        // them. A same-day auction then hides them again.
        if (badgeLayout != null) {
            View badgeStartDateContainer = badgeLayout.findViewById(R.id.badgeDateFrom);
            View badgeEndDateContainer = badgeLayout.findViewById(R.id.badgeDateTo);
            View badgeDateDivider = badgeLayout.findViewById(R.id.badgeDivider);
            badgeEndDateContainer.setVisibility(View.VISIBLE);
            badgeDateDivider.setVisibility(View.VISIBLE);
            // we have to handle an edge case... if an auction begins and ends on the same day,
            // we have to hide the end date and divider and simply show a single date.
            if (this.auction.isTheSameDay()) {
                badgeEndDateContainer.setVisibility(View.GONE);
                badgeDateDivider.setVisibility(View.GONE);
            }
            // Timed: the badge is always shown, the start label is passed offset 0 and the end
            // label the auction duration. Live: the badge gives way to the "Live now" badge, and a
            // zero duration also hides the end date and divider.
            if (this.auction.isTimedAuction()) {
                badgeLayout.setVisibility(View.VISIBLE);
                setDateLabels(this.auction, badgeStartDateContainer, 0);
                setDateLabels(this.auction, badgeEndDateContainer, this.auction.getDurationInMillis());
            } else {
                badgeLayout.setVisibility(auctionLiveNotificationVisible ?
                        View.GONE : // hide badge if live notification present
                        View.VISIBLE);  // or show if it is not visible
                setDateLabels(this.auction, badgeStartDateContainer, 0);
                if (this.auction.getDurationInMillis() == 0 ) {
                    badgeEndDateContainer.setVisibility(View.GONE);
                    badgeDateDivider.setVisibility(View.GONE);
                } else {
                    setDateLabels(this.auction, badgeEndDateContainer, this.auction.getDurationInMillis());
                }
            }
        }

        //Hide the auction badge when the build rules disable it
        if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
            badgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every optional control (register, both contact buttons, approved-terms block) is first
     * hidden. The pending panel is shown unless unified registration is on. The switch then
     * reveals only what the given state needs.
     */
    @Override
    public final void showRegistrationStatus(View viewAuction, RegistrationEntry.PendingRegistrationState pendingState, RegistrationEntry registration) {

        View pendingRegistrationView = viewAuction.findViewById(R.id.pendingRegistrationView);
        TextView lblStatusMessage =
                (TextView) viewAuction.findViewById(R.id.lblStatusMessage);
        TextView lblDetailsMessage =
                (TextView) viewAuction.findViewById(R.id.lblDetailsMessage);
        boolean unifiedRegistration = DefaultBuildRules.getInstance().useUnifiedRegistration();
        int pendingRegVisibility = unifiedRegistration ?
                View.GONE : View.VISIBLE;
        pendingRegistrationView.setVisibility(pendingRegVisibility);

        Button btnRegisterToBit = (Button) viewAuction.findViewById(R.id.btnRegisterToBid);
        btnRegisterToBit.setVisibility(View.GONE);

        View btnContactUs = viewAuction.findViewById(R.id.btnContactUs);
        btnContactUs.setVisibility(View.GONE);

        View btnContactUsEmail = viewAuction.findViewById(R.id.btnContactUsEmail);
        btnContactUsEmail.setVisibility(View.GONE);

        View layoutTermsApprovedState =
                viewAuction.findViewById(R.id.layoutTermsApprovedState);
        layoutTermsApprovedState.setVisibility(View.GONE);

        TextView lblTermsApprovedState =
                (TextView)viewAuction.findViewById(R.id.lblTermsApprovedState);

        ImageView imgStatusMessage =
                (ImageView)viewAuction.findViewById(R.id.imgStatusMessage);

        String statusMessage = "";
        String details = "";

        switch (pendingState) {
            case PENDING:
                statusMessage = getString(R.string.pending);
                details = getString(R.string.registration_pending_details);
                imgStatusMessage.setImageResource(R.drawable.ic_registration_pending);

                break;

            case APPROVED:
                String paddleResourceId = "";
                // The paddle number is formatted into registration_approved_details and prefixed
                // with the "registered" text.
                String paddleNumber = registration.getPaddle();
                paddleResourceId = String.format(getString(R.string.registration_approved_details), paddleNumber);
                statusMessage = String.format("%s %s",
                        getString(R.string.registered), paddleResourceId);
                layoutTermsApprovedState.setVisibility(View.VISIBLE);
                String preciseTerms = getString(R.string.registration_approved_information);
                String termsAndConditionsString = getString(R.string.terms_and_conditions);

                SpannableStringBuilder paragraphText = new SpannableStringBuilder(String.format("%s %s",
                          preciseTerms, termsAndConditionsString));
                int termsAndConditionsStringIndex = preciseTerms.length() + 1; // len("preciseTerms" + ' ') == len("preciseTerms") + 1
                int termsAndConditionsStringEndIndex = termsAndConditionsStringIndex + termsAndConditionsString.length();
                // Example: preciseTerms of 20 characters and a terms label of 18 give a span from
                // 21 to 39. That covers exactly the terms text after the single separating space.
                paragraphText.setSpan(new AuctionInfoTermsClickableSpan(this),
                                                    termsAndConditionsStringIndex,
                                                    termsAndConditionsStringEndIndex,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                lblTermsApprovedState.setText(paragraphText);
                // Besides the span, a tap anywhere on the label also goes to TermsClickListener.
                lblTermsApprovedState.setOnClickListener(new TermsClickListener(this));
                break;

            case NONE:
                // NONE hides the pending panel even when unified registration left it visible, and
                // offers the register button instead.
                pendingRegistrationView.setVisibility(View.GONE);
                statusMessage = getString(R.string.not_registered);
                btnRegisterToBit.setVisibility(View.VISIBLE);
                btnRegisterToBit.setOnClickListener(this);
                break;
            case DECLINED:
                statusMessage = getString(R.string.declined);
                details = getString(R.string.registration_declined_details);
                String email = DefaultBuildRules.getInstance().getContactEmailAddress();
                // Each contact button appears only when the build rules supply that contact, so a
                // declined user may see neither, one or both.
                if (DefaultBuildRules.getInstance().getContactPhoneNumber() != null) {
                    btnContactUs.setVisibility(View.VISIBLE);
                    btnContactUs.setOnClickListener(this);
                }
                if (email != null) {
                    btnContactUsEmail.setVisibility(View.VISIBLE);
                    btnContactUsEmail.setOnClickListener(this);
                }
                break;

            default:
                break;
        }
        // Runs after the switch has set the register button's visibility for this state.
        updateRegisterButton(viewAuction);
        lblStatusMessage.setText(Utils.getStringFromHtml(statusMessage));
        lblStatusMessage.setTextColor(getResources().getColor(R.color.black));
        Utils.setTextViewHTMLLinks(requireActivity(), lblDetailsMessage, details);
        // details stays empty for APPROVED and NONE, which hides the details label.
        lblDetailsMessage.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Both branches cast the listener to AuctionLotsActivity, so the host must be that activity.
     * View-lots moves the host pager to page index 1 with animation. The parent's onClick runs
     * afterwards for every id, including these two.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBidLive) {
            if (listener != null){
                AuctionLotsActivity listener = (AuctionLotsActivity) this.listener;
                listener.joinNowIfPossible();
                listener.setLiveNowBadgeVisible(true);
            }
        } else if (id == R.id.btnViewLots) {
            if (listener != null) {
                AuctionLotsActivity listener = (AuctionLotsActivity) this.listener;
                if (listener.presenter != null && listener.presenter.getViewPager() != null) {
                    listener.presenter.getViewPager().setCurrentItem(1, true);
                }
            }
        }
        super.onClick(view);
    }

    /**
     * Saved state wins over the fragment arguments; the auction is read under ARG_AUCTION. No
     * binding happens here, only in onResume and the event handlers.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClassicAuctionInfoPremiumBinding bindingUtil =
                DataBindingUtil.inflate(inflater, R.layout.fragment_classic_auction_info_premium, container, false,null);
        ColorManager colorManager = brandingController.getColorManager();
        bindingUtil.setColorManager(colorManager);
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            auction = savedInstanceState.getParcelable(ClassicAuctionInfoFragment.ARG_AUCTION);
        }

        return bindingUtil.getRoot();
    }
    /**
     * The dialog appears only when the build rule asks for it. It cannot be dismissed by back or
     * outside touch. Retry and cancel both go to DialogButtonListener, told apart by codes 0 and
     * 1.
     */
    @Keep
    public void onEventMainThread(AuctionRequestErrorEvent event) {
        if(DefaultBuildRules.getInstance().shouldHandleLotDuplicatesSortingRetryDialog()) {
            new AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(event.getError().getMessage())
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry, new DialogButtonListener(this, 0))
                    .setNeutralButton(R.string.btnCancel, new DialogButtonListener(this, 1))
                    .show();
        }

    }

    /**
     * Rebinds only when the auction, user controller and customer record are all present. If
     * getView() is null, bindAuctionInfo returns at its null check.
     */
    @Override
    public final void onResume() {
        super.onResume();
        UserController userController = getUserController();
        if(auction != null && userController != null && userController.customerDetailRecord != null){
            bindAuctionInfo(this.getView(), auction);
        }
    }
    @Keep
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        if(auction != null) {
            bindAuctionInfo(this.getView(), auction);
        }
    }
    /**
     * A failed refresh redraws as well, so the view is rebuilt whether or not the profile refresh
     * succeeded.
     */
    @Keep
    public void onEventMainThread(UserProfileRefreshErrorEvent event) {
        if(auction != null) {
            bindAuctionInfo(this.getView(), auction);
        }
    }
}
