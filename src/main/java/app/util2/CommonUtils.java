/*
 * Static helpers: a Compose filled info icon and saturating conversions of double and float to int
 * that reject NaN.
 */
package app.util2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public class CommonUtils {
    public static CommonUtils instance = null;
    public static final CommonUtils firstInstance = new CommonUtils();

    public static final CommonUtils secondInstance = new CommonUtils();

    public CommonUtils() {
    }

    /**
     * Builds the filled info icon once and caches it.
     */
    public static final ImageVector getInfoIcon() {
        return InfoKt.getInfo(Icons.Filled.INSTANCE);
    }

    /**
     * Out-of-range values clamp instead of wrapping: 3.0e9 returns Integer.MAX_VALUE, -3.0e9
     * returns Integer.MIN_VALUE, and 2.5 rounds half up to 3 through Math.round.
     */
    public static final int roundToInt(double $this$roundToInt) {
        if (Double.isNaN($this$roundToInt)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if ($this$roundToInt > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else {
            return $this$roundToInt < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round($this$roundToInt);
        }
    }

    public static final int roundToInt(float $this$roundToInt) {
        if (Float.isNaN($this$roundToInt)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            // Math.round(float) already returns an int and clamps at the int bounds, so only NaN
            // needs an explicit check.
            return Math.round($this$roundToInt);
        }
    }

    public CommonUtils(Object unused) {
    }

}
