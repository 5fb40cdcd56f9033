/*
 * Function object whose invoke runs the wrapped no-argument callback once.
 */
package app.home.sections

class ClickCallbackWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
