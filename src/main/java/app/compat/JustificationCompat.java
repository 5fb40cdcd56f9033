/*
 * Sets the justification mode on a StaticLayout builder, passing the int unchanged.
 */
package app.compat;

import android.text.StaticLayout.Builder;

public final class JustificationCompat {
    public static void applyJustificationMode(Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
