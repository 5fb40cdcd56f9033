/*
 * Pop-up-to options marking the popped target as inclusive, so it leaves the stack.
 */
package app.binding

import androidx.navigation.PopUpToBuilder

object InclusivePopUpToTwo : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
