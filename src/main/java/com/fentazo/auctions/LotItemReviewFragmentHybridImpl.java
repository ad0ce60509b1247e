/*
 * Shows the details of one auction lot in the hybrid layout and routes its buttons. It extends
 * AuctionLotItemReviewFragment and fills in the inflated views when lot data arrives. onCreateView
 * reads the detail URL, lot summary and auction summary from saved state or arguments, wires the
 * click listeners and shows the loader. onResume and loadPage then either load the lot details
 * directly or query the auction's lots first. The LotQueryResponseEvent handler adopts the result
 * when exactly one lot comes back and loads its details, which showLotDetails binds. The
 * open-document button goes through login and NDA checks. The NDA events record the signature in
 * shared preferences and open DocumentActivity.
 */
package com.fentazo.auctions;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentItemReviewHybridBinding;
import com.fentazo.auctions.event.ConfirmNdaErrorEvent;
import com.fentazo.auctions.event.ConfirmNdaSuccessEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotAddressEntry;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.MapActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EmailUtil;
import com.fentazo.auctions.util.TextViewUtils;
import com.fentazo.auctions.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import request.LotQueryRequest;

public class LotItemReviewFragmentHybridImpl extends AuctionLotItemReviewFragment {

    ///////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set in onCreateView and hidden by showLotDetails when the lot has no documents; this class
     * never makes it visible again.
     */
    public View documentRepositoryView;

    /**
     * When non-null, loadPage and onResume query this auction's lot list instead of loading a
     * detail URL directly.
     */
    public AuctionSummaryEntry auctionSummary;
    /**
     * The latest lot query issued by loadPage. It is cancelled before a new one starts, so this
     * fragment keeps at most one query running.
     */
    public LotQueryRequest pendingRequest = null;

    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////
    private void openDocument() {
        // Hands the whole lotDetail entry to DocumentActivity as an extra, so lotDetail must be
        // loaded before any path reaches this method.
        Intent intent = new Intent(getActivity(), DocumentActivity.class);
        intent.putExtra(DocumentActivity.lotDetailsExtra, lotDetail);
        startActivity(intent);
    }

    @Override
    public final void bindCategories(View v, AuctionLotDetailEntry data) {
        ArrayList<CategorySummaryEntry> categories = data.getCategories();

        // A null list and an empty list are treated the same way.
        final boolean hasCategories = (categories != null) && categories.size() > 0;

        if (hasCategories) {
            //if there are categories, we build a comma separated list of them.
            StringBuilder sb = new StringBuilder();
            for (CategorySummaryEntry entry : categories) {
                // Each name is followed by ", ", so for "Coins" and "Medals" the builder holds
                // "Coins, Medals, " until the trailing two characters are cut below.
                sb.append(entry.getName()).append(", ");
            }
            //trim the last comma off the end of the list
            sb.delete(sb.length() - 2, sb.length());
            bindTextRow(v, R.id.lblCategoriesHeader, R.id.lblCategories, sb.toString());
        } else {
            // With no categories and this brand check passing, the category row is left as it is
            // and a video player is embedded instead.
            if(DefaultBuildRules.getInstance().isPhillipsBrand()){
                // The video ids come from the lotDetail field, not from the data parameter.
                List videoIds = lotDetail.getYoutubeVideos();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                ArrayList mVideoIds =  new ArrayList<>(videoIds);
                Fragment fragment = new YoutubeVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(YoutubeVideoFragment.VIDEO_IDS_KEY, mVideoIds);
                fragment.setArguments(bundle);
                // Resets the shared static page index of YoutubeVideoFragment before the new
                // instance is attached.
                YoutubeVideoFragment.currentPage = -YoutubeVideoFragment.ACTIVE_LEVEL;
                // Using replace, not add, means a repeated bind swaps out any earlier player in
                // the container rather than stacking another one.
                transaction.replace(R.id.youtubePlayerContainer, fragment, null);
                transaction.commit();
            }else {
                //but if we have no categories, we just pass a null value to the bind cell
                //which will automatically hide the visibility of the row until we instruct it to shows.
                //Essentially resetting it each time.
                bindTextRow(v, R.id.lblCategoriesHeader, R.id.lblCategories,
                        null);
            }
        }
    }

