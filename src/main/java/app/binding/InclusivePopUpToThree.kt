/*
 * Pop-up-to options that pop up to and including the given destination.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object InclusivePopUpToThree : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
