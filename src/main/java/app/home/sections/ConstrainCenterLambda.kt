/*
 * Constraint block that passes the child's start and top with the parent's, and its bottom with
 * the stored reference's top, to helper calls. Width wraps content.
 */
package app.home.sections

import androidx.activity.v_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.internal.ads.pg0
import kotlin.jvm.internal.Lambda

internal class ConstrainCenterLambda(private val scope: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        v_2.p(constrainScope.start, constrainScope.parent.start)
        pg0.e(constrainScope.top, constrainScope.parent.top)
        pg0.e(constrainScope.bottom, scope.top)
        constrainScope.width = Dimension.wrapContent
        // fillToConstraints leaves height to the vertical constraints rather than to the content.
        constrainScope.height = Dimension.fillToConstraints
    }
}