    @Override
    public final void bindDescription(final View layout, AuctionLotDetailEntry data) {
        final View header = layout.findViewById(R.id.lblDescriptionHeader);
        final TextView value = (TextView)layout.findViewById(R.id.lblDescription);
        final View lblReadMore = layout.findViewById(R.id.lblReadMore);

        String details = data.getDetails();

        // Null and "" both count as no details and hide the whole block, including Read more.
        boolean hasDetails = !TextUtils.isEmpty(details);

        if (hasDetails) {
            header.setVisibility(View.VISIBLE);
            value.setVisibility(View.VISIBLE);

            // Renders the details as HTML with clickable links instead of plain text.
            Utils.setTextViewHTMLLinks(requireActivity(), value, details);
            // Read more is only turned on here and never turned off in this branch. It relies on
            // onCreateView having set it to GONE beforehand.
            if(TextViewUtils.isTextViewEllipsized((value))){

                        layout.findViewById(R.id.lblReadMore).setVisibility(View.VISIBLE);

            }
        } else {
            header.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
            lblReadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Rewrites detailUrl in place with the fieldset parameters from the build rules. It does
     * nothing when detailUrl is null. When no fieldsets are configured, the URL still passes
     * through builder.build() unchanged in content.
     */
    public final void addFieldsetsToUrl() {
        if (detailUrl != null) {
            AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(detailUrl);
            Fieldset[] fieldsets = DefaultBuildRules.getInstance().getItemReviewFieldsets();
            if (fieldsets != null) {
                builder.setFieldset(Arrays.asList(fieldsets));
            }

            detailUrl = builder.build();
        }
    }

    @Override
    public final void loadPage(final String detailUrl) {
        LotController lotController = getLotController();

        // The loader is not hidden here. showLotDetails or the query-response handler calls
        // showContent later.
        showLoading();
        //if there is a lot summary, and this detail url is valid, but has not been loaded yet, we queue
        //it here instead, with a new request,
        if (lotSummary != null && detailUrl != null) {
            // Skips a second detail request while the controller is already loading the same URL.
            if (!lotController.loadingDetailUrls.contains(detailUrl)) {
                lotController.loadLotDetails(detailUrl);
            }
        } else if (auctionSummary != null) {
            // Cancels any older query so a late response from it cannot arrive after this one.
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
            pendingRequest = lotController.queryLots(auctionSummary.getLotUrl(), false);
        } else {
            // Fallback with no summaries: load directly if a URL was given, otherwise just keep
            // showing the loader.
            if (detailUrl != null) {
                lotController.loadLotDetails(detailUrl);
            }
        }
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnMap:
                Intent intent = new Intent(getActivity(), MapActivity.class);
                // The address may be null. MapActivity receives whatever lotDetail holds.
                intent.putExtra(MapActivity.EXTRA_ADDRESS, lotDetail.getAddress());
                startActivity(intent);
                break;
            case R.id.btnOffer:
                // Opens an email chooser addressed to the client email from the build rules, with
                // the lot title as subject and an empty body.
                EmailUtil.sendEmail(getActivity(), DefaultBuildRules.getInstance().getClientEmail(), lotDetail.getTitle(), "",
                        getString(R.string.make_an_offer_chooser_header));
                break;
            case R.id.btnOpen:
                final String nda = lotDetail.getNda();
                //you must be registered, and must have signed the NDA if the lot has one.
                if (AuthController.getInstance().isRegistered()) {
                    // An empty or null NDA means the lot needs no agreement, so a registered user
                    // goes straight to the document.
                    if(!TextUtils.isEmpty(nda)) {
                        UserController uc = BaseApplication.getAppInstance().getUserController();
                        String lotId = lotDetail.getId();
                        // A lot counts as signed when its id is present as a key in
                        // PREFS_NDA_DATA, whatever the stored value. The NDA event handlers below
                        // write that key.
                        final boolean isNdaSigned = uc.context.getSharedPreferences("PREFS_NDA_DATA", 0).contains(lotId);
                        if (!isNdaSigned) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // Three choices: the neutral and positive buttons both go to
                            // NdaDialogClickListener with different action codes, and No just
                            // closes the dialog.
                            builder.setTitle(R.string.error_title_unknown)
                                    .setMessage(R.string.do_you_agree_nda)
                                    .setNeutralButton(R.string.btn_shownda, new NdaDialogClickListener(
                                            LotItemReviewFragmentHybridImpl.this, 1)
                                    )
                                    .setPositiveButton(R.string.btnYes, new NdaDialogClickListener(
                                            LotItemReviewFragmentHybridImpl.this, 0)
                                    )
                                    .setNegativeButton(R.string.btnNo, null)
                                    .show();
                        } else {
                            openDocument();
                        }
                    } else {
                        openDocument();
                    }
                } else {
                    //prompt to login
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // An unregistered user gets a login prompt instead of the document. The Login
                    // button goes to NdaDialogClickListener with action code 2.
                    builder.setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.dialog_login_required_to_watch)
                            .setPositiveButton(R.string.btnLogin,
                                    new NdaDialogClickListener(LotItemReviewFragmentHybridImpl.this, 2))
                            .setNeutralButton(R.string.btnCancel, null)
                            .show();
                }
                break;
            case R.id.btnWatchArtist:
                toggleArtistWatch();
                break;
            case R.id.lblDescription:
                if (listener != null) {
                    // Looks up the description view again by id and passes it with lotDetail to
                    // the listener. Nothing happens if no listener is set.
                    View description = findViewById(R.id.lblDescription);
                    listener.onDescriptionClick(description, lotDetail);
                }

                break;
            case R.id.lblReadMore:
                // Tapping Read more is consumed here and not passed on to the superclass.
                break;
            default:
                // Any other view id, such as the share buttons wired in onCreateView, is handled
                // by the superclass.
                super.onClick(v);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();
        // The layout is inflated through data binding so it can read colours from the branding
        // ColorManager.
        FragmentItemReviewHybridBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_review_hybrid, container, false, null);
        binding.setColorManager(colorManager);
        View layout = binding.getRoot();
        // Saved instance state wins over the fragment arguments. When both are null, the fields
        // keep their defaults.
        Bundle savedState = savedInstanceState != null ? savedInstanceState : getArguments();
        if (savedState != null) {
            detailUrl = savedState.getString(LotItemReviewFragment.KEY_DETAIL_URL);
            lotSummary = savedState.getParcelable(LotItemReviewFragment.KEY_LOT);
            auctionSummary = savedState.getParcelable(LotItemReviewFragment.KEY_AUCTION_SUMMARY);

            if (lotSummary != null) {
                isLotActive = lotSummary.isActive();
                // The upcoming flag is read only when a lot summary was supplied; otherwise
                // isUpcoming keeps its current value.
                isUpcoming = savedState.getBoolean(LotItemReviewFragment.KEY_IS_UPCOMING);
            }

            savedState.getBoolean(LotItemReviewFragment.KEY_ARTIST_WATCHED);
            isEmbedded = savedState.getBoolean(LotItemReviewFragment.KEY_IS_EMBEDDED, false);
            hideDetails= savedState.getBoolean(LotItemReviewFragment.KEY_HIDE_DETAILS);
        }

