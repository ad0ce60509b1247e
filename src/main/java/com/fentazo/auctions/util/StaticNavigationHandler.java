/*
 * Static navigation helpers for informational and registration flows. Two of them open fixed pages
 * in WebViewActivity with the menu drawer turned off, one starts the login activity, and the rest
 * show alert dialogs about registration state. The register-to-bid dialog chooses between an
 * external registration site and the in-app registration screen.
 */
package com.fentazo.auctions.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.WebViewActivity;

public class StaticNavigationHandler {
    public static void showAboutUsView(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, "about-us");
        context.startActivity(intent);
    }

    public static void showDeclinedRegistrationDialog(Context context) {
        // The title resource is parsed as HTML through Utils, while the message is formatted with
        // the app name.
        new AlertDialog.Builder(
                context)
                .setTitle(Utils.getStringFromHtml(context.getResources().getString(R.string.registration_declined_title)))
                .setMessage(context.getString(R.string.registration_declined_dialog_message, context.getString(R.string.app_name)))
                .setNeutralButton(R.string.btnOK, null).show();
    }

    public static void showHowBiddingWorksView(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, "how-bidding-works");
        context.startActivity(intent);
    }

    public static void showLoginScreen(Context context) {
        // Starts AuthActivity with no extras or flags.
        context.startActivity(new Intent(context, AuthActivity.class));
    }

    public static void showPendingRegistrationDialog(Context context) {
        new AlertDialog.Builder(
                context)
                .setTitle(Utils.getStringFromHtml(context.getResources().getString(R.string.registration_pending_msg)))
                .setMessage(context.getString(R.string.registration_pending_dialog_message,context.getString(R.string.app_name)))
                .setNeutralButton(R.string.btnOK, null)
                .setPositiveButton(R.string.btnContactUs, new ContactUsClickListener(context, 2)).show();
    }

    public static void showRegisterToBidDialog(final Context context, final AuctionSummaryEntry entry) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_title_unknown)
                .setMessage(R.string.dialog_not_registered)
                .setPositiveButton(R.string.btn_register_to_bid, (dia, which) -> {

                    // When the build rules give a registration URL, the registration_url format is
                    // filled with that URL and the auction id and opened with ACTION_VIEW.
                    String featureAuctionRegistrationUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();

                    if (!TextUtils.isEmpty(featureAuctionRegistrationUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(String.format(context.getString(R.string.registration_url),
                                featureAuctionRegistrationUrl,
                                entry.getId())));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, BidderRegistrationActivity.class);
                        // The entry goes through a static holder rather than an intent extra, so
                        // it is stored before the activity is started; the extra registrationType
                        // is set to 1.
                        AuctionSummaryEntryDataHolder.setData(entry);

                        intent.putExtra("registrationType", 1);

                        context.startActivity(intent);
                    }
                })
                .setNeutralButton(R.string.btnCancel, null)
                .show();
    }

    // Contact-us button handler of the pending registration dialog
    public static void onPendingDialogContactUs(Context context, DialogInterface dialog, int which) {
        showAboutUsView(context);
    }
}
