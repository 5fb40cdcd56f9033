/*
 * Links the block's g and f anchors to blk.c.e and blk.c.d, then passes t_2.a and r2.r_2.a to b
 * and a. The footer box uses the single shared instance.
 */
package app.ui.banner

import androidx.activity.v_2
import com.google.android.gms.internal.ads.pg0
import r2.t_2

class CenteredConstraintBlock : (Any?) -> Unit {

    override fun invoke(item: Any?): Unit {
        val blk = item as r2.f_2
        v_2.p(blk.g, blk.c.e)
        pg0.e(blk.f, blk.c.d)
        blk.b(r2.v_2(t_2.a))
        blk.a(r2.v_2(r2.r_2.a))
    }

    companion object {
        val instance = CenteredConstraintBlock()
    }
}
