/*
 * Shows lot details with watch and follow-artist controls, extending AuctionLotItemReviewFragment.
 * showLotDetails lets the base class bind the lot first, then wires btnWatch and btnFollow and
 * stores the entry in lotSummary. onClick later reads lotSummary to choose between watching and
 * unwatching. watchLot and unwatchLot run only for registered users, then update the local flag
 * and redraw the label and icon through onWatchStateChanged. setArtistWatchState draws the follow
 * control the same way, and each redraw looks views up through getView(), so it needs a created
 * view.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

public class LotItemReviewFragmentPremiumImpl extends AuctionLotItemReviewFragment {
    ///////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_REQUEST_CODE = 0;

    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public final void setArtistWatchState(final TextView view, final boolean followed) {
        // The view argument only goes to the superclass. The label redrawn here is found again by
        // id.
        super.setArtistWatchState(view, followed);
        ColorManager colorManager = brandingController.getColorManager();
        final TextView textView = (TextView)getView().findViewById(R.id.lblFollow);
        textView.setText(getString(followed ? R.string.btnFollowStateFollowing : R.string.btnFollow));

        final ImageView imageView = (ImageView)getView().findViewById(R.id.imgFollowArtist);

        BrandedString titleForArtist = brandingController.getConfigurationManager().getTitleForArtist();

        Drawable followingIconImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_artist_active);
        Drawable followIconImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_artist_active);
        // If the configured singular artist title is "make", ignoring case, the make icon replaces
        // the default icon.
        if(titleForArtist != null && titleForArtist.getSingular().equalsIgnoreCase("make")) {
            followingIconImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_make_follow);
            followIconImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_make_follow);
        }
        // A followed state is tinted with the brand watch colour and an unfollowed one with grey,
        // both using MULTIPLY.
        if(followed) {
            imageView.setColorFilter(colorManager.getWatchStarColor(), PorterDuff.Mode.MULTIPLY);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.grey_f6), PorterDuff.Mode.MULTIPLY);

        }
        imageView.setImageDrawable(followed ? followingIconImage : followIconImage);

        textView.setTextColor(followed ?  colorManager.getWatchStarColor() : ContextCompat.getColor(getContext() , R.color.grey_55 ));
    }

    @Override
    public final void onWatchStateChanged(boolean watched) {
        ColorManager colorManager = brandingController.getColorManager();
        final TextView textView = (TextView)getView().findViewById(R.id.lblWatch);
        textView.setText(getString(watched ? R.string.btnWatchStateWatching : R.string.btnWatch));
        textView.setTextColor(watched ?  colorManager.getWatchStarColor() : ContextCompat.getColor(getContext() , R.color.grey_55 ));


        final ImageView imageView = (ImageView)getView().findViewById(R.id.imgWatch);
        Drawable watchingIconImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_watched_white);
        // Only the watching icon is tinted, and the plain watch icon keeps its own colours.
        watchingIconImage.setColorFilter(colorManager.getWatchStarColor(), PorterDuff.Mode.MULTIPLY);
        Drawable iconImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch);
        imageView.setImageDrawable(watched ?  watchingIconImage: iconImage);
    }

    public final boolean checkLoginRequired() {
        // The login dialog appears only for unregistered users with a network connection. Offline,
        // they get false without any prompt.
        boolean isConnected = Utils.isNetworkAvailable();

        boolean loginRequired = !AuthController.getInstance().isRegistered() && isConnected;

        if (loginRequired) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.error_title_unknown)
                    .setMessage(getString(R.string.dialog_login_required_to_watch))
                    .setPositiveButton(R.string.btnLogin, new DialogActionClickListener(2, LotItemReviewFragmentPremiumImpl.this))
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }

        // The result is just the registration state, so callers go ahead only for registered
        // users.
        return AuthController.getInstance().isRegistered();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWatch:
                // Requires lotSummary to be set, which showLotDetails does before wiring this
                // button.
                if (lotSummary.isWatched()) {
                    unwatchLot();
                } else {
                    watchLot();
                }
                break;
            case R.id.btnFollow:
                toggleArtistWatch();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public final void unwatchLot() {
        // Only registered users unwatch. The local flag and UI change right after the superclass
        // call, without waiting for any response.
        if (checkLoginRequired()) {
            super.unwatchLot();
            lotSummary.setItemIsWatched(false);
            onWatchStateChanged(false);
        }
    }

    @Override
    public final void showLotDetails(AuctionLotDetailEntry data) {
        // The base class binds all the shared rows first. This method then adds the watch and
        // follow controls on top.
        super.showLotDetails(data);

        final View layout = getView();
        if (layout != null && data != null) {
            final View btnWatchStar = layout.findViewById(R.id.btnWatch);
            btnWatchStar.setOnClickListener(this);
            onWatchStateChanged(data.isActive());

            //the artist watch indicates if a user has chosen to follow that artists work
            final View btnWatchArtist = layout.findViewById(R.id.btnFollow);
            btnWatchArtist.setOnClickListener(this);

            // Later watch taps read and update this entry.
            lotSummary  = data;

            // The follow button is shown only when the lot has a primary artist and artists are
            // enabled in the build rules.
            btnWatchArtist.setVisibility((
                            lotDetail.getPrimaryArtist() != null && DefaultBuildRules.getInstance().isArtistsEnabled())?
                            View.VISIBLE :
                    View.GONE);

            TextView textView = (TextView)layout.findViewById(R.id.lblFollow);
            setArtistWatchState(textView, isArtistWatched);

            // The watch control ends up reflecting the entry's watched flag.
            onWatchStateChanged(data.isWatched());

            bindReserveMet(data);

            // hideDetails also hides the social buttons container, which the layout must contain
            // in that case.
            if(hideDetails) {
                View mtvCommentsContainer = layout.findViewById(R.id.layoutSocialButtons);
                mtvCommentsContainer.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void watchLot() {
        // Same flow as unwatchLot: it runs only for registered users and marks the lot as watched
        // right away.
        if (checkLoginRequired()) {
            super.watchLot();
            lotSummary.setItemIsWatched(true);
            onWatchStateChanged(true);
        }
    }

}