        if (savedInstanceState == null) {
            // Fieldsets are added only on first creation, so a URL restored from saved state is
            // used exactly as saved.
            addFieldsetsToUrl();
        }

        imagePager = (ViewPager)layout.findViewById(R.id.viewPager);
        // Page changes of the image slider are reported to LotItemReviewPageListener, which is
        // given this fragment.
        imagePager.addOnPageChangeListener(new LotItemReviewPageListener(this));
        final View shareThisItem = layout.findViewById(R.id.btnShare);
        // Each share button is optional in the layout, so each one is null-checked before wiring.
        if(shareThisItem != null) {
            shareThisItem.setOnClickListener(this);
        }
        final View shareViaEmail = layout.findViewById(R.id.btnShareViaEmail);
        if(shareViaEmail != null) {
            shareViaEmail.setOnClickListener(this);
        }
        final View gplusView = layout.findViewById(R.id.btnShareViaGooglePlus);
        if(gplusView != null) {
            gplusView.setOnClickListener(this);
        }
        final View twitter = layout.findViewById(R.id.btnShareViaTwitter);
        if(twitter != null) {
            twitter.setOnClickListener(this);
        }
        final View shareLot = layout.findViewById(R.id.lblShare);
        if(shareLot != null) {
            // The share label stays visible only for upcoming lots.
            if (!isUpcoming) {
                shareLot.setVisibility(View.GONE);
            }
        }
        final View facebook = layout.findViewById(R.id.btnShareViaFacebook);
        if(facebook != null) {
            facebook.setOnClickListener(this);
        }

