package app.birthday2

import androidx.activity.v_2
import com.google.android.gms.internal.ads.pg0
import r2.f_2

/**
 * Same as ConstrainTopBlock except the first link uses block.f and block.c.d.
 */
internal object ConstrainBottomBlock : (f_2) -> Unit {
    override fun invoke(block: f_2) {
        pg0.e(block.f, block.c.d)
        v_2.p(block.e, block.c.c)
        v_2.p(block.g, block.c.e)
    }
}
