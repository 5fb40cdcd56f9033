/*
 * Pop-up-to options that keep the target destination on the back stack.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object ExclusivePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = false
    }
}
