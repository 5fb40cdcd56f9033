/*
 * Constraint block that spans a composable across the parent's width and makes its height fill its
 * vertical constraints. Its top and bottom edges go to pg0.e together with the start anchor's
 * bottom and the end anchor's top.
 */
package app.birthday2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.internal.ads.pg0

internal class ConstrainBetweenBlock(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        pg0.e(block.top, startAnchor.bottom)
        pg0.e(block.bottom, endAnchor.top)
        block.start.linkTo(block.parent.start)
        block.end.linkTo(block.parent.end)
        block.height = Dimension.fillToConstraints
    }
}
