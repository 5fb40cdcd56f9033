/*
 * Constraint block that pins a composable's end to the parent's end and its bottom to the
 * referenced element's bottom.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomConstraints(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(refs.bottom)
    }
}
