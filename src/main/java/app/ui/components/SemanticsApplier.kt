/*
 * Semantics block that passes the receiver together with the stored x_2 value to z_2.a.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import r2.x_2
import r2.z_2

internal class SemanticsApplier(
    private val semantics: x_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        z_2.a(receiver, semantics)
    }
}
