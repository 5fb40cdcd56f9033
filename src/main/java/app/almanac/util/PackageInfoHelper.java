/*
 * Wraps the PackageManager of one stored context to read application and package info, and to
 * decide whether the current Binder caller is an instant app.
 */
package app.almanac.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import wc.h_2;

public final class PackageInfoHelper {

    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * Flags come first here, the reverse of PackageManager's order; a package that is not
     * installed raises NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfoFor(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final boolean isInstantAppCaller() {
         int callingUid = Binder.getCallingUid();
         int myUid = Process.myUid();

         // Binder.getCallingUid also returns this process's own uid outside an incoming call, so
         // that case uses the cached self check in AlmanacUtils.
         if (callingUid == myUid) {
              return AlmanacUtils.isInstantApp(context);
         }

         // The calling package is looked up only when h_2.a() returns true; otherwise the answer
         // is false.
         if (h_2.a()) {
              int uid = Binder.getCallingUid();
              String packageName = context.getPackageManager().getNameForUid(uid);
              // getNameForUid returns null for an unknown uid, which is treated as not an instant
              // app.
              if (packageName != null) {
                   return context.getPackageManager().isInstantApp(packageName);
              } else {
                   return false;
              }
         } else {
              return false;
         }
    }

    public final PackageInfo getPackageInfoFor(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
