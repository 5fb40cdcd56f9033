/*
 * Requests focus from the held FocusRequester when invoked with true; false does nothing.
 */
package notes.compose

import androidx.compose.ui.focus.FocusRequester

internal class DismissDialogAction(private val onDismiss: FocusRequester) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            onDismiss.requestFocus()
        }
    }
}
