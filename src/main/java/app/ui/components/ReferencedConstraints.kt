/*
 * Constraint block for a composable that sits to the right of the referenced element.
 * fillToConstraints makes it stretch from that element's end to the parent's end. It is pinned to
 * the parent's top, and its height wraps content.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ReferencedConstraints(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(refs.end)
        scope.end.linkTo(scope.parent.end)
        scope.height = Dimension.wrapContent
        scope.width = Dimension.fillToConstraints
    }
}
