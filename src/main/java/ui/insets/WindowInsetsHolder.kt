/*
 * Every insets property here is the one shared EmptyInsets instance, passed along from root to
 * imeInsets, and bars holds it twice. The tr_2.r delegates derive values from bars. barsInsets and
 * barsInsetsValue fold the entries with StringResources.combine, starting from Insets.zero.
 * allVisible needs every entry visible, flagged needs any entry flagged, and barsSize takes the
 * largest size. With these entries, allVisible and flagged are false and barsSize is 0.
 */
package ui.insets

import androidx.compose.runtime.getValue
import com.google.android.gms.internal.ads.tr_2
import common.StringResources

@Suppress("DEPRECATION")
class WindowInsetsHolder : WindowInsetsSource {

    val root: WindowInsetsSource.InsetsItem = WindowInsetsSource.InsetsItem.insetsSide

    val gestures: WindowInsetsSource.InsetsItem = root

    override val defaultInsets: WindowInsetsSource.InsetsItem = gestures

    val statusBarInsets: WindowInsetsSource.InsetsItem = defaultInsets

    val imeInsets: WindowInsetsSource.InsetsItem = statusBarInsets

    /**
     * Must stay below imeInsets, because initializers run top to bottom and an earlier position
     * would capture null.
     */
    val bars = arrayOf(imeInsets, imeInsets)

    val valueAndFlaggingInsets = bars

    val barsInsets by tr_2.r {
        bars.fold<WindowInsetsSource.InsetsItem, Insets>(Insets.InsetsDefaults.zero) { acc, item ->
            StringResources.combine(acc, item)
        }
    }

    val barsInsetsValue by tr_2.r {
        bars.fold<WindowInsetsSource.InsetsItem, Insets>(Insets.InsetsDefaults.zero) { acc, item ->
            StringResources.combine(acc, item)
        }
    }

    val allVisible: kotlin.Boolean by tr_2.r {
        bars.all { it.isVisible }
    }

    /**
     * True when any of the bars is flagged.
     */
    val flagged: kotlin.Boolean by tr_2.r {
        valueAndFlaggingInsets.any { it.isFlagged }
    }

    /**
     * The largest size among the bars.
     */
    val barsSize: kotlin.Float by tr_2.r {
        valueAndFlaggingInsets.maxOf { it.size }
    }
}
