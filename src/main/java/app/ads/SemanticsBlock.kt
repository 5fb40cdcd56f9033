/*
 * A reusable semantics lambda that sets the given ConstraintLayout Measurer as the design info
 * provider on any receiver it is applied to.
 */
package app.ads

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBlock(
    private val semantics: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = semantics
    }
}
