package app.util2;

import java.util.Locale;

public final class Logger2 {
    public static volatile Logger2 instance;

    public boolean enabled = false;

    public final CommonUtils impl;

    /**
     * Creates the shared CommonUtils under its class lock, so every Logger2 ends up holding the
     * same object.
     */
    public Logger2() {
        CommonUtils shared;
        synchronized (CommonUtils.class) {
            if (CommonUtils.instance == null) {
                CommonUtils.instance = new CommonUtils(null);
            }
            shared = CommonUtils.instance;
        }
        impl = shared;
    }

    /**
     * Double-checked locking; the volatile field makes the outer unsynchronized read see a fully
     * constructed Logger2.
     */
    public static Logger2 getInstance() {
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
            // Formats only when enabled; while it is false, a bad format string never throws.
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

}
