/*
 * Constraint block that puts a view directly below an anchor, starting at the anchor's start edge
 * and reaching the parent's end.
 */
package app.home.sections

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EventTextConstraints(val anchorRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p: ConstrainScope) {
        with(p) {
            top.linkTo(anchorRef.bottom)
            start.linkTo(anchorRef.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the width the span from the anchor's start to the parent's
            // end.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
