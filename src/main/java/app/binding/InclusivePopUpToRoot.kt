/*
 * Pop-up-to options that remove the named destination along with everything above it.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object InclusivePopUpToRoot : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
