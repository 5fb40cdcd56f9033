/*
 * Pop-up-to options that also remove the target destination from the back stack.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object InclusivePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
