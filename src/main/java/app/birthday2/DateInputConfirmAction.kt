/*
 * A keyboard action handler that moves focus down and then confirms the bound Calendar, but only
 * once some text has been entered.
 */
package app.birthday2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import java.util.Calendar

class DateInputConfirmAction(
    val focusManager: FocusManager,
    val onConfirm: (Calendar) -> Unit,
    val calendar: Calendar,
    val textState: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
        // Blank or whitespace-only text skips the confirm, but focus has already moved by this
        // point.
        if (textState.value.isNotBlank()) {
            onConfirm(calendar)
        }
    }
}
