/*
 * Singleton constraint block that pins a composable to the parent's start. Linking both top and
 * bottom to the parent centres it vertically, with wrap-content width.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ButtonRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.wrapContent
    }
}
