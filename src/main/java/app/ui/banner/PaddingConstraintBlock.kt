/*
 * Links the e, g and d anchors to blk.c's c, e and b, then gives b and a the same value. That
 * value is 0f when label is blank and both anchors are null, and padding otherwise. For example,
 * label "" with no anchors gives 0f, while label "x" with padding 6f gives 6f.
 */
package app.ui.banner

import androidx.activity.v_2
import com.google.android.gms.internal.ads.pg0
import r2.s_2

class PaddingConstraintBlock(
    val label: String?,
    val startAnchor: h1.c_2?,
    val endAnchor: i1.c_2?,
    val padding: Float,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?): Unit {
        val blk = scope as r2.f_2
        v_2.p(blk.e, blk.c.c)
        v_2.p(blk.g, blk.c.e)
        pg0.e(blk.d, blk.c.b)
        blk.b(
            r2.v_2(
                if (label.isNullOrBlank() && startAnchor == null && endAnchor == null) s_2(0f) else s_2(padding)
            )
        )
        blk.a(
            r2.v_2(
                if (label.isNullOrBlank() && startAnchor == null && endAnchor == null) s_2(0f) else s_2(padding)
            )
        )
    }
}
