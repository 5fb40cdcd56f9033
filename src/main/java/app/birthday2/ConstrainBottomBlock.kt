/*
 * Constraint block that links start and end to the parent's. It passes its bottom and the parent's
 * bottom to pg0.e.
 */
package app.birthday2

import androidx.constraintlayout.compose.ConstrainScope
import com.google.android.gms.internal.ads.pg0

internal object ConstrainBottomBlock : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        pg0.e(block.bottom, block.parent.bottom)
        block.start.linkTo(block.parent.start)
        block.end.linkTo(block.parent.end)
    }
}
