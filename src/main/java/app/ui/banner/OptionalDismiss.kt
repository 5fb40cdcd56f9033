/*
 * Invokes onDismiss when present and otherwise returns without doing anything.
 */
package app.ui.banner

class OptionalDismiss(
    val onDismiss: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onDismiss?.invoke()
    }
}
