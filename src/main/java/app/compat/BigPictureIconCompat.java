/*
 * Sets the Icon that a big-picture notification style shows as its large icon when expanded.
 */
package app.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureIconCompat {
    public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }
}
