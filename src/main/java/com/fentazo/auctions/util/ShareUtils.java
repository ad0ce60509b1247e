/*
 * Builds and launches Android share intents for an auction or a single lot. launchShare is the
 * entry point. It derives a plain-text title, picks a link URL from the build rules, the branding
 * or an app download link, and lets DefaultBuildRules supply custom text. It then dispatches on
 * shareType to the email, Twitter, Google Plus or generic-chooser launcher, and each launcher
 * builds its own intent and starts it from the given Activity.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ShareCompat;

import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ShareUtils {

    public static final int SHARE_TYPE_GENERIC = 0;
    public static final int SHARE_TYPE_EMAIL = 1;
    public static final int SHARE_TYPE_TWITTER = 2;
    public static final int SHARE_TYPE_GOOGLE_PLUS = 3;
    public static final int SHARE_TYPE_FACEBOOK = 4;
    public static final String TAG = ShareUtils.class.getSimpleName();

    /**
     * Returns true when at least one activity can handle the intent as a default-category target;
     * otherwise queryIntentActivities yields an empty list.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static void launchEmailIntent(Activity activity, String subject, String body) {
        ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(activity);

        if (subject != null) {
            intentBuilder.getIntent().putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (body != null) {
            intentBuilder.getIntent().putExtra(Intent.EXTRA_TEXT, (CharSequence) body);
        }

        // The message/rfc822 type limits the chooser to apps that accept email; the subject and
        // body extras are added only when they are non-null.
        intentBuilder.getIntent().setType("message/rfc822");

        activity.startActivity(intentBuilder.createChooserIntent());
    }


    public static void launchShare(Resources res, Activity activity, int shareType, AuctionSummaryEntry auction,
                                   AuctionLotDetailEntry lotEntry, String labelForChooser) {
        // A lot's title takes precedence over the auction's, so auction may be null only when
        // lotEntry is not.
        String plainTextTitle = Utils.stripHtml(lotEntry != null ? lotEntry.getTitle() : auction.getTitle());
        String appName = res.getString(R.string.app_name);
        BrandingResponse branding = BaseApplication.getAppInstance().getBrandingController().getBrandingResponse();
        String domain = DefaultBuildRules.getInstance().getShareLotUrl();
        String linkUrl;
        // A non-empty share URL from the build rules is used as is. Otherwise a lot with branding
        // gets the share_link format filled with the web module URL and lot id, and every other
        // case falls back to the app download link.
        if (TextUtils.isEmpty(domain)) {
            linkUrl = (branding != null) ?
                    (lotEntry != null) ?
                            String.format(res.getString(R.string.share_link), branding.getWebmoduleUrl(), lotEntry.getId()) :
                            String.format(res.getString(R.string.app_download_link_prefix), "com.fentazo.auctions.numisbalt")
                    :
                    (String.format(res.getString(R.string.app_download_link_prefix), "com.fentazo.auctions.numisbalt"));
        } else {
            linkUrl = domain;
        }
        // Keeps at most the first 20 characters and always appends an ellipsis, so "Gold Coin"
        // becomes "Gold Coin...".
        String reducedTitle = plainTextTitle.substring(0, Math.min(20, plainTextTitle.length())).trim() + "...";

        String genericSharingBody = Utils
                .stripHtml(DefaultBuildRules.getInstance().getCustomShareText(res, shareType, auction, lotEntry, plainTextTitle));

        final String shareBody;
        // Custom text from the build rules replaces the generic resource body, which embeds the
        // app name, title and link.
        if (genericSharingBody != null) {
            shareBody = genericSharingBody;
        } else {
            shareBody = res.getString(R.string.details_sharing_body_generic, appName, plainTextTitle, linkUrl);
        }

        // An empty link turns off every share type, including the generic chooser.
        if (TextUtils.isEmpty(linkUrl)) {
            Log.i(TAG, "Ignoring Share Click -- Disabled for demo (no URL supplied)");
        } else if (shareType == SHARE_TYPE_EMAIL) {
            String personalBody = genericSharingBody;
            // Without custom text, the email gets its own personal body, which carries the app
            // download link rather than linkUrl.
            if (genericSharingBody == null) {
                String msg = String
                        .format(res.getString(R.string.app_download_link_prefix), "com.fentazo.auctions.numisbalt");
                personalBody = res.getString(R.string.details_sharing_body_personal, appName, plainTextTitle,
                        appName, msg);
            }
            String subject = res.getString(R.string.details_sharing_subject, appName);
            launchEmailIntent(activity, subject, personalBody);
        } else if (shareType == SHARE_TYPE_TWITTER) {
            String tweet = Utils
                    .stripHtml(DefaultBuildRules.getInstance().getCustomShareShortFormText(res, shareType, auction, lotEntry,
                            reducedTitle));

            // Twitter takes short-form custom text built from the reduced title and falls back to
            // a resource tweet; the link travels separately as a URL parameter.
            if (tweet == null) {
                tweet = res.getString(R.string.details_sharing_body_twitter, appName, reducedTitle);
            }
            launchTwitterIntent(activity, tweet, linkUrl);
        } else if (shareType == SHARE_TYPE_GOOGLE_PLUS) {
           launchGooglePlusIntent(activity, shareBody);
        } else if (shareType == SHARE_TYPE_FACEBOOK) {
           // Facebook sharing is not handled here
        } else { // a generic share via a chooser.
            launchGenericShareIntent(activity, shareBody, labelForChooser);
        }
    }

    /**
     * A null body becomes an empty string, so EXTRA_TEXT is always set; setPackage restricts the
     * chooser to that one package.
     */
    public static void launchGooglePlusIntent(Activity activity, String shareBody) throws ActivityNotFoundException {
        if (shareBody == null) {
            shareBody = "";
        }
        ShareCompat.IntentBuilder shareIntent = new ShareCompat.IntentBuilder(activity);
        shareIntent.getIntent().putExtra(Intent.EXTRA_TEXT, (CharSequence) shareBody);
        shareIntent.getIntent().setType("text/plain");
        activity.startActivity(Intent.createChooser(shareIntent.getIntent().setPackage("com.google.android.apps.plus"),
                "Share via Google Plus"));
    }

    public static void launchGenericShareIntent(Activity activity, String message, String title) {
        GenericShareUtils.launchGenericShareIntent(activity, "text/plain", message, title);
    }

    /**
     * Builds a web tweet URL with text and url query parameters, each URL-encoded as UTF-8, and
     * opens it with ACTION_VIEW inside a chooser so the user picks a browser or app.
     */
    public static void launchTwitterIntent(Activity activity, String shareBody, String linkUrl) {
        StringBuilder twitterIntentActionViewEncodedUrl = new StringBuilder("https://twitter.com/intent/tweet?text=");
        try {
            twitterIntentActionViewEncodedUrl.append(URLEncoder.encode(shareBody, "UTF-8"));
            twitterIntentActionViewEncodedUrl.append("&url=");
            twitterIntentActionViewEncodedUrl.append(URLEncoder.encode(linkUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.w(TAG, "Unable to encode share body text:" + e);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterIntentActionViewEncodedUrl.toString()));
        activity.startActivity(Intent.createChooser(intent, "Share Via Twitter"));
    }

    /**
     * Opens the URL with ACTION_VIEW and no chooser, so the system picks the handler.
     */
    public static void openInExternalBrowser(Activity context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }
}
