/*
 * Checks the FCM fallback channel on Robolectric's notification manager. The lookup finds nothing
 * at first. Once the channel built by createFcmFallbackChannel is registered, the lookup returns
 * it with the given name and default importance.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // channels need no server: a plain application
public class PlatformCompatTest {

    @Test
    public void fallbackChannelIsFoundOnceCreated() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh application has no such channel, so the lookup must return null before
        // registration.
        assertNull(PlatformCompat.getFcmFallbackChannel(manager));
        manager.createNotificationChannel(PlatformCompat.createFcmFallbackChannel("Updates"));
        assertEquals("Updates", PlatformCompat.getFcmFallbackChannel(manager).getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, PlatformCompat.getFcmFallbackChannel(manager).getImportance());
    }
}
