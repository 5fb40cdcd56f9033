/*
 * Checks whether a package holds the com.google.android.c2dm.permission.SEND permission and, when
 * it does and its ApplicationInfo can be found, stores that package name in the static
 * sendingPackage.
 */
package calendar2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class SendPermissionChecker {
   public static String sendingPackage;

   static {
      SettingsStore.getInstance().getClass();
      sendingPackage = null;
   }

   public SendPermissionChecker() {
      new r.a_2<>();
   }

   public static boolean checkC2dmPermission(PackageManager packageManager, String packageName, String senderId) {
      // checkPermission returns 0 (PERMISSION_GRANTED) only when granted; any other result returns
      // false and leaves sendingPackage unchanged.
      if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", packageName) != 0) {
         new StringBuilder(56 + String.valueOf(packageName).length() + senderId.length());
         return false;
      } else {
         try {
            // A package the manager cannot find also returns false, leaving sendingPackage
            // unchanged.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            sendingPackage = applicationInfo.packageName;
            return true;
         } catch (PackageManager.NameNotFoundException e) {
         }
         return false;
      }
   }

}
