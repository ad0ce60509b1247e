/*
 * Tests FcmMessagingService by handing it data messages the way Firebase's receive intent carries
 * them, then checking what the app shows. A plain message becomes a dialog, either at once while
 * HomeActivity runs or when it next starts. A broadcast and the lot events become notifications.
 * For lot events the notification's tap intent is opened as a screen, to show that it lands on the
 * right lot. Helpers read Robolectric's records of posted notifications and of the latest dialog.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fentazo.auctions.fcm.FcmMessagingService;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Push messages as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class PushMessageTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        Launch.reset();
    }

    /** Delivers a data message the way Firebase does: an intent to the messaging service. */
    private static void push(String... keysAndValues) {
        // The action Firebase uses for incoming messages; the service receives it through
        // handleIntent like a real delivery.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Arguments are taken in pairs, key at even index and value after it. For example,
        // ("title", "T", "message", "M") gives the extras title=T and message=M. An odd count
        // throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.setupService(FcmMessagingService.class).handleIntent(intent);
    }

    private static List<Notification> notifications() {
        // Every notification posted so far in this test's process, taken from Robolectric's
        // NotificationManager shadow.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String dialogMessage() {
        // Reads the standard message view of the most recent dialog of any kind; a null dialog
        // here throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void plainMessageInTheForegroundShowsADialogAndNoNotification() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);

        push("title", "Numisbalt", "message", "The Riga office is closed on Monday");
        // Settling again after the push gives the app time to put the dialog on the running home
        // screen.
        Launch.settle(home);

        assertEquals("The Riga office is closed on Monday", dialogMessage());
        // In the foreground a plain message is shown only as a dialog, never posted.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void plainMessageInTheBackgroundIsShownAtTheNextStart() {
        // No screen is running when this arrives, so the message has to wait until HomeActivity
        // starts and settles.
        push("title", "Numisbalt", "message", "Viewing days start on Friday");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);

        assertEquals("Viewing days start on Friday", dialogMessage());
    }

    @Test
    public void broadcastMessageReachesTheAppAndEndsAsANotification() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);

        // The broadcast flag and event fields make this message a notification even with the app
        // in the foreground.
        push("title", "Baltic Coins Timed Sale", "message", "The sale has begun", "event_type", "auction_begins",
                "auction_id", "101", "broadcast", "true");
        Launch.settle(home);

        List<Notification> posted = notifications();
        // Exactly one notification is expected, carrying the pushed title.
        assertEquals(1, posted.size());
        assertEquals("Baltic Coins Timed Sale", shadowOf(posted.get(0)).getContentTitle().toString());
    }

    @Test
    public void lotNotificationsOpenTheirOwnLotsAndOutbidOpensTheApp() {
        // All three lot events arrive with no screen open, and each posts its own notification,
        // making three in all.
        push("title", "Lot lost", "message", "You lost lot 1003", "event_type", "auction_lot_lost",
                "auction_id", "101", "affected_row_id", "1003");
        push("title", "Lot won", "message", "You won Latvia, 5 lati 1929", "event_type", "auction_lot_won",
                "auction_id", "101", "affected_row_id", "1001");
        push("title", "Outbid", "message", "You were outbid on lot 1002", "event_type", "outbid",
                "auction_id", "101", "affected_row_id", "1002");

        List<Notification> posted = notifications();
        assertEquals(3, posted.size());
        // contentIntent is a PendingIntent; its saved intent is what a tap would start.
        Intent wonTap = shadowOf(notificationTitled(posted, "Lot won").contentIntent).getSavedIntent();
        Intent outbidTap = shadowOf(notificationTitled(posted, "Outbid").contentIntent).getSavedIntent();
        // Outbid opens the app's start screen, while a won lot opens that lot's own screen.
        assertEquals(BrandingActivity.class.getName(), outbidTap.getComponent().getClassName());
        assertEquals(ItemReviewSinglePaneActivity.class.getName(), wonTap.getComponent().getClassName());

        // Builds the lot screen from exactly the tapped intent and checks that the won lot's title
        // appears in its texts.
        ItemReviewSinglePaneActivity lot = Robolectric.buildActivity(ItemReviewSinglePaneActivity.class, wonTap)
                .setup().get();
        List<String> texts = Launch.settle(lot);
        assertTrue(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
    }

    private static Notification notificationTitled(List<Notification> notifications, String title) {
        // Returns the first notification whose title matches, or fails the test if none does.
        for (Notification notification : notifications) {
            if (title.equals(shadowOf(notification).getContentTitle().toString())) {
                return notification;
            }
        }
        throw new AssertionError("No notification " + title);
    }
}
