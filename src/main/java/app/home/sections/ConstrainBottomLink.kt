/*
 * Constraint block that places a view below an anchor and against the parent's end edge, with
 * width and height sized to its content.
 */
package app.home.sections

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBottomLink(val anchorRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p: ConstrainScope) {
        with(p) {
            top.linkTo(anchorRef.bottom)
            // There is no start link, so the view hugs the end edge.
            end.linkTo(parent.end)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
