/*
 * Calls onLongClick when it is non-null. BannerComposable wraps onClick in it for the icon branch.
 */
package app.ui.banner

class OptionalLongClick(
    val onLongClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onLongClick?.invoke()
    }
}
