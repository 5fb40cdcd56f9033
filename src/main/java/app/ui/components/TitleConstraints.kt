/*
 * Singleton constraint block that pins a composable to the parent's top-end corner.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
