package app.ui.feedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the label between the parent's start and the button's start, filling that space.
class TextConstraints(private val buttonRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(buttonRef.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Without fillToConstraints the label would wrap its content and sit centered in that
            // gap instead of filling it.
            width = Dimension.fillToConstraints
        }
    }
}
