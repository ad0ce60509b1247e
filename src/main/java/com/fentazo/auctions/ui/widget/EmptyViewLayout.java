/*
 * Shows a centered placeholder when a screen has nothing to list or failed to load. The
 * placeholder has an icon, a headline, an explanation and an optional action button over a
 * background image. The constructor inflates the data-bound layout, gives it the app's color and
 * icon managers, caches the child views and applies the build-rule text colors and background.
 * Screens call a Helper display method to fill the view for one case, and that method stores an
 * EmptyViewType. A later tap on the button goes through onClick, which reads the stored type for
 * analytics. Setting a click listener wires the button to onClick and shows or hides the button.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.ViewEmptyLayoutBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.ProcessedAppImageCache;

import androidx.databinding.DataBindingUtil;

import java.io.File;

/**
 * The layout is the button's own click listener. The caller's listener is kept separately and is
 * only called from onClick.
 */
public class EmptyViewLayout extends LinearLayout implements View.OnClickListener {
    private TextView mMessageText;
    private TextView mExplanationText;
    private ImageView mIndicatorImage;
    private Button mActionBtn;
    private ImageView mBackgroundImage;
    /**
     * Caller-supplied listener. While it is null, onClick does nothing at all, and
     * setOnClickListener(null) also hides the button.
     */
    private View.OnClickListener mClickListener;

    /**
     * Root of the inflated data-bound layout, used for the child lookups in the constructor. It is
     * protected, so subclasses can reach further children through it.
     */
    protected View root;

    /**
     * Records which case the view is showing. Each Helper display method sets it, and
     * trackButtonAction reads it, where only ZeroAuctions leads to an analytics event.
     */
    public enum EmptyViewType {
        Connectivity, Unknown, EmptySearch, ZeroLot, ZeroWonLots, ZeroLostLots, ZeroAuctions, NoPlacedBids, ZeroFavArtists, NoPastAuctions, NoPastBids, NoCalendarEvents, NoCategories
    }

    /**
     * Stays Unknown until a Helper display method or setEmptyViewType replaces it.
     */
    private EmptyViewType emptyViewType = EmptyViewType.Unknown;

    public EmptyViewLayout(Context context) {
        // Delegates with null attributes, so both constructors run the same setup.
        this(context, null);
    }

    public EmptyViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Vertical orientation with centered gravity stacks the inflated content in the middle of
        // whatever space the parent gives.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Both managers come from the app-wide branding controller. They are set as binding
        // variables so the layout's expressions can use them.
        ColorManager customColorController =
                BaseApplication.getAppInstance().getBrandingController().getColorManager();

        IconManager iconManager =
                BaseApplication.getAppInstance().getBrandingController().getIconManager();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is true, so the layout's views become children of this LinearLayout. The
        // null binding component means the default one is used.
        ViewEmptyLayoutBinding emptyLayoutBinding = DataBindingUtil.inflate(
            inflater, R.layout.view_empty_layout, this, true, null);
        emptyLayoutBinding.setColorManager(customColorController);
        emptyLayoutBinding.setIconManager(iconManager);
        root = emptyLayoutBinding.getRoot();

        // The casts depend on the layout holding views of these types under these ids. A mismatch
        // throws ClassCastException during construction.
        mMessageText = (TextView) root.findViewById(R.id.lblAction);
        mExplanationText = (TextView) root.findViewById(R.id.lblExplanation);
        mIndicatorImage = (ImageView) root.findViewById(R.id.imgIndicator);
        mActionBtn = (Button) root.findViewById(R.id.btnAction);
        mBackgroundImage = (ImageView) root.findViewById(R.id.imgBackground);

