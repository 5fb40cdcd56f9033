/*
 * Pop-up-to options that remove the target destination itself as well.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object InclusivePopUpToAlt : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
