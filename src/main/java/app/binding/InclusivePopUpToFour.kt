/*
 * Pop-up-to options that pop the target destination too, not just entries above.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object InclusivePopUpToFour : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