        // request to use a blank background
        if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()){
            // Under the blank-background rule, the background image is hidden and both texts turn
            // grey_88.
            mBackgroundImage.setVisibility(View.GONE);
            mMessageText.setTextColor(getContext().getResources().getColor(R.color.grey_88));
            mExplanationText.setTextColor(getContext().getResources().getColor(R.color.grey_88));
        }
        // This check runs after the blank-background one and independently of it. If both rules
        // hold, black and grey_99 overwrite the grey_88 set above.
        if (DefaultBuildRules.getInstance().isUsingCustomTextColorForEmptyScreen()) {
            mBackgroundImage.setVisibility(View.GONE);
            mMessageText.setTextColor(getContext().getResources().getColor(R.color.black));
            mExplanationText.setTextColor(getContext().getResources().getColor(R.color.grey_99));
        }

        // This is the only call, and it passes true. So the processed-image path runs unless the
        // solid_empty_background_color resource is true.
        setBackgroundImageBlur(true);
    }

    /**
     * Picks the background image. If doBlur is true and the solid-color flag is false, it loads
     * the cached processed image file when one exists. Otherwise it sets a static drawable:
     * empty_background for solid colors, bg_empty_screen when not. Example: doBlur true with the
     * solid flag true skips the first branch and shows empty_background.
     */
    private void setBackgroundImageBlur(boolean doBlur) {
        boolean solidColors = false;
        solidColors = getResources().getBoolean(R.bool.solid_empty_background_color);

        if (doBlur && (!solidColors)) {
            File f = ProcessedAppImageCache.getProcessedImageFile(getContext(), 2);
            // A null file means no processed image is available. The background then keeps
            // whatever the inflated layout set.
            if (f != null) {
                ImageLoaderWrapper.getImageLoader().displayImage(f, mBackgroundImage, true);
            }
        } else {
            if (solidColors) {
                mBackgroundImage.setImageResource(R.drawable.empty_background);
            } else {
                mBackgroundImage.setImageResource(R.drawable.bg_empty_screen);
            }
        }
    }

    /**
     * Only ZeroAuctions sends an analytics event; every other type falls through to default and
     * sends nothing.
     */
    private void trackButtonAction() {
        switch (emptyViewType) {
            case ZeroAuctions:
                AnalyticsUtils.getInstance().trackViewPastSaleEvent("UserEvent");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless a listener was set. This includes the browse-lots path, which
        // never calls the listener.
        if (mClickListener != null) {
            // The browse-lots case is recognised by the button's displayed text matching this
            // string resource, not by emptyViewType.
            if (DefaultBuildRules.getInstance().isBrowseLotsButtonEnabled() &&
                    mActionBtn.getText().equals(
                            getContext().getString(R.string.empty_zero_watched_lots_button))) {
                // Browse lots: return to the home screen
                Intent intent = new Intent(getContext(), HomeActivity.class);
                // CLEAR_TOP finishes the activities above an existing HomeActivity in the task,
                // instead of stacking another copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
            } else {
                // Passes this layout, not the button, as the clicked view. Caller listeners
                // therefore receive the empty view.
                mClickListener.onClick(EmptyViewLayout.this);
            }
            // Tracking runs after either branch and uses the type stored by the last display call.
            trackButtonAction();
        }

    }

    /**
     * Static presets for each empty case. Most of them choose a grey icon variant under the
     * blank-background rule, which matches the grey text the constructor sets under that rule.
     * Apart from hide, these methods call the view directly, so callers pass a non-null view.
     */
    static public class Helper {

        static public void hide(EmptyViewLayout emptyView) {
            // Here a null view is simply ignored.
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }

        static public void displayZeroLotItems(EmptyViewLayout emptyView) {
            // Under the show-without-registration rule, the watched-lots strings are used and the
            // icon is cleared. setImageResource(0) leaves the image empty.
            if (DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()) {
                emptyView.setIconResource(0);
                emptyView.setMessageText(R.string.empty_zero_watched_lots);
                emptyView.setExplanationText(R.string.empty_zero_watched_lots_more);
            } else {
                if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()){
                    emptyView.setIconResource(R.drawable.ico_nodata_lots_grey);
                } else {
                    emptyView.setIconResource(R.drawable.ico_nodata_lots);
                }
                emptyView.setMessageText(R.string.empty_zero_lots);
                emptyView.setExplanationText(R.string.empty_zero_lots_more);
            }
            // The button text is set here, but the button's visibility is left as the last
            // setActionable or setOnClickListener call decided.
            emptyView.setButtonText(R.string.empty_zero_lots_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.ZeroLot);
        }

        static public void displayZeroWonLotItems(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()){
                emptyView.setIconResource(R.drawable.ico_nodata_lots_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_lots);
            }
            emptyView.setMessageText(R.string.empty_zero_won_lots);
            emptyView.setExplanationText(R.string.empty_zero_won_lots_more);
            emptyView.setButtonText(R.string.empty_zero_won_lots_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.ZeroWonLots);
            // This forces the button visible whether or not a click listener has been set.
            emptyView.setActionable(true);
        }

        static public void displayZeroLostLotItems(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()){
                emptyView.setIconResource(R.drawable.ico_nodata_lots_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_lots);
            }
            emptyView.setMessageText(R.string.empty_zero_lost_lots);
            emptyView.setExplanationText(R.string.empty_zero_lost_lots_more);
            emptyView.setButtonText(R.string.empty_zero_lost_lots_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.ZeroLostLots);
            emptyView.setActionable(true);
        }

        static public void displayZeroAuctions(EmptyViewLayout emptyView) {
            IconManager iconMgr = BaseApplication.getAppInstance().getBrandingController().getIconManager();
            // The file logo is used only when an icon manager exists, is not using resources and
            // returns a logo file. Otherwise the bundled logo_empty drawable is shown.
            if (iconMgr != null && !iconMgr.isUsingResources() && iconMgr.getLogoFile() != null) {
                emptyView.setIconFile(iconMgr.getLogoFile());
            } else {
                emptyView.setIconResource(R.drawable.logo_empty);
            }
            emptyView.setMessageText(R.string.empty_zero_auctions);
            emptyView.setExplanationText(R.string.empty_zero_auctions_more);
            emptyView.setButtonText(R.string.empty_zero_auctions_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.ZeroAuctions);
        }

        static public void displayZeroFavArtists(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_artists_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_artists);
            }
            emptyView.setMessageText(R.string.empty_zero_fav_artists);
            BrandedString titleForArtist =
                    BaseApplication.getAppInstance().getBrandingController()
                            .getConfigurationManager().getTitleForArtist();

            // If the configured singular artist title equals "make", ignoring case, the
            // make-specific explanation is chosen. A null title keeps the artist text.
            // setExplanationText then applies the artist-title transform on top.
            if (titleForArtist != null &&
                    titleForArtist.getSingular().equalsIgnoreCase("make")) {
                emptyView.setExplanationText(R.string.empty_zero_fav_makes_more);
            } else {
                emptyView.setExplanationText(R.string.empty_zero_fav_artists_more);
            }
            emptyView.setButtonText(R.string.empty_zero_fav_artists_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.ZeroFavArtists);
        }

        static public void displayNoPlacedBids(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()) {
                // Same registration rule as displayZeroLotItems: resource 0 leaves the icon empty,
                // but the bid strings below still apply.
                emptyView.setIconResource(0);
            } else {
                if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                    emptyView.setIconResource(R.drawable.ico_nodata_bids_grey);
                } else {
                    emptyView.setIconResource(R.drawable.ico_nodata_bids);
                }
            }
            emptyView.setMessageText(R.string.empty_no_placed_bids);
            emptyView.setExplanationText(R.string.empty_no_placed_bids_more);
            emptyView.setButtonText(R.string.empty_no_placed_bids_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.NoPlacedBids);
        }

        static public void displayNoPastAuctions(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_past_auctions_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_past_auctions);
            }
            emptyView.setMessageText(R.string.empty_no_past_auctions);
            emptyView.setExplanationText(R.string.empty_no_past_auctions_more);
            emptyView.setButtonText(R.string.empty_no_past_auctions_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.NoPastAuctions);
        }

        static public void displayNoPastBids(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()) {
                emptyView.setIconResource(0);
            } else {
                if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                    emptyView.setIconResource(R.drawable.ico_nodata_past_bids_grey);
                } else {
                    emptyView.setIconResource(R.drawable.ico_nodata_past_bids);
                }
            }
            emptyView.setMessageText(R.string.empty_no_past_bids);
            emptyView.setExplanationText(R.string.empty_no_past_bids_more);
            emptyView.setButtonText(R.string.empty_no_past_bids_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.NoPastBids);
        }

        static public void displayNoCalendarEvents(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_calendar_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_calendar);
            }
            emptyView.setMessageText(R.string.empty_no_calendar_events);
            emptyView.setExplanationText(R.string.empty_no_calendar_events_more);
            emptyView.setButtonText(R.string.empty_no_calendar_events_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.NoCalendarEvents);
        }

        static public void displayNoCategories(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_lots_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_lots);
            }
            emptyView.setMessageText(R.string.empty_no_categories);
            emptyView.setExplanationText(R.string.empty_no_categories_more);
            emptyView.setVisibility(View.VISIBLE);
            // This case sets no button text and hides the button outright.
            emptyView.setActionable(false);
            emptyView.setEmptyViewType(EmptyViewType.NoCategories);
        }

        static public void displayEmptySearchResults(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_search_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_search);
            }
            // Neither the button text nor its visibility is changed here. The button keeps the
            // state left by the previous preset or listener.
            emptyView.setMessageText(R.string.empty_zero_search_results);
            emptyView.setExplanationText(R.string.empty_zero_search_results_more);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.EmptySearch);
        }

        static public void displayConnectivityError(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_connection_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_connection);
            }
            emptyView.setMessageText(R.string.empty_error_connection);
            emptyView.setExplanationText(R.string.empty_error_connection_issue);
            emptyView.setButtonText(R.string.empty_error_connection_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.Connectivity);
        }

        static public void displayUnknownError(EmptyViewLayout emptyView) {
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                emptyView.setIconResource(R.drawable.ico_nodata_error_grey);
            } else {
                emptyView.setIconResource(R.drawable.ico_nodata_error);
            }
            emptyView.setMessageText(R.string.empty_error_unknown);
            emptyView.setExplanationText(R.string.empty_error_unknown_more);
            emptyView.setButtonText(R.string.empty_error_unknown_button);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyViewType.Unknown);
        }
    }

    /**
     * Clears only the two texts. The icon, button and emptyViewType keep their values.
     */
    public void resetView() {
        mExplanationText.setText("");
        mMessageText.setText("");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the vertical layout.
     */
    public void setActionable(boolean actionable) {
        if (actionable) {
            mActionBtn.setVisibility(VISIBLE);
        } else {
            mActionBtn.setVisibility(GONE);
        }
    }

    /**
     * Applies the hybrid-text transform only. Unlike the message and explanation, no artist-title
     * substitution is done.
     */
    public void setButtonText(int resid) {
        String strBtnText = getResources().getString(resid);
        mActionBtn.setText(BrandingController.transformToHybridText(strBtnText));
    }

    /**
     * When an artist title is configured, the artist wording is replaced through
     * transformArtistText, then the hybrid transform is applied. Unlike setMessageText, this calls
     * through the app, controller and configuration manager without null checks.
     */
    public void setExplanationText(String text) {
        BrandingController bc = BaseApplication.getAppInstance().getBrandingController();
        ConfigurationManager cgm = bc.getConfigurationManager();
        BrandedString artistBrand = cgm.getTitleForArtist();
        String strExplanation = text;
        if (artistBrand != null) {
            strExplanation = BrandingController.transformArtistText(text, artistBrand);
        }
        mExplanationText.setText(BrandingController.transformToHybridText(strExplanation));
    }

    /**
     * Resolves the resource and then delegates, so both overloads go through the same transforms.
     */
    public void setExplanationText(int resId) {
        String strResult = getResources().getString(resId);
        setExplanationText(strResult);
    }

    public void setMessageText(int resid) {
        BrandingController bc = null;
        ConfigurationManager cgm = null;
        BrandedString artistBrand = null;
        // Each step of the app, controller and configuration manager chain is null-checked. A
        // missing link only skips the artist substitution, and the hybrid transform still runs.
        BaseApplication app = BaseApplication.getAppInstance();

        if (app != null) {
            bc = BaseApplication.getAppInstance().getBrandingController();
            if (bc != null) {
                cgm = bc.getConfigurationManager();
                if (cgm != null) {
                    artistBrand = cgm.getTitleForArtist();
                }
            }
        }
        String strMessage = getResources().getString(resid);
        if (artistBrand != null) {
            strMessage = BrandingController.transformArtistText(strMessage, artistBrand);
        }
        mMessageText.setText(BrandingController.transformToHybridText(strMessage));
    }

    public EmptyViewType getEmptyViewType() {
        return emptyViewType;
    }

    /**
     * Has the same effect as setActionable with the same flag.
     */
    public void setButtonVisible(boolean isVisible) {
        mActionBtn.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setEmptyViewType(EmptyViewType type) {
        emptyViewType = type;
    }

    /**
     * Only the grey artist icon is swapped for ico_nodata_make, and only when the artist title's
     * singular is "make", ignoring case. Example: ico_nodata_artists_grey with the title "Make"
     * shows ico_nodata_make, while ico_nodata_artists is passed through unchanged.
     */
    public void setIconResource(int resId) {
        if (resId == R.drawable.ico_nodata_artists_grey) {
            BrandedString makeStr = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getTitleForArtist();
            if (makeStr != null && makeStr.getSingular().equalsIgnoreCase("make")) {
                resId = R.drawable.ico_nodata_make;
            }
        }
        mIndicatorImage.setImageResource(resId);
    }

    public void setIconBitmap(Bitmap bmp) {
        mIndicatorImage.setImageBitmap(bmp);
    }

    /**
     * Loads through the image loader wrapper's load/into chain rather than from a resource.
     * displayZeroAuctions uses this for the branding logo file.
     */
    public void setIconFile(File file) {
        ImageLoaderWrapper.getImageLoader().load(file).into(mIndicatorImage);
    }

    /**
     * Applies only the icon, message and explanation from info. The button, visibility and
     * emptyViewType are left untouched.
     */
    public void setInfo(EmptyResultsInfo info) {
        setIconResource(info.getIndicatorImageResId());
        setMessageText(info.getMessageTextResId());
        setExplanationText(info.getExplanationTextResId());
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Overrides the View method. The listener is stored for the action button rather than
        // making the whole layout clickable. A null listener hides the button; any other listener
        // shows it and routes its taps through onClick.
        mClickListener = listener;
        mActionBtn.setOnClickListener(this);
        setActionable(mClickListener != null);
    }

}
