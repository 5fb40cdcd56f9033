/*
 * Lazily creates one process-wide PackageInfoHelper and hands it out, locking on INSTANCE so that
 * concurrent first calls build it only once.
 */
package app.almanac.util;

import android.content.Context;

public final class PackageHelperHolder {

    public static PackageHelperHolder INSTANCE = new PackageHelperHolder();
    public PackageInfoHelper helper = null;

    public static PackageInfoHelper getInstance(Context context) {
        PackageHelperHolder holder = INSTANCE;
        PackageInfoHelper result;
        synchronized (holder) {
            if (holder.helper == null) {
                // Uses the application context when one exists, else the given context; later
                // callers get the helper built from whichever context came first.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }

                holder.helper = new PackageInfoHelper(applicationContext);
            }

            result = holder.helper;
        }
        return result;
    }
}
