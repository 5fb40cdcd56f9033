/*
 * Pins a composable to its parent's end edge and centers it vertically between parent top and
 * bottom.
 */
package app.ui.feedback

import androidx.constraintlayout.compose.ConstrainScope

object ButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
