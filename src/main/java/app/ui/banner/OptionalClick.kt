/*
 * Calls onClick when it is non-null. A null callback makes invoke do nothing.
 */
package app.ui.banner

class OptionalClick(
    val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
