/*
 * Effect body that acts only while the shared dialog flag is true: it moves focus to the given
 * requester and then opens the software keyboard. If no keyboard controller is available, focus
 * still moves but no keyboard opens.
 */
package notes.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

internal class ShowKeyboardEffect(
    private val dialogVisible: MutableState<Boolean>,
    private val onDismiss: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (dialogVisible.value == true) {
            onDismiss.requestFocus()
            // Wait one frame so the focused field is attached before the keyboard opens
            awaitFrame()
            keyboardController?.show()
        }
    }
}
