/*
 * Constraint block that places a composable at the parent's top. Its start is linked to the
 * parent's start and its end to the referenced element's start. Height wraps its content.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CenterConstraints(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(refs.start)
        scope.height = Dimension.wrapContent
    }
}