        //---Share-------
        final View sharing = layout.findViewById(R.id.containerSharing);
        if(sharing != null){
            sharing.setOnClickListener(this);
        }

        View readMore = layout.findViewById(R.id.lblReadMore);
        if(readMore != null){
            // Starts hidden. bindDescription shows it later only when the description text is
            // ellipsized.
            readMore.setVisibility(View.GONE);
        }

        rootView = layout.findViewById(R.id.root);
        loader = (ProgressBar)layout.findViewById(R.id.loader);
        // The loader stays up until lot data is bound or the lot query returns.
        showLoading();
        ViewGroup viewGroup = (ViewGroup)imagePager.getParent();

        // Animates views appearing in the image pager's parent over 500 ms when content is added
        // later.
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(500);
        transition.enableTransitionType(LayoutTransition.APPEARING);
        viewGroup.setLayoutTransition(transition);

        // The open and map buttons are not null-checked, so the layout must contain both.
        TextView lblOpen = (TextView)layout.findViewById(R.id.btnOpen);
        lblOpen.setOnClickListener(this);

        TextView lblMap = (TextView)layout.findViewById(R.id.btnMap);
        lblMap.setOnClickListener(this);

        documentRepositoryView = layout.findViewById(R.id.containerDocumentRepositoryView);
        View addressContainer = layout.findViewById(R.id.containerAddressView);

        bindMakeOfferButton(layout);

        bindFeedbackButtons(layout);

        biddingRoomFooter = layout.findViewById(R.id.biddingRoomFooterText);

        updateBiddingRoomFooter();
        commentsLayout = layout.findViewById(R.id.layoutComments);
        // Comments are bound at creation time, before any lot details have loaded.
        bindComments(commentsLayout);

        updateRefreshMenuItem();

