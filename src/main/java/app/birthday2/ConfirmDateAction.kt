/*
 * A no-argument function that passes the current text and a fixed Calendar to an action.
 */
package app.birthday2

import androidx.compose.runtime.MutableState
import java.util.Calendar

class ConfirmDateAction(
    private val action: (String, Calendar) -> Unit,
    private val calendar: Calendar,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The text is read when the function is invoked, not when it is built.
        action(textState.value, calendar)
    }
}
