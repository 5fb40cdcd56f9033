/*
 * Calls onConfirm if it is set. With null, invoking this has no effect.
 */
package app.ui.banner

class OptionalConfirm(
    val onConfirm: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onConfirm?.invoke()
    }
}
