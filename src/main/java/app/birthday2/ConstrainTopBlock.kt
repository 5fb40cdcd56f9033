package app.birthday2

import androidx.activity.v_2
import com.google.android.gms.internal.ads.pg0
import r2.f_2

/**
 * Shares its last two links with ConstrainBottomBlock; only the first link differs.
 */
internal object ConstrainTopBlock : (f_2) -> Unit {
    override fun invoke(block: f_2) {
        pg0.e(block.d, block.c.b)
        v_2.p(block.e, block.c.c)
        v_2.p(block.g, block.c.e)
    }
}
