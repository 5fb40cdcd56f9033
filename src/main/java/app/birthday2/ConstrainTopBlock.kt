/*
 * Constraint block that links start and end to the parent's. It passes its top and the parent's
 * top to pg0.e.
 */
package app.birthday2

import androidx.constraintlayout.compose.ConstrainScope
import com.google.android.gms.internal.ads.pg0

internal object ConstrainTopBlock : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        pg0.e(block.top, block.parent.top)
        block.start.linkTo(block.parent.start)
        block.end.linkTo(block.parent.end)
    }
}
