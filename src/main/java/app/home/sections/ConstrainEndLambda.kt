/*
 * Constraint block that passes the child's start with the stored reference's end, and its top and
 * bottom with the parent's, to helper calls. It then sets width to wrap content and height to
 * fillToConstraints.
 */
package app.home.sections

import androidx.activity.v_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.internal.ads.pg0
import kotlin.jvm.internal.Lambda

internal class ConstrainEndLambda(private val scope: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        v_2.p(constrainScope.start, scope.end)
        pg0.e(constrainScope.top, constrainScope.parent.top)
        pg0.e(constrainScope.bottom, constrainScope.parent.bottom)
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.fillToConstraints
    }
}
