package app.birthday2

import com.google.android.gms.internal.ads.pg0
import r2.f_2
import r2.g_2
import r2.q_2
import r2.v_2

/**
 * Links block.d to startAnchor.d and block.f to endAnchor.b, adds the links shared with the top
 * and bottom blocks, then calls block.b.
 */
internal class ConstrainBetweenBlock(
    private val startAnchor: g_2,
    private val endAnchor: g_2,
) : (f_2) -> Unit {
    override fun invoke(block: f_2) {
        pg0.e(block.d, startAnchor.d)
        pg0.e(block.f, endAnchor.b)
        androidx.activity.v_2.p(block.e, block.c.c)
        androidx.activity.v_2.p(block.g, block.c.e)
        block.b(v_2(q_2.a))
    }
}