        return layout;
    }

    /**
     * Handles a failed NDA confirmation. A server message saying the NDA was already signed is
     * treated as success.
     */
    public void onEventMainThread(final ConfirmNdaErrorEvent event) {
        if (event.error.getMessage().contains("already signed the NDA")) {
            UserController uc = BaseApplication.getAppInstance().getUserController();
            String lotId = lotDetail.getId();
            // Writes the same PREFS_NDA_DATA key that the open-document click checks, so the next
            // tap skips the NDA dialog.
            uc.context.getSharedPreferences("PREFS_NDA_DATA", 0).edit().putBoolean(lotId, true).apply();
            openDocument();
        } else {
            // Other failures show a generic localized message instead of the server's text.
            Throwable error = new Throwable(getString(R.string.error_failed_confirming_nda));
            ClientErrorWrapper.showErrorCrouton(getActivity(), error);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only auction-driven screens refresh on resume. A screen opened with just a detail URL
        // does nothing extra here.
        if (auctionSummary != null) {
            if (!pendingRefresh) {
                // Passing null forces the auction-query branch of loadPage.
                loadPage(null);
            } else {
                // When a refresh is pending, the cached timed response is handled instead of
                // starting a new query.
                handleTimedResponseCache();
            }
        }
    }

    @Override
    public final void showLotDetails(AuctionLotDetailEntry data) {
        final View layout = getView();
        // It returns without doing anything when the view has been destroyed or no data was given.
        if (layout != null && data != null) {
            String title = data.getTitle();

            TextView txtName = (TextView)layout.findViewById(R.id.lblTitle);
            if(hideDetails) {
                txtName.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();

                // A null title leaves any earlier text in place.
                if (title != null) {
                    builder.append(title);
                    txtName.setText(builder);
                }
            }
            String lotUpdates = data.getChangelog();
            if (lotUpdates != null) {
                TextView txtLotUpdate = (TextView)layout.findViewById(R.id.lblLotUpdateHeader);
                // Rewrites the header's own layout text through the hybrid transform before the
                // row is bound.
                txtLotUpdate.setText(BrandingController.transformToHybridText(txtLotUpdate.getText().toString()));
                // Passing a null value to bindTextRow hides the header and value pair, as the null
                // branch below relies on.
                bindTextRow(layout, R.id.lblLotUpdateHeader, R.id.lblLotUpdate, lotUpdates);
            } else {
                bindTextRow(layout, R.id.lblLotUpdateHeader, R.id.lblLotUpdate,
                        null);
            }


            final TextView btnWatchArtist = layout.findViewById(R.id.btnWatchArtist);
            setArtistWatchState(btnWatchArtist, isArtistWatched);
            bindArtist(layout, data);
            bindTextRow(layout, R.id.lblPrinterHeader, R.id.lblPrinter, data.getPrinter());
            bindDescription(layout, data);

            String lotLocation = data.getLotLocation();
            if (lotLocation != null) {
                TextView lotLocationHeader = (TextView)layout.findViewById(R.id.lblLotLocationHeader);
                lotLocationHeader.setText(BrandingController.transformToHybridText(lotLocationHeader.getText().toString()));
                bindTextRow(layout, R.id.lblLotLocationHeader, R.id.lblLotLocation, lotLocation);
            } else {
                bindTextRow(layout, R.id.lblLotLocationHeader, R.id.lblLotLocation, null);
            }

            String dimensions = data.getDimensions();
            bindTextRow(layout, R.id.lblSizeHeader, R.id.lblSize, dimensions);

            // Zero or negative quantities hide the row. For example, 3 is shown as "3".
            int quantity = data.getQuantity();
            bindTextRow(layout, R.id.lblQuantityHeader, R.id.lblQuantity,
                    quantity > 0 ? String.valueOf(quantity) : null);
            bindTextRow(layout, R.id.lblMediumHeader, R.id.lblMedium, data.getMedium());

            bindTextRow(layout, R.id.lblProvenanceHeader, R.id.lblProvenance, data.getProvenance());
            bindTextRow(layout, R.id.lblExhibitedHeader, R.id.lblExhibited, data.getExhibited());
            bindTextRow(layout, R.id.lblLiteratureHeader, R.id.lblLiterature, data.getLiterature());

            String condition = data.getCondition();
            final View conditionHeader = layout.findViewById(R.id.lblConditionHeader);
            TextView lblCondition = (TextView)layout.findViewById(R.id.lblCondition);
            // Condition is bound by hand, not through bindTextRow, so its HTML links can be
            // rendered. The header is optional in the layout.
            boolean hasCondition = !TextUtils.isEmpty(condition);
            if (hasCondition) {
                if (conditionHeader != null) {
                    conditionHeader.setVisibility(View.VISIBLE);
                }
                lblCondition.setVisibility(View.VISIBLE);

                Utils.setTextViewHTMLLinks(requireActivity(), lblCondition, condition);
            } else {
                if (conditionHeader != null) {
                    conditionHeader.setVisibility(View.GONE);
                }
                lblCondition.setVisibility(View.GONE);
            }

            bindTextRow(layout, R.id.lblRatingHeader, R.id.lblRating, data.getRating());

            bindCategories(layout, data);

            bindTextRow(layout, R.id.lblSignatureHeader, R.id.lblSignature, data.getSignature());

            bindEstimateAndStartingPrice(data);
            bindJumpTheBid(layout);

            setupImageSlider(layout, data.getImages());
            String lotNumber = data.getLotIdentity();
            // When the layout has no lot number view, the formatted number goes to the toolbar
            // subtitle, and hideDetails does not apply on that path.
            if (lotNumber != null) {
                String lot = getString(R.string.lot_number, lotNumber);
                String lotNumberWrapped = BrandingController.transformToHybridText(lot);
                TextView lotNumberTxt = (TextView)layout.findViewById(R.id.lblLotNumber);
                if (lotNumberTxt != null) {
                    if(hideDetails) {
                        lotNumberTxt.setVisibility(View.GONE);
                    } else {
                        lotNumberTxt.setText(lotNumberWrapped);
                    }
                } else {
                    getToolbar().setSubtitle(lotNumberWrapped);
                }
            }
            bindWatchArtist(layout, data);
            bindReserveMet(data);

            // Reads the lotDetail field, not the data parameter, so the field must already hold
            // the entry being shown.
            List docs = lotDetail.getDocumentRepository();
            if (docs == null || docs.isEmpty()) {
                documentRepositoryView.setVisibility(View.GONE);
            }

            bindYoutubeVideos();
            AuctionLotAddressEntry address = lotDetail.getAddress();
            View containerAddress = layout.findViewById(R.id.containerAddressView);
            // The row is shown when either address line has text, but the label combines line one
            // with the city. For example, "12 Main St" and "Riga" become "12 Main St, Riga".
            if (address != null && (!TextUtils.isEmpty(address.getAddressLineOne()) || !TextUtils.isEmpty(address.getAddressLineTwo()))) {
                String addressRaw = String.format("%1$s, %2$s", lotDetail.getAddress().getAddressLineOne(), lotDetail.getAddress().getCity());
                TextView txt = (TextView)layout.findViewById(R.id.lblAddress);
                txt.setText(addressRaw);
                if ((addressRaw == null) || (TextUtils.isEmpty(addressRaw))) {
                    containerAddress.setVisibility(View.GONE);
                }
            } else {
                containerAddress.setVisibility(View.GONE);
            }

            // Content is revealed before the buy-now section and menu item are updated.
            showContent();

            bindBuyNow(layout, data);
            updateRefreshMenuItem();
        }
    }

    /**
     * Handles the lot list for auctionSummary. With exactly one lot and no detail URL yet, it
     * adopts that lot and loads its details through the first branch of loadPage. Any other count,
     * or an already known URL, just reveals the current content.
     */
    public void onEventMainThread(LotQueryResponseEvent event) {
        List<AuctionLotSummaryEntry> summary = (List<AuctionLotSummaryEntry>) event.lots;
        if (summary.size() == 1 && detailUrl == null) {
            lotSummary = summary.get(0);
            detailUrl = lotSummary.getDetailUrl();
            // The adopted URL comes from the summary without fieldsets, so they are added before
            // loading.
            addFieldsetsToUrl();
            loadPage(detailUrl);
        } else {
            showContent();
        }
    }

    /**
     * Handles a successful NDA confirmation. It records the lot id as signed and opens the
     * document right away.
     */
    public void onEventMainThread(ConfirmNdaSuccessEvent event) {
        UserController uc = BaseApplication.getAppInstance().getUserController();
        String lotId = lotDetail.getId();
        uc.context.getSharedPreferences("PREFS_NDA_DATA", 0).edit().putBoolean(lotId, true).apply();
        openDocument();
    }
}
