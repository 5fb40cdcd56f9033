/*
 * Focus listener that sets validState to true only when focus is lost, name is non-empty and
 * lastName is empty. It uses the values captured when the listener was constructed.
 */
package app.birthday2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class NameFieldChangeHandler(
    private val name: String,
    private val lastName: String,
    private val validState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        validState.value = !it.isFocused && name.isNotEmpty() && lastName.isEmpty()
    }
}
