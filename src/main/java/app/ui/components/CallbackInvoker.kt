/*
 * Wraps a click callback as a function object that calls it.
 */
package app.ui.components

internal class CallbackInvoker(
    onClick: () -> Unit
) : () -> Unit {
    private val onClick: () -> Unit = onClick

    override fun invoke() {
        onClick()
    }
}
