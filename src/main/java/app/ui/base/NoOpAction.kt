/*
 * A shared callback that does nothing, for places that need a non-null action.
 */
package app.ui.base

object NoOpAction: (() -> Unit) {
    override fun invoke() = Unit
}
