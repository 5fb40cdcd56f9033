/*
 * Centers a composable horizontally by linking start and end to the parent, and anchors it at the
 * bottom.
 */
package app.ui.feedback

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
