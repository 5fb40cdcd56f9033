/*
 * Semantics block that sets the given ConstraintLayout Measurer as the node's designInfoProvider
 * property.
 */
package app.home.sections

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsApplier(val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p: SemanticsPropertyReceiver) {
        p.designInfoProvider = measurer
    }
}
