/*
 * Logging helpers tagged YunoCalendar. The static methods pass messages straight to
 * android.util.Log at debug, warning or error level. The instance methods are reached through the
 * lazily created singleton and do work only when enabled is true, which it is not by default.
 */
package app.util2;

import android.util.Log;

import java.util.Locale;

public final class Logger2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile Logger2 instance;

    public boolean enabled = false;

    public static Logger2 getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (Logger2.class) {
                if (instance == null) {
                    instance = new Logger2();
                }
            }
        }
        return instance;
    }

    public final void logDebug(final String format, final Object... objs) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, objs);
        }
    }

    public final void logInfo(final String format, final Object... objs) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, objs);
        }
    }

    public final void logError(final String format, final Object... objs) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, objs);
        }
    }

    public final void logWarning(final String format, final Object... objs) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, objs);
        }
    }

    public final void flush() {
        if (enabled) {
            // Nothing to do.
        }
    }

    public final void clear() {
        if (enabled) {
            // Nothing to do.
        }
    }

    private static final String TAG = "YunoCalendar";

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
