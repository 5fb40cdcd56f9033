/*
 * Constraint block for a fixed 12 by 12 dp child. Its bottom is passed with the parent's bottom,
 * and its start and end with the stored reference's start and end, to helper calls.
 */
package app.home.sections

import androidx.activity.v_2
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.internal.ads.pg0
import kotlin.jvm.internal.Lambda

internal class ConstrainWithMarginLambda(private val scope: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        pg0.e(constrainScope.bottom, constrainScope.parent.bottom)
        v_2.p(constrainScope.start, scope.start)
        v_2.p(constrainScope.end, scope.end)
        // Fixed dp sizes ignore the content's measured size.
        constrainScope.width = Dimension.value(12.dp)
        constrainScope.height = Dimension.value(12.dp)
    }
}
