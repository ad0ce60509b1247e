/*
 * Maps layout resources to their data-binding classes. The static table layoutIds turns each
 * layout key into a local number from 1 to 122. getDataBinder switches on that number, compares
 * the root view's tag string, and either constructs the matching binding or throws. Numbers 1 to
 * 100 are handled inside getDataBinder itself, and numbers above 100 are passed to
 * getDataBinderForLaterLayouts, chosen by dividing (number − 1) by 50. A View[] overload serves
 * the one layout built from several roots, getLayoutId and convertBrIdToString read the
 * LayoutIdLookup and BrIdLookup tables, and collectDependencies returns the baseAdapters library
 * mapper. This class writes layoutIds only in its static initializer, so every lookup reads the
 * same shared table.
 */
package com.fentazo.auctions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.databinding.ActivityBrandingBindingImpl;
import com.fentazo.auctions.databinding.ActivityItemReviewBindingImpl;
import com.fentazo.auctions.databinding.ActivityLiveSaleBindingImpl;
import com.fentazo.auctions.databinding.ActivityLotResultsBindingImpl;
import com.fentazo.auctions.databinding.ActivityLotsBindingImpl;
import com.fentazo.auctions.databinding.ActivityMenudrawerBindingImpl;
import com.fentazo.auctions.databinding.ActivityOverlayJumpToLotBindingImpl;
import com.fentazo.auctions.databinding.ActivitySellprocessBindingImpl;
import com.fentazo.auctions.databinding.ActivitySplashscreenBindingImpl;
import com.fentazo.auctions.databinding.ActivityToolbarBindingImpl;
import com.fentazo.auctions.databinding.ActivityUserAuctionBidsBindingImpl;
import com.fentazo.auctions.databinding.ActivityUserAuctionPastBidsBindingImpl;
import com.fentazo.auctions.databinding.ActivityWatchLotListBindingImpl;
import com.fentazo.auctions.databinding.DialogCartBindingImpl;
import com.fentazo.auctions.databinding.DialogEmptyCartBindingImpl;
import com.fentazo.auctions.databinding.FragmentAddSavedSearchBindingImpl;
import com.fentazo.auctions.databinding.FragmentAuctionElbeTiaDetailsBindingImpl;
import com.fentazo.auctions.databinding.FragmentBidderRegistrationBindingImpl;
import com.fentazo.auctions.databinding.FragmentChangePasswordBindingImpl;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectLotsBindingImpl;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectionConfirmedBindingImpl;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoBindingImpl;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoPremiumBindingImpl;
import com.fentazo.auctions.databinding.FragmentCommentsBindingImpl;
import com.fentazo.auctions.databinding.FragmentCreditCardRegBindingImpl;
import com.fentazo.auctions.databinding.FragmentDeleteAccountBindingImpl;
import com.fentazo.auctions.databinding.FragmentEditCardBindingImpl;
import com.fentazo.auctions.databinding.FragmentEditShippingAddressBindingImpl;
import com.fentazo.auctions.databinding.FragmentFiltersBindingImpl;
import com.fentazo.auctions.databinding.FragmentGlobalRegistrationBindingImpl;
import com.fentazo.auctions.databinding.FragmentGroupselectBindingImpl;
import com.fentazo.auctions.databinding.FragmentImageChooserBottomSheetDialogBindingImpl;
import com.fentazo.auctions.databinding.FragmentItemReviewBindingImpl;
import com.fentazo.auctions.databinding.FragmentItemReviewHybridBindingImpl;
import com.fentazo.auctions.databinding.FragmentItemReviewPremiumBindingImpl;
import com.fentazo.auctions.databinding.FragmentPlacebidV2BindingImpl;
import com.fentazo.auctions.databinding.FragmentPostCommentBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegisterBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegisterBindingLandImpl;
import com.fentazo.auctions.databinding.FragmentRegisterToBidSecondStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationFirstStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationSecondStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessNormalBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationThirdStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentResendVerificationEmailBindingImpl;
import com.fentazo.auctions.databinding.FragmentResetPasswordBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailFiltersBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailProductDetailsBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailProductsBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailWebviewBindingImpl;
import com.fentazo.auctions.databinding.FragmentSavedSearchesBindingImpl;
import com.fentazo.auctions.databinding.FragmentSelectionInProgressBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessDetailsBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessImagesBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessImagesGenericBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessIntroBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessNoaccessBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessResultsBindingImpl;
import com.fentazo.auctions.databinding.FragmentShoppingCartBindingImpl;
import com.fentazo.auctions.databinding.FragmentShoppingCartBindingLandImpl;
import com.fentazo.auctions.databinding.FragmentSigninBindingImpl;
import com.fentazo.auctions.databinding.FragmentSigninV2BindingImpl;
import com.fentazo.auctions.databinding.FragmentUserAccountInfoBindingImpl;
import com.fentazo.auctions.databinding.FragmentUserAuctionBidsBindingImpl;
import com.fentazo.auctions.databinding.FragmentUserprofileBindingImpl;
import com.fentazo.auctions.databinding.LayoutAddCreditCardBindingImpl;
import com.fentazo.auctions.databinding.LayoutBidLotListItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutBuyNowButtonBindingImpl;
import com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutConsignmentStepsHeaderBindingImpl;
import com.fentazo.auctions.databinding.LayoutCreditCardItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutEditShippingAddressBindingImpl;
import com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutRegistrationStepsHeaderBindingImpl;
import com.fentazo.auctions.databinding.LayoutResetPasswordBindingImpl;
import com.fentazo.auctions.databinding.LayoutUserAccountInfoBindingImpl;
import com.fentazo.auctions.databinding.ListItemCartProductBindingImpl;
import com.fentazo.auctions.databinding.ListItemRetailProductBindingImpl;
import com.fentazo.auctions.databinding.MenuDrawerBindingImpl;
import com.fentazo.auctions.databinding.MenuDrawerPremiumBindingImpl;
import com.fentazo.auctions.databinding.RowCalendarEventBindingImpl;
import com.fentazo.auctions.databinding.RowClassicauctionItemBindingImpl;
import com.fentazo.auctions.databinding.RowClassicauctionItemPremiumBindingImpl;
import com.fentazo.auctions.databinding.RowHybridLotItemBindingImpl;
import com.fentazo.auctions.databinding.RowItemShippingPreferenceBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemGroupHeaderBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemHeaderBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemPremiumBindingImpl;
import com.fentazo.auctions.databinding.RowPastAuctionItemBindingImpl;
import com.fentazo.auctions.databinding.ViewAddressFieldsBindingImpl;
import com.fentazo.auctions.databinding.ViewAlternativeUpcomingsAndRetailItemsBindingImpl;
import com.fentazo.auctions.databinding.ViewAuctionLiveNowBindingImpl;
import com.fentazo.auctions.databinding.ViewAuctioninfoFooterBindingImpl;
import com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBindingImpl;
import com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBindingImpl;
import com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBindingImpl;
import com.fentazo.auctions.databinding.ViewEmptyLayoutBindingImpl;
import com.fentazo.auctions.databinding.ViewFilterViewmodeBindingImpl;
import com.fentazo.auctions.databinding.ViewGroupdetailsLotlistRowBindingImpl;
import com.fentazo.auctions.databinding.ViewIdentificationReferencesBindingImpl;
import com.fentazo.auctions.databinding.ViewItemArtistBindingImpl;
import com.fentazo.auctions.databinding.ViewItemArtistPremiumBindingImpl;
import com.fentazo.auctions.databinding.ViewItemBidderRegistrationAddcardButtonAddNewBindingImpl;
import com.fentazo.auctions.databinding.ViewItemBidderRegistrationButtonNextBindingImpl;
import com.fentazo.auctions.databinding.ViewItemCreditcardBindingImpl;
import com.fentazo.auctions.databinding.ViewItemPlacebidBindingImpl;
import com.fentazo.auctions.databinding.ViewItemPlacebidPremiumBindingImpl;
import com.fentazo.auctions.databinding.ViewItemShippingAddressBindingImpl;
import com.fentazo.auctions.databinding.ViewItemUserInformationBindingImpl;
import com.fentazo.auctions.databinding.ViewLiveNowBindingImpl;
import com.fentazo.auctions.databinding.ViewMaxSpendableBindingImpl;
import com.fentazo.auctions.databinding.ViewMenuItemAlternativeBindingImpl;
import com.fentazo.auctions.databinding.ViewOverlayJumpToLotBindingImpl;
import com.fentazo.auctions.databinding.ViewPreferredPaymentMethodBindingImpl;
import com.fentazo.auctions.databinding.ViewProfileBindingImpl;
import com.fentazo.auctions.databinding.ViewRegisterBindingImpl;
import com.fentazo.auctions.databinding.ViewSellprocessContactBindingImpl;
import com.fentazo.auctions.databinding.ViewSellprocessDescriptionBindingImpl;
import com.fentazo.auctions.databinding.ViewSellprocessDimensionsBindingImpl;
import com.fentazo.auctions.databinding.ViewSigninBindingImpl;
import com.fentazo.auctions.databinding.ViewSigninV2BindingImpl;
import com.fentazo.auctions.databinding.ViewTimeLeftBindingImpl;
import com.fentazo.auctions.numisbalt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The class keeps no instance fields, so every instance answers identically. All state it reads is
 * static: the layoutIds table here, plus the LayoutIdLookup and BrIdLookup tables it consults by
 * name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local numbers run from 1 to 122 with no gap, in the same order as the put calls in the
     * static block. None may be 0, because SparseIntArray.get answers 0 for a missing key and
     * getDataBinder treats any number not above 0 as a layout it does not handle.
     */
    private static final int LAYOUT_ACTIVITYBRANDING = 1;

    private static final int LAYOUT_ACTIVITYITEMREVIEW = 2;

    /**
     * Each constant is used twice: once as a value in the static block and once as a case label.
     * Renumbering one without the other keeps compiling, but the lookup then lands in a different
     * case or in none.
     */
    private static final int LAYOUT_ACTIVITYLIVESALE = 3;

    private static final int LAYOUT_ACTIVITYLOTRESULTS = 4;

    private static final int LAYOUT_ACTIVITYLOTS = 5;

    private static final int LAYOUT_ACTIVITYMENUDRAWER = 6;

    private static final int LAYOUT_ACTIVITYOVERLAYJUMPTOLOT = 7;

    private static final int LAYOUT_ACTIVITYSELLPROCESS = 8;

    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 9;

    private static final int LAYOUT_ACTIVITYTOOLBAR = 10;

    private static final int LAYOUT_ACTIVITYUSERAUCTIONBIDS = 11;

    private static final int LAYOUT_ACTIVITYUSERAUCTIONPASTBIDS = 12;

    private static final int LAYOUT_ACTIVITYWATCHLOTLIST = 13;

    /**
     * The numbers do not group layouts by kind. Dialog, fragment, row and view layouts share one
     * sequence, and only the numeric value decides which switch holds a case.
     */
    private static final int LAYOUT_DIALOGCART = 14;

    private static final int LAYOUT_DIALOGEMPTYCART = 15;

    private static final int LAYOUT_FRAGMENTADDSAVEDSEARCH = 16;

    /**
     * This number is stored for the fragment_auction_lot_group_details key, but its case
     * constructs FragmentAuctionElbeTiaDetailsBindingImpl. The binding class is fixed by the case
     * body, not by the constant's name.
     */
    private static final int LAYOUT_FRAGMENTAUCTIONLOTGROUPDETAILS = 17;

    private static final int LAYOUT_FRAGMENTBIDDERREGISTRATION = 18;

    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 19;

    private static final int LAYOUT_FRAGMENTCHOICEMODESELECTLOTS = 20;

    private static final int LAYOUT_FRAGMENTCHOICEMODESELECTIONCONFIRMED = 21;

    private static final int LAYOUT_FRAGMENTCLASSICAUCTIONINFO = 22;

    private static final int LAYOUT_FRAGMENTCLASSICAUCTIONINFOPREMIUM = 23;

    private static final int LAYOUT_FRAGMENTCOMMENTS = 24;

    private static final int LAYOUT_FRAGMENTCREDITCARDREG = 25;

    private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 26;

    private static final int LAYOUT_FRAGMENTEDITCARD = 27;

    private static final int LAYOUT_FRAGMENTEDITSHIPPINGADDRESS = 28;

    private static final int LAYOUT_FRAGMENTFILTERS = 29;

    private static final int LAYOUT_FRAGMENTGLOBALREGISTRATION = 30;

    private static final int LAYOUT_FRAGMENTGROUPSELECT = 31;

    private static final int LAYOUT_FRAGMENTIMAGECHOOSERBOTTOMSHEETDIALOG = 32;

    private static final int LAYOUT_FRAGMENTITEMREVIEW = 33;

    private static final int LAYOUT_FRAGMENTITEMREVIEWHYBRID = 34;

    private static final int LAYOUT_FRAGMENTITEMREVIEWPREMIUM = 35;

    private static final int LAYOUT_FRAGMENTPLACEBIDV2 = 36;

    private static final int LAYOUT_FRAGMENTPOSTCOMMENT = 37;

    /**
     * Number 38 is one of two whose case accepts two tag strings: a layout-land tag and a layout
     * tag. Both variants share this one number and one put.
     */
    private static final int LAYOUT_FRAGMENTREGISTER = 38;

    private static final int LAYOUT_FRAGMENTREGISTERTOBIDSECONDSTEP = 39;

    private static final int LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP = 40;

    private static final int LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP = 41;

    private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESS = 42;

    private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESSNORMAL = 43;

    private static final int LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP = 44;

    private static final int LAYOUT_FRAGMENTRESENDVERIFICATIONEMAIL = 45;

    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 46;

    private static final int LAYOUT_FRAGMENTRETAILFILTERS = 47;

    private static final int LAYOUT_FRAGMENTRETAILPRODUCTDETAILS = 48;

    private static final int LAYOUT_FRAGMENTRETAILPRODUCTS = 49;

    private static final int LAYOUT_FRAGMENTRETAILWEBVIEW = 50;

    private static final int LAYOUT_FRAGMENTSAVEDSEARCHES = 51;

    private static final int LAYOUT_FRAGMENTSELECTIONINPROGRESS = 52;

    private static final int LAYOUT_FRAGMENTSELLPROCESSDETAILS = 53;

    private static final int LAYOUT_FRAGMENTSELLPROCESSIMAGES = 54;

    private static final int LAYOUT_FRAGMENTSELLPROCESSIMAGESGENERIC = 55;

    private static final int LAYOUT_FRAGMENTSELLPROCESSINTRO = 56;

    private static final int LAYOUT_FRAGMENTSELLPROCESSNOACCESS = 57;

    private static final int LAYOUT_FRAGMENTSELLPROCESSRESULTS = 58;

    /**
     * Number 59 is the other layout with two accepted tags, so its single number also serves a
     * layout-land variant.
     */
    private static final int LAYOUT_FRAGMENTSHOPPINGCART = 59;

    private static final int LAYOUT_FRAGMENTSIGNIN = 60;

    private static final int LAYOUT_FRAGMENTSIGNINV2 = 61;

    private static final int LAYOUT_FRAGMENTUSERACCOUNTINFO = 62;

    private static final int LAYOUT_FRAGMENTUSERAUCTIONBIDS = 63;

    private static final int LAYOUT_FRAGMENTUSERPROFILE = 64;

    private static final int LAYOUT_LAYOUTADDCREDITCARD = 65;

    private static final int LAYOUT_LAYOUTBIDLOTLISTITEM = 66;

    private static final int LAYOUT_LAYOUTBUYNOWBUTTON = 67;

    private static final int LAYOUT_LAYOUTCONSIGNMENTSTEPHEADERITEM = 68;

    private static final int LAYOUT_LAYOUTCONSIGNMENTSTEPSHEADER = 69;

    private static final int LAYOUT_LAYOUTCREDITCARDITEM = 70;

    private static final int LAYOUT_LAYOUTEDITSHIPPINGADDRESS = 71;

    private static final int LAYOUT_LAYOUTREGISTRATIONSTEPHEADERITEM = 72;

    private static final int LAYOUT_LAYOUTREGISTRATIONSTEPSHEADER = 73;

    private static final int LAYOUT_LAYOUTRESETPASSWORD = 74;

    private static final int LAYOUT_LAYOUTUSERACCOUNTINFO = 75;

    private static final int LAYOUT_LISTITEMCARTPRODUCT = 76;

    private static final int LAYOUT_LISTITEMRETAILPRODUCT = 77;

    private static final int LAYOUT_MENUDRAWER = 78;

    private static final int LAYOUT_MENUDRAWERPREMIUM = 79;

    private static final int LAYOUT_ROWCALENDAREVENT = 80;

    private static final int LAYOUT_ROWCLASSICAUCTIONITEM = 81;

    private static final int LAYOUT_ROWCLASSICAUCTIONITEMPREMIUM = 82;

    private static final int LAYOUT_ROWHYBRIDLOTITEM = 83;

    private static final int LAYOUT_ROWITEMSHIPPINGPREFERENCE = 84;

    private static final int LAYOUT_ROWLOTITEM = 85;

    private static final int LAYOUT_ROWLOTITEMGROUPHEADER = 86;

    private static final int LAYOUT_ROWLOTITEMHEADER = 87;

    private static final int LAYOUT_ROWLOTITEMPREMIUM = 88;

    private static final int LAYOUT_ROWPASTAUCTIONITEM = 89;

    private static final int LAYOUT_VIEWADDRESSFIELDS = 90;

    private static final int LAYOUT_VIEWALTERNATIVEUPCOMINGSANDRETAILITEMS = 91;

    private static final int LAYOUT_VIEWAUCTIONLIVENOW = 92;

    private static final int LAYOUT_VIEWAUCTIONINFOFOOTER = 93;

    private static final int LAYOUT_VIEWBIDDERREGISTRATIONADDCARD = 94;

    private static final int LAYOUT_VIEWCHOICEMODESELECTIONBIDANDTIMERCONTAINER = 95;

    private static final int LAYOUT_VIEWCHOICEMODESELECTIONTOTALPRICECONTAINER = 96;

    private static final int LAYOUT_VIEWEMPTYLAYOUT = 97;

    private static final int LAYOUT_VIEWFILTERVIEWMODE = 98;

    /**
     * Number 99 and the next one are the last handled directly inside getDataBinder's switch. Any
     * number above them falls through to the range check after that switch.
     */
    private static final int LAYOUT_VIEWGROUPDETAILSLOTLISTROW = 99;

    /**
     * Number 100 is the largest local number with a case in getDataBinder. For it, the range check
     * would give (100 − 1) / 50 = 1, so it could not be delegated; its case must stay in
     * getDataBinder.
     */
    private static final int LAYOUT_VIEWIDENTIFICATIONREFERENCES = 100;

    /**
     * Number 101 is the first one delegated: (101 − 1) / 50 = 2, which sends it to
     * getDataBinderForLaterLayouts.
     */
    private static final int LAYOUT_VIEWITEMARTIST = 101;

    /**
     * Number 102 is the only number handled by both overloads of getDataBinder. The single-view
     * path wraps its view in an array, and the View[] path passes the caller's array.
     */
    private static final int LAYOUT_VIEWITEMARTISTPREMIUM = 102;

    private static final int LAYOUT_VIEWITEMBIDDERREGISTRATIONADDCARDBUTTONADDNEW = 103;

    private static final int LAYOUT_VIEWITEMBIDDERREGISTRATIONBUTTONNEXT = 104;

    private static final int LAYOUT_VIEWITEMCREDITCARD = 105;

    private static final int LAYOUT_VIEWITEMPLACEBID = 106;

    private static final int LAYOUT_VIEWITEMPLACEBIDPREMIUM = 107;

    private static final int LAYOUT_VIEWITEMSHIPPINGADDRESS = 108;

    private static final int LAYOUT_VIEWITEMUSERINFORMATION = 109;

    private static final int LAYOUT_VIEWLIVENOW = 110;

    private static final int LAYOUT_VIEWMAXSPENDABLE = 111;

    private static final int LAYOUT_VIEWMENUITEMALTERNATIVE = 112;

    private static final int LAYOUT_VIEWOVERLAYJUMPTOLOT = 113;

    private static final int LAYOUT_VIEWPREFERREDPAYMENTMETHOD = 114;

    private static final int LAYOUT_VIEWPROFILE = 115;

    private static final int LAYOUT_VIEWREGISTER = 116;

    private static final int LAYOUT_VIEWSELLPROCESSCONTACT = 117;

    private static final int LAYOUT_VIEWSELLPROCESSDESCRIPTION = 118;

    private static final int LAYOUT_VIEWSELLPROCESSDIMENSIONS = 119;

    private static final int LAYOUT_VIEWSIGNIN = 120;

    private static final int LAYOUT_VIEWSIGNINV2 = 121;

    /**
     * Number 122 is the highest local number and equals the table capacity below. (122 − 1) / 50 =
     * 2, so it still falls in the delegated range, which spans 101 to 150.
     */
    private static final int LAYOUT_VIEWTIMELEFT = 122;

    /**
     * Maps each layout key to its local number. The capacity of 122 equals the number of put
     * calls, so filling it needs no regrowth. The field is public and its contents can be changed
     * by other code, but this class writes it only in the static block. A key never put reads back
     * as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(122);

    static {
        // Each put pairs one layout key with the constant of the same name. Adding a layout takes
        // a new constant, a put here, and a case in whichever method covers its number. For
        // example, number 123 would be delegated by (123 − 1) / 50 = 2 and reach the default
        // branch returning null until a case exists there.
        layoutIds.put(R.layout.activity_branding, LAYOUT_ACTIVITYBRANDING);
        // A second put with an existing key would overwrite the earlier number, since
        // SparseIntArray holds one value per key. Every key therefore needs its own line with a
        // distinct constant.
        layoutIds.put(R.layout.activity_item_review, LAYOUT_ACTIVITYITEMREVIEW);
        layoutIds.put(R.layout.activity_live_sale, LAYOUT_ACTIVITYLIVESALE);
        layoutIds.put(R.layout.activity_lot_results, LAYOUT_ACTIVITYLOTRESULTS);
        layoutIds.put(R.layout.activity_lots, LAYOUT_ACTIVITYLOTS);
        layoutIds.put(R.layout.activity_menudrawer, LAYOUT_ACTIVITYMENUDRAWER);
        layoutIds.put(R.layout.activity_overlay_jump_to_lot, LAYOUT_ACTIVITYOVERLAYJUMPTOLOT);
        layoutIds.put(R.layout.activity_sellprocess, LAYOUT_ACTIVITYSELLPROCESS);
        layoutIds.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
        layoutIds.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
        layoutIds.put(R.layout.activity_user_auction_bids, LAYOUT_ACTIVITYUSERAUCTIONBIDS);
        layoutIds.put(R.layout.activity_user_auction_past_bids, LAYOUT_ACTIVITYUSERAUCTIONPASTBIDS);
        layoutIds.put(R.layout.activity_watch_lot_list, LAYOUT_ACTIVITYWATCHLOTLIST);
        layoutIds.put(R.layout.dialog_cart, LAYOUT_DIALOGCART);
        layoutIds.put(R.layout.dialog_empty_cart, LAYOUT_DIALOGEMPTYCART);
        layoutIds.put(R.layout.fragment_add_saved_search, LAYOUT_FRAGMENTADDSAVEDSEARCH);
        // This key resolves to 17. Its case then demands the tag
        // layout/fragment_auction_lot_group_details_0 before building
        // FragmentAuctionElbeTiaDetailsBindingImpl.
        layoutIds.put(R.layout.fragment_auction_lot_group_details, LAYOUT_FRAGMENTAUCTIONLOTGROUPDETAILS);
        layoutIds.put(R.layout.fragment_bidder_registration, LAYOUT_FRAGMENTBIDDERREGISTRATION);
        layoutIds.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        layoutIds.put(R.layout.fragment_choice_mode_select_lots, LAYOUT_FRAGMENTCHOICEMODESELECTLOTS);
        layoutIds.put(R.layout.fragment_choice_mode_selection_confirmed, LAYOUT_FRAGMENTCHOICEMODESELECTIONCONFIRMED);
        layoutIds.put(R.layout.fragment_classic_auction_info, LAYOUT_FRAGMENTCLASSICAUCTIONINFO);
        layoutIds.put(R.layout.fragment_classic_auction_info_premium, LAYOUT_FRAGMENTCLASSICAUCTIONINFOPREMIUM);
        layoutIds.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
        layoutIds.put(R.layout.fragment_credit_card_reg, LAYOUT_FRAGMENTCREDITCARDREG);
        layoutIds.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
        layoutIds.put(R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
        layoutIds.put(R.layout.fragment_edit_shipping_address, LAYOUT_FRAGMENTEDITSHIPPINGADDRESS);
        layoutIds.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
        layoutIds.put(R.layout.fragment_global_registration, LAYOUT_FRAGMENTGLOBALREGISTRATION);
        layoutIds.put(R.layout.fragment_groupselect, LAYOUT_FRAGMENTGROUPSELECT);
        layoutIds.put(R.layout.fragment_image_chooser_bottom_sheet_dialog, LAYOUT_FRAGMENTIMAGECHOOSERBOTTOMSHEETDIALOG);
        layoutIds.put(R.layout.fragment_item_review, LAYOUT_FRAGMENTITEMREVIEW);
        layoutIds.put(R.layout.fragment_item_review_hybrid, LAYOUT_FRAGMENTITEMREVIEWHYBRID);
        layoutIds.put(R.layout.fragment_item_review_premium, LAYOUT_FRAGMENTITEMREVIEWPREMIUM);
        layoutIds.put(R.layout.fragment_placebid_v2, LAYOUT_FRAGMENTPLACEBIDV2);
        layoutIds.put(R.layout.fragment_post_comment, LAYOUT_FRAGMENTPOSTCOMMENT);
        // One key covers both the portrait and the layout-land file of fragment_register. The two
        // are told apart only later, by the root view's tag.
        layoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        layoutIds.put(R.layout.fragment_register_to_bid_second_step, LAYOUT_FRAGMENTREGISTERTOBIDSECONDSTEP);
        layoutIds.put(R.layout.fragment_registration_first_step, LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP);
        layoutIds.put(R.layout.fragment_registration_second_step, LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP);
        layoutIds.put(R.layout.fragment_registration_success, LAYOUT_FRAGMENTREGISTRATIONSUCCESS);
        layoutIds.put(R.layout.fragment_registration_success_normal, LAYOUT_FRAGMENTREGISTRATIONSUCCESSNORMAL);
        layoutIds.put(R.layout.fragment_registration_third_step, LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP);
        layoutIds.put(R.layout.fragment_resend_verification_email, LAYOUT_FRAGMENTRESENDVERIFICATIONEMAIL);
        layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        layoutIds.put(R.layout.fragment_retail_filters, LAYOUT_FRAGMENTRETAILFILTERS);
        layoutIds.put(R.layout.fragment_retail_product_details, LAYOUT_FRAGMENTRETAILPRODUCTDETAILS);
        layoutIds.put(R.layout.fragment_retail_products, LAYOUT_FRAGMENTRETAILPRODUCTS);
        layoutIds.put(R.layout.fragment_retail_webview, LAYOUT_FRAGMENTRETAILWEBVIEW);
        layoutIds.put(R.layout.fragment_saved_searches, LAYOUT_FRAGMENTSAVEDSEARCHES);
        layoutIds.put(R.layout.fragment_selection_in_progress, LAYOUT_FRAGMENTSELECTIONINPROGRESS);
        layoutIds.put(R.layout.fragment_sellprocess_details, LAYOUT_FRAGMENTSELLPROCESSDETAILS);
        layoutIds.put(R.layout.fragment_sellprocess_images, LAYOUT_FRAGMENTSELLPROCESSIMAGES);
        layoutIds.put(R.layout.fragment_sellprocess_images_generic, LAYOUT_FRAGMENTSELLPROCESSIMAGESGENERIC);
        layoutIds.put(R.layout.fragment_sellprocess_intro, LAYOUT_FRAGMENTSELLPROCESSINTRO);
        layoutIds.put(R.layout.fragment_sellprocess_noaccess, LAYOUT_FRAGMENTSELLPROCESSNOACCESS);
        layoutIds.put(R.layout.fragment_sellprocess_results, LAYOUT_FRAGMENTSELLPROCESSRESULTS);
        // As with fragment_register, one key stands for both shopping-cart variants. The tag
        // selects between FragmentShoppingCartBindingImpl and FragmentShoppingCartBindingLandImpl.
        layoutIds.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
        layoutIds.put(R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
        layoutIds.put(R.layout.fragment_signin_v2, LAYOUT_FRAGMENTSIGNINV2);
        layoutIds.put(R.layout.fragment_user_account_info, LAYOUT_FRAGMENTUSERACCOUNTINFO);
        layoutIds.put(R.layout.fragment_user_auction_bids, LAYOUT_FRAGMENTUSERAUCTIONBIDS);
        layoutIds.put(R.layout.fragment_userprofile, LAYOUT_FRAGMENTUSERPROFILE);
        layoutIds.put(R.layout.layout_add_credit_card, LAYOUT_LAYOUTADDCREDITCARD);
        layoutIds.put(R.layout.layout_bid_lot_list_item, LAYOUT_LAYOUTBIDLOTLISTITEM);
        layoutIds.put(R.layout.layout_buy_now_button, LAYOUT_LAYOUTBUYNOWBUTTON);
        layoutIds.put(R.layout.layout_consignment_step_header_item, LAYOUT_LAYOUTCONSIGNMENTSTEPHEADERITEM);
        layoutIds.put(R.layout.layout_consignment_steps_header, LAYOUT_LAYOUTCONSIGNMENTSTEPSHEADER);
        layoutIds.put(R.layout.layout_credit_card_item, LAYOUT_LAYOUTCREDITCARDITEM);
        layoutIds.put(R.layout.layout_edit_shipping_address, LAYOUT_LAYOUTEDITSHIPPINGADDRESS);
        layoutIds.put(R.layout.layout_registration_step_header_item, LAYOUT_LAYOUTREGISTRATIONSTEPHEADERITEM);
        layoutIds.put(R.layout.layout_registration_steps_header, LAYOUT_LAYOUTREGISTRATIONSTEPSHEADER);
        layoutIds.put(R.layout.layout_reset_password, LAYOUT_LAYOUTRESETPASSWORD);
        layoutIds.put(R.layout.layout_user_account_info, LAYOUT_LAYOUTUSERACCOUNTINFO);
        layoutIds.put(R.layout.list_item_cart_product, LAYOUT_LISTITEMCARTPRODUCT);
        layoutIds.put(R.layout.list_item_retail_product, LAYOUT_LISTITEMRETAILPRODUCT);
        layoutIds.put(R.layout.menu_drawer, LAYOUT_MENUDRAWER);
        layoutIds.put(R.layout.menu_drawer_premium, LAYOUT_MENUDRAWERPREMIUM);
        layoutIds.put(R.layout.row_calendar_event, LAYOUT_ROWCALENDAREVENT);
        layoutIds.put(R.layout.row_classicauction_item, LAYOUT_ROWCLASSICAUCTIONITEM);
        layoutIds.put(R.layout.row_classicauction_item_premium, LAYOUT_ROWCLASSICAUCTIONITEMPREMIUM);
        layoutIds.put(R.layout.row_hybrid_lot_item, LAYOUT_ROWHYBRIDLOTITEM);
        layoutIds.put(R.layout.row_item_shipping_preference, LAYOUT_ROWITEMSHIPPINGPREFERENCE);
        layoutIds.put(R.layout.row_lot_item, LAYOUT_ROWLOTITEM);
        layoutIds.put(R.layout.row_lot_item_group_header, LAYOUT_ROWLOTITEMGROUPHEADER);
        layoutIds.put(R.layout.row_lot_item_header, LAYOUT_ROWLOTITEMHEADER);
        layoutIds.put(R.layout.row_lot_item_premium, LAYOUT_ROWLOTITEMPREMIUM);
        layoutIds.put(R.layout.row_past_auction_item, LAYOUT_ROWPASTAUCTIONITEM);
        // From number 90 to number 100 the keys are still handled in getDataBinder's own switch.
        // The first key delegated to getDataBinderForLaterLayouts comes at number 101.
        layoutIds.put(R.layout.view_address_fields, LAYOUT_VIEWADDRESSFIELDS);
        layoutIds.put(R.layout.view_alternative_upcomings_and_retail_items, LAYOUT_VIEWALTERNATIVEUPCOMINGSANDRETAILITEMS);
        layoutIds.put(R.layout.view_auction_live_now, LAYOUT_VIEWAUCTIONLIVENOW);
        layoutIds.put(R.layout.view_auctioninfo_footer, LAYOUT_VIEWAUCTIONINFOFOOTER);
        layoutIds.put(R.layout.view_bidder_registration_addcard, LAYOUT_VIEWBIDDERREGISTRATIONADDCARD);
        layoutIds.put(R.layout.view_choice_mode_selection_bid_and_timer_container, LAYOUT_VIEWCHOICEMODESELECTIONBIDANDTIMERCONTAINER);
        layoutIds.put(R.layout.view_choice_mode_selection_total_price_container, LAYOUT_VIEWCHOICEMODESELECTIONTOTALPRICECONTAINER);
        layoutIds.put(R.layout.view_empty_layout, LAYOUT_VIEWEMPTYLAYOUT);
        layoutIds.put(R.layout.view_filter_viewmode, LAYOUT_VIEWFILTERVIEWMODE);
        layoutIds.put(R.layout.view_groupdetails_lotlist_row, LAYOUT_VIEWGROUPDETAILSLOTLISTROW);
        layoutIds.put(R.layout.view_identification_references, LAYOUT_VIEWIDENTIFICATIONREFERENCES);
        // This is the first key whose number, 101, takes the delegated path rather than a case in
        // getDataBinder.
        layoutIds.put(R.layout.view_item_artist, LAYOUT_VIEWITEMARTIST);
        // The number stored here, 102, is the only one the View[] overload recognises.
        layoutIds.put(R.layout.view_item_artist_premium, LAYOUT_VIEWITEMARTISTPREMIUM);
        layoutIds.put(R.layout.view_item_bidder_registration_addcard_button_add_new, LAYOUT_VIEWITEMBIDDERREGISTRATIONADDCARDBUTTONADDNEW);
        layoutIds.put(R.layout.view_item_bidder_registration_button_next, LAYOUT_VIEWITEMBIDDERREGISTRATIONBUTTONNEXT);
        layoutIds.put(R.layout.view_item_creditcard, LAYOUT_VIEWITEMCREDITCARD);
        layoutIds.put(R.layout.view_item_placebid, LAYOUT_VIEWITEMPLACEBID);
        layoutIds.put(R.layout.view_item_placebid_premium, LAYOUT_VIEWITEMPLACEBIDPREMIUM);
        layoutIds.put(R.layout.view_item_shipping_address, LAYOUT_VIEWITEMSHIPPINGADDRESS);
        layoutIds.put(R.layout.view_item_user_information, LAYOUT_VIEWITEMUSERINFORMATION);
        layoutIds.put(R.layout.view_live_now, LAYOUT_VIEWLIVENOW);
        layoutIds.put(R.layout.view_max_spendable, LAYOUT_VIEWMAXSPENDABLE);
        layoutIds.put(R.layout.view_menu_item_alternative, LAYOUT_VIEWMENUITEMALTERNATIVE);
        layoutIds.put(R.layout.view_overlay_jump_to_lot, LAYOUT_VIEWOVERLAYJUMPTOLOT);
        layoutIds.put(R.layout.view_preferred_payment_method, LAYOUT_VIEWPREFERREDPAYMENTMETHOD);
        layoutIds.put(R.layout.view_profile, LAYOUT_VIEWPROFILE);
        layoutIds.put(R.layout.view_register, LAYOUT_VIEWREGISTER);
        layoutIds.put(R.layout.view_sellprocess_contact, LAYOUT_VIEWSELLPROCESSCONTACT);
        layoutIds.put(R.layout.view_sellprocess_description, LAYOUT_VIEWSELLPROCESSDESCRIPTION);
        layoutIds.put(R.layout.view_sellprocess_dimensions, LAYOUT_VIEWSELLPROCESSDIMENSIONS);
        layoutIds.put(R.layout.view_signin, LAYOUT_VIEWSIGNIN);
        layoutIds.put(R.layout.view_signin_v2, LAYOUT_VIEWSIGNINV2);
        // This is the last put. Together the puts cover every number from 1 to 122 exactly once,
        // so each number with a case is reachable from a key.
        layoutIds.put(R.layout.view_time_left, LAYOUT_VIEWTIMELEFT);
    }

    // Binds the layouts numbered 101 and up; used by getDataBinder for the third group of fifty.
    public static ViewDataBinding getDataBinderForLaterLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The cases cover 101 to 122, each either returning a new binding or throwing. The tag is
        // compared by calling equals on the literal, so a tag that is not a String, or is a
        // different string, goes to the throw. A null tag also throws here, with "Received: null",
        // because only getDataBinder rejects null before delegating.
        switch(localizedLayoutId) {
                // The case is chosen by the number derived from the layout key, not by the tag.
                // For example, a view tagged layout/view_live_now_0 passed under the
                // view_item_artist key still throws here.
                case  LAYOUT_VIEWITEMARTIST: {
                if ("layout/view_item_artist_0".equals(tag)) {
                    return new ViewItemArtistBindingImpl(component, view);
                }
                // For example, a tag of layout/view_item_artist_1 produces "The tag for
                // view_item_artist is invalid. Received: layout/view_item_artist_1". String
                // concatenation uses the tag's toString for any object type.
                throw new IllegalArgumentException("The tag for view_item_artist is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWITEMARTISTPREMIUM: {
                if ("layout/view_item_artist_premium_0".equals(tag)) {
                    // This binding's constructor takes a View array, so the single root is wrapped
                    // in a one-element array. The same class is built from a caller-supplied array
                    // by the View[] overload of getDataBinder.
                    return new ViewItemArtistPremiumBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_item_artist_premium is invalid. Received: " + tag);
            }
                // The accepted tag is the layout's file name behind "layout/" and before "_0".
                // Only that exact string passes, with no trimming or case folding.
                case  LAYOUT_VIEWITEMBIDDERREGISTRATIONADDCARDBUTTONADDNEW: {
                if ("layout/view_item_bidder_registration_addcard_button_add_new_0".equals(tag)) {
                    return new ViewItemBidderRegistrationAddcardButtonAddNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_bidder_registration_addcard_button_add_new is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWITEMBIDDERREGISTRATIONBUTTONNEXT: {
                if ("layout/view_item_bidder_registration_button_next_0".equals(tag)) {
                    return new ViewItemBidderRegistrationButtonNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_bidder_registration_button_next is invalid. Received: " + tag);
            }
                // Some class names keep the layout's word breaks as they are: view_item_creditcard
                // maps to ViewItemCreditcardBindingImpl, with no capital at "card".
                case  LAYOUT_VIEWITEMCREDITCARD: {
                if ("layout/view_item_creditcard_0".equals(tag)) {
                    return new ViewItemCreditcardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_creditcard is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWITEMPLACEBID: {
                if ("layout/view_item_placebid_0".equals(tag)) {
                    return new ViewItemPlacebidBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_placebid is invalid. Received: " + tag);
            }
                // The premium variant has its own number, 107, and its own tag string. A view
                // carrying the view_item_placebid_0 tag under this key is rejected rather than
                // bound with the non-premium class.
                case  LAYOUT_VIEWITEMPLACEBIDPREMIUM: {
                if ("layout/view_item_placebid_premium_0".equals(tag)) {
                    return new ViewItemPlacebidPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_placebid_premium is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWITEMSHIPPINGADDRESS: {
                if ("layout/view_item_shipping_address_0".equals(tag)) {
                    return new ViewItemShippingAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_shipping_address is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWITEMUSERINFORMATION: {
                if ("layout/view_item_user_information_0".equals(tag)) {
                    return new ViewItemUserInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_user_information is invalid. Received: " + tag);
            }
                // Number 110 is traced as follows: (110 − 1) / 50 = 109 / 50 = 2 in getDataBinder,
                // which sends it here, and the case then builds ViewLiveNowBindingImpl for the tag
                // layout/view_live_now_0.
                case  LAYOUT_VIEWLIVENOW: {
                if ("layout/view_live_now_0".equals(tag)) {
                    return new ViewLiveNowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_live_now is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWMAXSPENDABLE: {
                if ("layout/view_max_spendable_0".equals(tag)) {
                    return new ViewMaxSpendableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_max_spendable is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWMENUITEMALTERNATIVE: {
                if ("layout/view_menu_item_alternative_0".equals(tag)) {
                    return new ViewMenuItemAlternativeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_menu_item_alternative is invalid. Received: " + tag);
            }
                // This layout has a counterpart numbered 7, activity_overlay_jump_to_lot, with its
                // own key, tag and binding class. The two are never confused, because each key
                // yields its own number.
                case  LAYOUT_VIEWOVERLAYJUMPTOLOT: {
                if ("layout/view_overlay_jump_to_lot_0".equals(tag)) {
                    return new ViewOverlayJumpToLotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_overlay_jump_to_lot is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWPREFERREDPAYMENTMETHOD: {
                if ("layout/view_preferred_payment_method_0".equals(tag)) {
                    return new ViewPreferredPaymentMethodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_preferred_payment_method is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWPROFILE: {
                if ("layout/view_profile_0".equals(tag)) {
                    return new ViewProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_profile is invalid. Received: " + tag);
            }
                // Number 116, view_register, is distinct from number 38, fragment_register. Only
                // fragment_register has a layout-land variant, so this case accepts a single tag.
                case  LAYOUT_VIEWREGISTER: {
                if ("layout/view_register_0".equals(tag)) {
                    return new ViewRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_register is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWSELLPROCESSCONTACT: {
                if ("layout/view_sellprocess_contact_0".equals(tag)) {
                    return new ViewSellprocessContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_sellprocess_contact is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWSELLPROCESSDESCRIPTION: {
                if ("layout/view_sellprocess_description_0".equals(tag)) {
                    return new ViewSellprocessDescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_sellprocess_description is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWSELLPROCESSDIMENSIONS: {
                if ("layout/view_sellprocess_dimensions_0".equals(tag)) {
                    return new ViewSellprocessDimensionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_sellprocess_dimensions is invalid. Received: " + tag);
            }
                // Numbers 120 and 121 differ only by the v2 suffix, and each accepts only its own
                // tag. A tag of layout/view_signin_v2_0 under the view_signin key therefore
                // throws.
                case  LAYOUT_VIEWSIGNIN: {
                if ("layout/view_signin_0".equals(tag)) {
                    return new ViewSigninBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_signin is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWSIGNINV2: {
                if ("layout/view_signin_v2_0".equals(tag)) {
                    return new ViewSigninV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_signin_v2 is invalid. Received: " + tag);
            }
                // Number 122 is the last case and matches the highest number in the table.
                case  LAYOUT_VIEWTIMELEFT: {
                if ("layout/view_time_left_0".equals(tag)) {
                    return new ViewTimeLeftBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_time_left is invalid. Received: " + tag);
            }
            // This branch is reached for numbers with no case here, such as 100 or 123, and only
            // from direct callers. getDataBinder passes only 101 to 150, and every number the
            // table yields in that range has a case.
            default:
                return null;
        }
    }

    /**
     * This method builds the binding for a single root view. A layout key absent from layoutIds
     * gives 0 and skips straight to returning null, without reading the tag. For any key that is
     * present, the result is always either a new binding or an exception, never null, because
     * every number from 1 to 122 has a case here or in getDataBinderForLaterLayouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the activity_lots key gives 5 and the view_time_left key gives 122, while a
        // key never put gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Numbers are assigned from 1 upward, so a number above 0 means the key was put in the
        // static block.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this table. An untagged
            // view with an unknown layout therefore yields null rather than an exception.
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag is treated as a hard error. It raises
            // a plain RuntimeException here, unlike the IllegalArgumentException used for a wrong
            // tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The cases cover 1 to 100, each returning or throwing, so control leaves this switch
            // only for numbers above 100.
            switch(localizedLayoutId) {
                // Number 1 is traced as follows: the activity_branding key gives 1, the tag must
                // equal layout/activity_branding_0, and the view goes to the
                // ActivityBrandingBindingImpl constructor together with the component argument
                // passed in unchanged.
                case  LAYOUT_ACTIVITYBRANDING: {
                if ("layout/activity_branding_0".equals(tag)) {
                    return new ActivityBrandingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_branding is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYITEMREVIEW: {
                if ("layout/activity_item_review_0".equals(tag)) {
                    return new ActivityItemReviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_item_review is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYLIVESALE: {
                if ("layout/activity_live_sale_0".equals(tag)) {
                    return new ActivityLiveSaleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_sale is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYLOTRESULTS: {
                if ("layout/activity_lot_results_0".equals(tag)) {
                    return new ActivityLotResultsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_lot_results is invalid. Received: " + tag);
            }
                // Number 5 is activity_lots, and its tag must be layout/activity_lots_0 exactly.
                // The longer name activity_lot_results has its own number, 4, and its own tag.
                case  LAYOUT_ACTIVITYLOTS: {
                if ("layout/activity_lots_0".equals(tag)) {
                    return new ActivityLotsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_lots is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYMENUDRAWER: {
                if ("layout/activity_menudrawer_0".equals(tag)) {
                    return new ActivityMenudrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_menudrawer is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYOVERLAYJUMPTOLOT: {
                if ("layout/activity_overlay_jump_to_lot_0".equals(tag)) {
                    return new ActivityOverlayJumpToLotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_overlay_jump_to_lot is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYSELLPROCESS: {
                if ("layout/activity_sellprocess_0".equals(tag)) {
                    return new ActivitySellprocessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sellprocess is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                if ("layout/activity_splashscreen_0".equals(tag)) {
                    return new ActivitySplashscreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYTOOLBAR: {
                if ("layout/activity_toolbar_0".equals(tag)) {
                    return new ActivityToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYUSERAUCTIONBIDS: {
                if ("layout/activity_user_auction_bids_0".equals(tag)) {
                    return new ActivityUserAuctionBidsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_auction_bids is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYUSERAUCTIONPASTBIDS: {
                if ("layout/activity_user_auction_past_bids_0".equals(tag)) {
                    return new ActivityUserAuctionPastBidsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_auction_past_bids is invalid. Received: " + tag);
            }
                case  LAYOUT_ACTIVITYWATCHLOTLIST: {
                if ("layout/activity_watch_lot_list_0".equals(tag)) {
                    return new ActivityWatchLotListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_watch_lot_list is invalid. Received: " + tag);
            }
                // The case depends on the key, and the tag only confirms it. For example, a root
                // tagged layout/dialog_empty_cart_0 passed with the dialog_cart key reaches this
                // case and throws, even though another case would accept that tag.
                case  LAYOUT_DIALOGCART: {
                if ("layout/dialog_cart_0".equals(tag)) {
                    return new DialogCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cart is invalid. Received: " + tag);
            }
                case  LAYOUT_DIALOGEMPTYCART: {
                if ("layout/dialog_empty_cart_0".equals(tag)) {
                    return new DialogEmptyCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_empty_cart is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTADDSAVEDSEARCH: {
                if ("layout/fragment_add_saved_search_0".equals(tag)) {
                    return new FragmentAddSavedSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_saved_search is invalid. Received: " + tag);
            }
                // The key's name and the class built here differ: the tag checked is
                // layout/fragment_auction_lot_group_details_0, and the result is a
                // FragmentAuctionElbeTiaDetailsBindingImpl.
                case  LAYOUT_FRAGMENTAUCTIONLOTGROUPDETAILS: {
                if ("layout/fragment_auction_lot_group_details_0".equals(tag)) {
                    return new FragmentAuctionElbeTiaDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auction_lot_group_details is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTBIDDERREGISTRATION: {
                if ("layout/fragment_bidder_registration_0".equals(tag)) {
                    return new FragmentBidderRegistrationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bidder_registration is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new FragmentChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTCHOICEMODESELECTLOTS: {
                if ("layout/fragment_choice_mode_select_lots_0".equals(tag)) {
                    return new FragmentChoiceModeSelectLotsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choice_mode_select_lots is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTCHOICEMODESELECTIONCONFIRMED: {
                if ("layout/fragment_choice_mode_selection_confirmed_0".equals(tag)) {
                    return new FragmentChoiceModeSelectionConfirmedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choice_mode_selection_confirmed is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTCLASSICAUCTIONINFO: {
                if ("layout/fragment_classic_auction_info_0".equals(tag)) {
                    return new FragmentClassicAuctionInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_classic_auction_info is invalid. Received: " + tag);
            }
                // The premium variant has its own number, 23, and its own tag. A premium tag under
                // the non-premium key of number 22 is rejected rather than bound with the other
                // class.
                case  LAYOUT_FRAGMENTCLASSICAUCTIONINFOPREMIUM: {
                if ("layout/fragment_classic_auction_info_premium_0".equals(tag)) {
                    return new FragmentClassicAuctionInfoPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_classic_auction_info_premium is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTCOMMENTS: {
                if ("layout/fragment_comments_0".equals(tag)) {
                    return new FragmentCommentsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTCREDITCARDREG: {
                if ("layout/fragment_credit_card_reg_0".equals(tag)) {
                    return new FragmentCreditCardRegBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_card_reg is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTDELETEACCOUNT: {
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new FragmentDeleteAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTEDITCARD: {
                if ("layout/fragment_edit_card_0".equals(tag)) {
                    return new FragmentEditCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_card is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTEDITSHIPPINGADDRESS: {
                if ("layout/fragment_edit_shipping_address_0".equals(tag)) {
                    return new FragmentEditShippingAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_shipping_address is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTFILTERS: {
                if ("layout/fragment_filters_0".equals(tag)) {
                    return new FragmentFiltersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTGLOBALREGISTRATION: {
                if ("layout/fragment_global_registration_0".equals(tag)) {
                    return new FragmentGlobalRegistrationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_global_registration is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTGROUPSELECT: {
                if ("layout/fragment_groupselect_0".equals(tag)) {
                    return new FragmentGroupselectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_groupselect is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTIMAGECHOOSERBOTTOMSHEETDIALOG: {
                if ("layout/fragment_image_chooser_bottom_sheet_dialog_0".equals(tag)) {
                    return new FragmentImageChooserBottomSheetDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_chooser_bottom_sheet_dialog is invalid. Received: " + tag);
            }
                // Numbers 33, 34 and 35 are separate layouts with separate tags. The item-review
                // screen must inflate the matching key for the hybrid or premium binding class to
                // be chosen.
                case  LAYOUT_FRAGMENTITEMREVIEW: {
                if ("layout/fragment_item_review_0".equals(tag)) {
                    return new FragmentItemReviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_item_review is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTITEMREVIEWHYBRID: {
                if ("layout/fragment_item_review_hybrid_0".equals(tag)) {
                    return new FragmentItemReviewHybridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_item_review_hybrid is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTITEMREVIEWPREMIUM: {
                if ("layout/fragment_item_review_premium_0".equals(tag)) {
                    return new FragmentItemReviewPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_item_review_premium is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTPLACEBIDV2: {
                if ("layout/fragment_placebid_v2_0".equals(tag)) {
                    return new FragmentPlacebidV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_placebid_v2 is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTPOSTCOMMENT: {
                if ("layout/fragment_post_comment_0".equals(tag)) {
                    return new FragmentPostCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_post_comment is invalid. Received: " + tag);
            }
                // Two tag strings are accepted for one number, and they select different classes.
                // For example, layout-land/fragment_register_0 builds
                // FragmentRegisterBindingLandImpl and layout/fragment_register_0 builds
                // FragmentRegisterBindingImpl. The two strings differ, so the order of the checks
                // never changes the outcome.
                case  LAYOUT_FRAGMENTREGISTER: {
                if ("layout-land/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingLandImpl(component, view);
                }
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingImpl(component, view);
                }
                // This throw is reached only when the tag matches neither variant. The message
                // names fragment_register without saying which directory was expected.
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTREGISTERTOBIDSECONDSTEP: {
                if ("layout/fragment_register_to_bid_second_step_0".equals(tag)) {
                    return new FragmentRegisterToBidSecondStepBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_to_bid_second_step is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP: {
                if ("layout/fragment_registration_first_step_0".equals(tag)) {
                    return new FragmentRegistrationFirstStepBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_first_step is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP: {
                if ("layout/fragment_registration_second_step_0".equals(tag)) {
                    return new FragmentRegistrationSecondStepBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_second_step is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTREGISTRATIONSUCCESS: {
                if ("layout/fragment_registration_success_0".equals(tag)) {
                    return new FragmentRegistrationSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTREGISTRATIONSUCCESSNORMAL: {
                if ("layout/fragment_registration_success_normal_0".equals(tag)) {
                    return new FragmentRegistrationSuccessNormalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_success_normal is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP: {
                if ("layout/fragment_registration_third_step_0".equals(tag)) {
                    return new FragmentRegistrationThirdStepBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_third_step is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTRESENDVERIFICATIONEMAIL: {
                if ("layout/fragment_resend_verification_email_0".equals(tag)) {
                    return new FragmentResendVerificationEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_resend_verification_email is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTRESETPASSWORD: {
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new FragmentResetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTRETAILFILTERS: {
                if ("layout/fragment_retail_filters_0".equals(tag)) {
                    return new FragmentRetailFiltersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_retail_filters is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTRETAILPRODUCTDETAILS: {
                if ("layout/fragment_retail_product_details_0".equals(tag)) {
                    return new FragmentRetailProductDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_retail_product_details is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTRETAILPRODUCTS: {
                if ("layout/fragment_retail_products_0".equals(tag)) {
                    return new FragmentRetailProductsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_retail_products is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTRETAILWEBVIEW: {
                if ("layout/fragment_retail_webview_0".equals(tag)) {
                    return new FragmentRetailWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_retail_webview is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSAVEDSEARCHES: {
                if ("layout/fragment_saved_searches_0".equals(tag)) {
                    return new FragmentSavedSearchesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_searches is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELECTIONINPROGRESS: {
                if ("layout/fragment_selection_in_progress_0".equals(tag)) {
                    return new FragmentSelectionInProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_selection_in_progress is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELLPROCESSDETAILS: {
                if ("layout/fragment_sellprocess_details_0".equals(tag)) {
                    return new FragmentSellprocessDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sellprocess_details is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELLPROCESSIMAGES: {
                if ("layout/fragment_sellprocess_images_0".equals(tag)) {
                    return new FragmentSellprocessImagesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sellprocess_images is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELLPROCESSIMAGESGENERIC: {
                if ("layout/fragment_sellprocess_images_generic_0".equals(tag)) {
                    return new FragmentSellprocessImagesGenericBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sellprocess_images_generic is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELLPROCESSINTRO: {
                if ("layout/fragment_sellprocess_intro_0".equals(tag)) {
                    return new FragmentSellprocessIntroBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sellprocess_intro is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELLPROCESSNOACCESS: {
                if ("layout/fragment_sellprocess_noaccess_0".equals(tag)) {
                    return new FragmentSellprocessNoaccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sellprocess_noaccess is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSELLPROCESSRESULTS: {
                if ("layout/fragment_sellprocess_results_0".equals(tag)) {
                    return new FragmentSellprocessResultsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sellprocess_results is invalid. Received: " + tag);
            }
                // The shopping cart tests the portrait tag first and the landscape tag second, the
                // reverse of fragment_register. Because the strings are distinct, the same binding
                // results either way.
                case  LAYOUT_FRAGMENTSHOPPINGCART: {
                if ("layout/fragment_shopping_cart_0".equals(tag)) {
                    return new FragmentShoppingCartBindingImpl(component, view);
                }
                if ("layout-land/fragment_shopping_cart_0".equals(tag)) {
                    return new FragmentShoppingCartBindingLandImpl(component, view);
                }
                // Any tag other than the two accepted strings ends here, including a tag from
                // another layout that was passed under this key.
                throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSIGNIN: {
                if ("layout/fragment_signin_0".equals(tag)) {
                    return new FragmentSigninBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTSIGNINV2: {
                if ("layout/fragment_signin_v2_0".equals(tag)) {
                    return new FragmentSigninV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signin_v2 is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTUSERACCOUNTINFO: {
                if ("layout/fragment_user_account_info_0".equals(tag)) {
                    return new FragmentUserAccountInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_account_info is invalid. Received: " + tag);
            }
                case  LAYOUT_FRAGMENTUSERAUCTIONBIDS: {
                if ("layout/fragment_user_auction_bids_0".equals(tag)) {
                    return new FragmentUserAuctionBidsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_auction_bids is invalid. Received: " + tag);
            }
                // The tag here is layout/fragment_userprofile_0 with no underscore inside
                // userprofile. Both the tag and the class name FragmentUserprofileBindingImpl
                // follow the layout's own spelling.
                case  LAYOUT_FRAGMENTUSERPROFILE: {
                if ("layout/fragment_userprofile_0".equals(tag)) {
                    return new FragmentUserprofileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_userprofile is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTADDCREDITCARD: {
                if ("layout/layout_add_credit_card_0".equals(tag)) {
                    return new LayoutAddCreditCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_add_credit_card is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTBIDLOTLISTITEM: {
                if ("layout/layout_bid_lot_list_item_0".equals(tag)) {
                    return new LayoutBidLotListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bid_lot_list_item is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTBUYNOWBUTTON: {
                if ("layout/layout_buy_now_button_0".equals(tag)) {
                    return new LayoutBuyNowButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_buy_now_button is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTCONSIGNMENTSTEPHEADERITEM: {
                if ("layout/layout_consignment_step_header_item_0".equals(tag)) {
                    return new LayoutConsignmentStepHeaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_consignment_step_header_item is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTCONSIGNMENTSTEPSHEADER: {
                if ("layout/layout_consignment_steps_header_0".equals(tag)) {
                    return new LayoutConsignmentStepsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_consignment_steps_header is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTCREDITCARDITEM: {
                if ("layout/layout_credit_card_item_0".equals(tag)) {
                    return new LayoutCreditCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_credit_card_item is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTEDITSHIPPINGADDRESS: {
                if ("layout/layout_edit_shipping_address_0".equals(tag)) {
                    return new LayoutEditShippingAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_edit_shipping_address is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTREGISTRATIONSTEPHEADERITEM: {
                if ("layout/layout_registration_step_header_item_0".equals(tag)) {
                    return new LayoutRegistrationStepHeaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_registration_step_header_item is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTREGISTRATIONSTEPSHEADER: {
                if ("layout/layout_registration_steps_header_0".equals(tag)) {
                    return new LayoutRegistrationStepsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_registration_steps_header is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTRESETPASSWORD: {
                if ("layout/layout_reset_password_0".equals(tag)) {
                    return new LayoutResetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_reset_password is invalid. Received: " + tag);
            }
                case  LAYOUT_LAYOUTUSERACCOUNTINFO: {
                if ("layout/layout_user_account_info_0".equals(tag)) {
                    return new LayoutUserAccountInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_account_info is invalid. Received: " + tag);
            }
                case  LAYOUT_LISTITEMCARTPRODUCT: {
                if ("layout/list_item_cart_product_0".equals(tag)) {
                    return new ListItemCartProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_cart_product is invalid. Received: " + tag);
            }
                case  LAYOUT_LISTITEMRETAILPRODUCT: {
                if ("layout/list_item_retail_product_0".equals(tag)) {
                    return new ListItemRetailProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_retail_product is invalid. Received: " + tag);
            }
                // Number 78, menu_drawer, and number 6, activity_menudrawer, are different layouts
                // with different keys and classes. Only the key decides which one is built.
                case  LAYOUT_MENUDRAWER: {
                if ("layout/menu_drawer_0".equals(tag)) {
                    return new MenuDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_drawer is invalid. Received: " + tag);
            }
                case  LAYOUT_MENUDRAWERPREMIUM: {
                if ("layout/menu_drawer_premium_0".equals(tag)) {
                    return new MenuDrawerPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_drawer_premium is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWCALENDAREVENT: {
                if ("layout/row_calendar_event_0".equals(tag)) {
                    return new RowCalendarEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_calendar_event is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWCLASSICAUCTIONITEM: {
                if ("layout/row_classicauction_item_0".equals(tag)) {
                    return new RowClassicauctionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_classicauction_item is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWCLASSICAUCTIONITEMPREMIUM: {
                if ("layout/row_classicauction_item_premium_0".equals(tag)) {
                    return new RowClassicauctionItemPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_classicauction_item_premium is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWHYBRIDLOTITEM: {
                if ("layout/row_hybrid_lot_item_0".equals(tag)) {
                    return new RowHybridLotItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_hybrid_lot_item is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWITEMSHIPPINGPREFERENCE: {
                if ("layout/row_item_shipping_preference_0".equals(tag)) {
                    return new RowItemShippingPreferenceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_shipping_preference is invalid. Received: " + tag);
            }
                // The four row_lot_item layouts, numbered 85 to 88, each have their own case. A
                // header or premium row tagged with the plain row_lot_item tag therefore throws
                // rather than being bound as a plain row.
                case  LAYOUT_ROWLOTITEM: {
                if ("layout/row_lot_item_0".equals(tag)) {
                    return new RowLotItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_lot_item is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWLOTITEMGROUPHEADER: {
                if ("layout/row_lot_item_group_header_0".equals(tag)) {
                    return new RowLotItemGroupHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_lot_item_group_header is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWLOTITEMHEADER: {
                if ("layout/row_lot_item_header_0".equals(tag)) {
                    return new RowLotItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_lot_item_header is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWLOTITEMPREMIUM: {
                if ("layout/row_lot_item_premium_0".equals(tag)) {
                    return new RowLotItemPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_lot_item_premium is invalid. Received: " + tag);
            }
                case  LAYOUT_ROWPASTAUCTIONITEM: {
                if ("layout/row_past_auction_item_0".equals(tag)) {
                    return new RowPastAuctionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_past_auction_item is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWADDRESSFIELDS: {
                if ("layout/view_address_fields_0".equals(tag)) {
                    return new ViewAddressFieldsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_address_fields is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWALTERNATIVEUPCOMINGSANDRETAILITEMS: {
                if ("layout/view_alternative_upcomings_and_retail_items_0".equals(tag)) {
                    return new ViewAlternativeUpcomingsAndRetailItemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_alternative_upcomings_and_retail_items is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWAUCTIONLIVENOW: {
                if ("layout/view_auction_live_now_0".equals(tag)) {
                    return new ViewAuctionLiveNowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_auction_live_now is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWAUCTIONINFOFOOTER: {
                if ("layout/view_auctioninfo_footer_0".equals(tag)) {
                    return new ViewAuctioninfoFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_auctioninfo_footer is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWBIDDERREGISTRATIONADDCARD: {
                if ("layout/view_bidder_registration_addcard_0".equals(tag)) {
                    return new ViewBidderRegistrationAddcardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_bidder_registration_addcard is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWCHOICEMODESELECTIONBIDANDTIMERCONTAINER: {
                if ("layout/view_choice_mode_selection_bid_and_timer_container_0".equals(tag)) {
                    return new ViewChoiceModeSelectionBidAndTimerContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_choice_mode_selection_bid_and_timer_container is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWCHOICEMODESELECTIONTOTALPRICECONTAINER: {
                if ("layout/view_choice_mode_selection_total_price_container_0".equals(tag)) {
                    return new ViewChoiceModeSelectionTotalPriceContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_choice_mode_selection_total_price_container is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWEMPTYLAYOUT: {
                if ("layout/view_empty_layout_0".equals(tag)) {
                    return new ViewEmptyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_empty_layout is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWFILTERVIEWMODE: {
                if ("layout/view_filter_viewmode_0".equals(tag)) {
                    return new ViewFilterViewmodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_filter_viewmode is invalid. Received: " + tag);
            }
                case  LAYOUT_VIEWGROUPDETAILSLOTLISTROW: {
                if ("layout/view_groupdetails_lotlist_row_0".equals(tag)) {
                    return new ViewGroupdetailsLotlistRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_groupdetails_lotlist_row is invalid. Received: " + tag);
            }
                // Number 100 is the last case in this switch. With no default branch, numbers
                // above 100 leave the switch here and reach the range check.
                case  LAYOUT_VIEWIDENTIFICATIONREFERENCES: {
                if ("layout/view_identification_references_0".equals(tag)) {
                    return new ViewIdentificationReferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_identification_references is invalid. Received: " + tag);
            }
            }
            // This is reached only for numbers above 100, because every lower number has returned
            // or thrown. Integer division sends 101 to 150 to the delegate: for example, (122 − 1)
            // / 50 = 2, whereas a hypothetical 151 gives 150 / 50 = 3 and falls to the final null.
            if ((localizedLayoutId - 1) / 50 == 2) {
                return getDataBinderForLaterLayouts(component, view, localizedLayoutId, tag);
            }
        }
        // This returns null for any layout key not in layoutIds. It would also cover numbers of
        // 151 and above, though the table holds none.
        return null;
    }

    /**
     * This overload builds a binding from several root views that belong to one layout. Only
     * view_item_artist_premium has a case, so any other layout, even one the single-view method
     * handles, returns null here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null or empty check comes before views[0] is read. Without it, an empty array would
        // fail with an index error instead of returning null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Tags on the remaining roots are not read in
            // this method.
            final Object tag = views[0].getTag();
            // A known layout whose first root has no tag throws, mirroring the single-view path.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A known number without a case here falls through this switch with no default branch
            // and ends at the null return below.
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWITEMARTISTPREMIUM: {
                if ("layout/view_item_artist_premium_0".equals(tag)) {
                    // The whole array is passed on, so the binding sees every root, not just the
                    // first.
                    return new ViewItemArtistPremiumBindingImpl(component, views);
                }
                throw new IllegalArgumentException("The tag for view_item_artist_premium is invalid. Received: " + tag);
            }
            }
        }
        // This null covers three cases: layouts not in the table, known layouts without a
        // multi-root case, and nothing else, since the one case either returns or throws.
        return null;
    }

    /**
     * This method works in the opposite direction from getDataBinder, turning a tag string into a
     * layout id through LayoutIdLookup.layoutNames. It answers 0 for both a null tag and an
     * unknown tag, the same "not found" value that layoutIds uses.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null tag is answered before the lookup, so the table's get is never called with
        // null.
        if (tag == null) {
            return 0;
        }
        // The lookup result is cast to Integer and left boxed. The next line unboxes it only after
        // checking for null, which avoids a NullPointerException on a miss.
        Integer tmpVal = (Integer) LayoutIdLookup.layoutNames.get(tag);
        // For example, a tag missing from layoutNames returns 0, while a tag present returns its
        // stored id unchanged.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This method turns a numeric binding id back into its name through BrIdLookup.brIdNames.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The lookup result is returned with no fallback substituted, unlike getLayoutId, which
        // maps a miss to 0. An id that is not in the table yields whatever get returns for a
        // missing key.
        String tmpVal = (String) BrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * This method lists the other mappers this one relies on. It builds a fresh list on each call,
     * so callers may modify the returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance of the baseAdapters mapper is created on every call, rather than one
        // shared instance being kept.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
