/*
 * Chooses one installed package to serve Custom Tabs and stores it in a static field, which later
 * calls return without querying the PackageManager again. Candidates are apps that open a web VIEW
 * intent and also expose the CustomTabsService action. A sole candidate wins outright. Among
 * several, the default handler wins unless some handler declares URL-specific filters; otherwise
 * four fixed packages are tried in order.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// The view models take one each (app/di/ViewModelFactory); it picks the browser that shows Custom Tabs.
// The library internals the shrinker had merged into this class are in CustomTabsHelperLibraryCopies.java (left out).
public final class CustomTabsHelper {
    /**
     * Null means either not resolved yet or nothing found, so in both cases the next call searches
     * again.
     */
    public static String cachedPackageName;

    public static String resolveCustomTabsPackage(Context context) {
        String str = cachedPackageName;
        if (str != null) {
            return str;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        // When several browsers exist and none is the default, this can be a chooser, which the
        // later contains check rejects.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            str = resolveInfo.activityInfo.packageName;
        } else {
            str = null;
        }
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        ArrayList candidates = new ArrayList();
        // A handler counts only if its own package answers the service action; with two browsers
        // where one lacks it, there is one candidate.
        for (ResolveInfo next : queryIntentActivities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(next.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                candidates.add(next.activityInfo.packageName);
            }
        }
        if (candidates.isEmpty()) {
            cachedPackageName = null;
        } else if (candidates.size() == 1) {
            cachedPackageName = (String) candidates.get(0);
        } else {
            // The default handler is skipped when a specialized handler for the URL exists.
            boolean hasSpecializedHandler = false;
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Flag 64 is PackageManager.GET_RESOLVED_FILTER, without which the filter
                    // field below would not be filled in.
                    List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
                    if (handlers != null && handlers.size() != 0) {
                        Iterator<ResolveInfo> it = handlers.iterator();
                        while (it.hasNext()) {
                            ResolveInfo handler = it.next();
                            IntentFilter intentFilter = handler.filter;
                            if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0 && handler.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException unused) {
                }
                // The default must itself be a candidate; for example, default B with candidates
                // [A, B] returns B.
                if (!hasSpecializedHandler && candidates.contains(str)) {
                    cachedPackageName = str;
                    return cachedPackageName;
                }
            }
            // If none of the four fixed packages is a candidate, the field stays null and null is
            // returned, even when there are several candidates.
            if (candidates.contains("com.android.chrome")) {
                cachedPackageName = "com.android.chrome";
            } else if (candidates.contains("com.chrome.beta")) {
                cachedPackageName = "com.chrome.beta";
            } else if (candidates.contains("com.chrome.dev")) {
                cachedPackageName = "com.chrome.dev";
            } else if (candidates.contains("com.google.android.apps.chrome")) {
                cachedPackageName = "com.google.android.apps.chrome";
            }
        }
        return cachedPackageName;
    }
}
