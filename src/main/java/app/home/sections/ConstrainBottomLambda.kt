/*
 * Constraint block for a ConstraintLayout child laid out against a stored reference. It passes the
 * child's start with the reference's end, and the child's bottom with the parent's bottom, to
 * helper calls, then sets both sizes to fillToConstraints.
 */
package app.home.sections

import androidx.activity.v_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.internal.ads.pg0
import kotlin.jvm.internal.Lambda

internal class ConstrainBottomLambda(private val scope: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        v_2.p(constrainScope.start, scope.end)
        pg0.e(constrainScope.bottom, constrainScope.parent.bottom)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.fillToConstraints
    }
}
