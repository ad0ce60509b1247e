package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's log. Lines go to logcat under a tag; debug and info lines are written only once
 * developer logging is enabled, warnings and errors always.
 */
public final class EventLogger {

    private static final String DEFAULT_TAG = "Auctions";

    /**
     * Volatile so that enabling it on one thread reaches loggers on every other; nothing here
     * turns it off again.
     */
    private static volatile boolean developerLogging;

    /**
     * The logger under the default tag.
     */
    public static final Tree instance = new Tree(DEFAULT_TAG);

    private EventLogger() {
    }

    public static void enableDeveloperLogging() {
        developerLogging = true;
    }

    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static Tree tagged(String tag) {
        return tag(tag);
    }

    public static Tree getLogger(String tag) {
        return tag(tag);
    }

    /**
     * Logs the place it is called from.
     */
    public static void log() {
        instance.log(caller());
    }

    public static void log(String message, Object... args) {
        instance.log(message, args);
    }

    public static void debug(String message, Object... args) {
        instance.d(message, args);
    }

    /**
     * Logs the place it is called from.
     */
    public static void info() {
        instance.info(caller());
    }

    public static void info(String message) {
        instance.info(message);
    }

    public static void info(int value) {
        instance.info(String.valueOf(value));
    }

    public static void error(Throwable t, String message, Object... args) {
        instance.e(t, message, args);
    }

    public static void logError(Throwable t, String message) {
        instance.e(t, message);
    }

    /**
     * Logs the place it is called from.
     */
    public static void trace() {
        instance.d(caller());
    }

    /**
     * Frame 0 is this method, frame 1 the public method that called it (log, info or trace), and
     * frame 2 the code that called that. The result is an empty string when the stack is shorter.
     */
    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2].toString() : "";
    }

    /**
     * A null message logs an empty line. Without args the message is written as it is, so a "%" in
     * it needs no escaping; with args it goes through String.format.
     */
    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    /**
     * Writes the lines of one tag.
     */
    public static final class Tree {

        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void d(String message, Object... args) {
            if (developerLogging) {
                Log.d(tag, format(message, args));
            }
        }

        public void log(String message, Object... args) {
            d(message, args);
        }

        /**
         * Logs the values alone, as with a call that has no message.
         */
        public void debug(Object... values) {
            // Arrays.toString, so the values (1, "a") log as "[1, a]".
            if (developerLogging) {
                Log.d(tag, Arrays.toString(values));
            }
        }

        public void info(String message) {
            if (developerLogging) {
                Log.i(tag, format(message));
            }
        }

        public void warn(String message, Object... args) {
            Log.w(tag, format(message, args));
        }

        public void e(Throwable t, String message, Object... args) {
            // Log.e appends the throwable's stack trace to the line.
            Log.e(tag, format(message, args), t);
        }
    }
}
