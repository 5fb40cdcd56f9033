/*
 * Tells a StaticLayout builder whether line spacing should account for fallback font metrics.
 */
package app.compat;

import android.text.StaticLayout.Builder;

public final class LineSpacingCompat {
    public static void applyLineSpacingFromFallbacks(Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
