/*
 * Static one-line wrappers around Android calls from newer API levels: StrictMode, notification
 * channels, bitmap decode options, audio, vibration and canvas clipping. Each passes its arguments
 * straight through. Nothing here checks the SDK level, so each wrapper must only be reached on
 * platforms that have the API it calls.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.media.AudioTrack;
import android.os.StrictMode;
import android.os.VibrationEffect;

public abstract class PlatformCompat {
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        // Returns null until a channel with this id has been registered.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        // Building the channel does not register it; it takes effect only once passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Clears a decode output left on an Options object that is being reused.
        options.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel(
                "com.google.android.gms.availability"
        );
    }

    /**
     * High importance lets notifications on this channel appear as heads-up alerts.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createAppChannel(String name) {
        // The app's own default channel, with default importance.
        return new NotificationChannel(
                "com.fentazo.auctions.numisbalt",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static AudioTrack.Builder withLowLatencyMode(AudioTrack.Builder builder) {
        // Low-latency mode asks the platform for a faster audio path.
        return builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }

    public static VibrationEffect createOneShotVibration(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect createWaveformVibration(long[] timings) {
        // The second parameter of this overload is the repeat index, not an amplitude.
        // DEFAULT_AMPLITUDE equals -1, which plays the waveform once.
        return VibrationEffect.createWaveform(timings, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null hands the colour space choice back to the decoder.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the clip, so later drawing skips that area.
        canvas.clipOutRect(rect);
    }
}
