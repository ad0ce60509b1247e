/*
 * Builds and posts Android notifications for auction push messages, and loads and caches the
 * Google Maps dynamite module context; a small helper also formats bitmap dimensions as text.
 * postNotification maps the push event type to a numeric notification id, picks the activity a tap
 * should open, serializes the whole push into that intent with Gson, and posts it with the row id
 * as tag. getModuleContext2 stores the first non-null context it obtains in the static
 * moduleContext field and returns it on later calls, whatever renderer those calls ask for.
 */
package app.dynamite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.maps.MapsInitializer;
import com.google.gson.Gson;

public abstract class MapsDynamite {
    public static final int status = 0;
    /**
     * Null until getModuleContext2 stores a loaded context; no code here clears it once set.
     */
    public static Context moduleContext = null;

    /**
     * Formats width, height and config, so (100, 50, ARGB_8888) gives "[100x50], ARGB_8888"; a
     * null config appends the text null.
     */
    public static String describeBitmap(int i, int i2, Bitmap.Config config) {
        StringBuilder builder = new StringBuilder("[" + i + "x" + i2 + "], ");
        builder.append(config);
        return builder.toString();
    }

    public static void postNotification(Context context, PushNotification pushNotification) {
        int i;
        if (pushNotification == null) {
            return;
        }
        String message = pushNotification.getMessage();
        // A push without a message posts nothing, even if it has a title.
        if (message == null) {
            return;
        }
        String eventType = pushNotification.getEventType();
        String affectedRowId = pushNotification.getAffectedRowId();
        String title = pushNotification.getTitle();
        // Each known event type gets its own id from 2 to 14, and anything else falls back to 1.
        // The same id is passed to notify, so a new push with the same type and row id replaces
        // the earlier notification instead of stacking.
        if (PushNotification.MSG_AUCTION_BEGINS.equals(eventType)) {
            i = 4;
        } else if (PushNotification.MSG_NEW_UPCOMING_EVENT.equals(eventType)) {
            i = 2;
        } else if (PushNotification.MSG_WATCHED_ITEM_UPCOMING.equals(eventType)) {
            i = 3;
        } else if (PushNotification.MSG_AUCTION_REG_APPROVED.equals(eventType)) {
            i = 5;
        } else if (PushNotification.MSG_AUCTION_LOT_WON.equals(eventType)) {
            i = 6;
        } else if (PushNotification.MSG_AUCTION_LOT_LOST.equals(eventType)) {
            i = 7;
        } else if (PushNotification.MSG_AUCTION_LOT_ABSENTEE_BID.equals(eventType)) {
            i = 8;
        } else if (PushNotification.MSG_AUCTION_LOT_ABSENTEE_BID_FAILED.equals(eventType)) {
            i = 9;
        } else if (PushNotification.MSG_AUCTION_LOT_TIMED_MAX_SPENDABLE_REACHED.equals(eventType)) {
            i = 10;
        } else if (PushNotification.MSG_AUCTION_LOT_TIMED_MAX_SPENDABLE_LIMIT_REACHED.equals(eventType)) {
            i = 11;
        } else if (PushNotification.MSG_WATCHED_LOT_ON_SALE_SOON.equals(eventType)) {
            i = 12;
        } else if (PushNotification.MSG_OUTBID_NOTIFICATION.equals(eventType)) {
            i = 13;
        } else {
            i = PushNotification.MSG_WATCHED_ARTIST.equals(eventType) ? 14 : 1;
        }
        Intent intent;
        if (affectedRowId != null) {
            // Outbid pushes are caught here before the lot branch, so they open BrandingActivity
            // rather than the lot.
            if (PushNotification.MSG_OUTBID_NOTIFICATION.equals(eventType)) {
                intent = new Intent(context, BrandingActivity.class);
                intent.setFlags(268468224);
            } else if (i == 10 || i == 11 || i == 9 || i == 8 || i == 7 || i == 6 || i == 13) {
                // Lot-related events open the lot directly
                intent = new Intent(context, ItemReviewSinglePaneActivity.class);
                intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
                // The lot URL is built from the row id, which is also used as the notification
                // tag.
                intent.putExtra(LotItemReviewFragment.ARG_URL, AuctionsApiURLs.getLotURL(affectedRowId));
                intent.putExtra(LotItemReviewFragment.ARG_NOTIFICATION_TAG, affectedRowId);
                // notificationID carries the same id that notify receives below.
                intent.putExtra("notificationID", i);
            } else {
                intent = new Intent(context, BrandingActivity.class);
                intent.setFlags(268468224);
            }
        } else {
            // Without a row id there is no lot to open, so a tap goes to BrandingActivity.
            intent = new Intent(context, BrandingActivity.class);
            intent.setFlags(268468224);
        }
        // Falls back to the app name when the push carries no title.
        if (title == null) {
            title = context.getString(R.string.app_name);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.fentazo.auctions.numisbalt");
        // All defaults, which also turns the lights on.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        // The whole push is stored as JSON so the opened activity can rebuild it; the request code
        // below is the hash of this same string.
        intent.putExtra(PushNotification.ARG_NOTIFICATION, new Gson().toJson(pushNotification));
        // The PendingIntent flag depends on the SDK level, chosen at runtime; each push gets a
        // request code of its own, so pushes whose intents differ only in extras don't share one.
        builder.setContentIntent(PendingIntent.getActivity(context, intent.getStringExtra(PushNotification.ARG_NOTIFICATION).hashCode(), intent, Build.VERSION.SDK_INT >= 31 ? 67108864 : 134217728));
        builder.setAutoCancel(true);
        ((NotificationManager) context.getSystemService("notification")).notify(affectedRowId, i, builder.build());
    }

    public static Context getModuleContext2(Context context, MapsInitializer.Renderer rendererType) {
        String str;
        // The cached context is returned immediately, so the renderer argument only matters until
        // a load succeeds.
        Context moduleContext2 = MapsDynamite.moduleContext;
        if (moduleContext2 != null) {
            return moduleContext2;
        }
        // LEGACY selects the legacy module name; any other renderer, including null, selects the
        // core module.
        if (rendererType == MapsInitializer.Renderer.LEGACY) {
            str = "com.google.android.gms.maps_legacy_dynamite";
        } else {
            str = "com.google.android.gms.maps_core_dynamite";
        }
        Context loaded;
        try {
            // Remote versions are preferred. If this throws, the generic maps_dynamite module is
            // tried next, and if that also fails, the Play services remote context is used.
            loaded = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, str).getModuleContext();
        } catch (Exception e) {
            if (!str.equals("com.google.android.gms.maps_dynamite")) {
                try {
                    Log.d("b", "Attempting to load maps_dynamite again.");
                    loaded = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.maps_dynamite").getModuleContext();
                } catch (Exception e2) {
                    Log.e("b", "Failed to load maps module, use pre-Chimera", e2);
                    loaded = GooglePlayServicesUtilLight.getRemoteContext(context);
                }
            } else {
                Log.e("b", "Failed to load maps module, use pre-Chimera", e);
                loaded = GooglePlayServicesUtilLight.getRemoteContext(context);
            }
        }
        // If the final fallback returned null, null is stored, so the next call tries loading
        // again.
        MapsDynamite.moduleContext = loaded;
        return loaded;
    }
}
