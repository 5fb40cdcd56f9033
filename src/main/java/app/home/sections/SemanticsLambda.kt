/*
 * Semantics block that, when invoked, passes the receiver and the stored x_2 value to z_2.a.
 */
package app.home.sections

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import r2.x_2
import r2.z_2

internal class SemanticsLambda(private val config: x_2) :
    Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        z_2.a(semantics, config)
    }
}
