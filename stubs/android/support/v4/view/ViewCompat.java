// Stand-in for the support library's android.support.v4.view.ViewCompat, the two calls that the
// served Iconify 2.2.2 makes (a Gradle build's Jetifier rewrites them to androidx). Each hands on
// to androidx.core.view.ViewCompat.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }

    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }
}
