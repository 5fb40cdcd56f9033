/*
 * Links e and f to blk.c, g to titleRef.c and d to iconRef.d, then passes r2.q_2.a to b and
 * r2.r_2.a to a.
 */
package app.ui.banner

import androidx.activity.v_2
import com.google.android.gms.internal.ads.pg0

class RelativeConstraintBlock(
    val titleRef: r2.g_2,
    val iconRef: r2.g_2,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?): Unit {
        val blk = scope as r2.f_2
        v_2.p(blk.e, blk.c.c)
        v_2.p(blk.g, titleRef.c)
        pg0.e(blk.d, iconRef.d)
        pg0.e(blk.f, blk.c.d)
        blk.b(r2.v_2(r2.q_2.a))
        blk.a(r2.v_2(r2.r_2.a))
    }
}
