package app.birthday2

import androidx.compose.runtime.MutableState
import c1.u_2

/**
 * name and lastName are fixed when the handler is built, so later edits to them are not seen.
 */
internal class NameFieldChangeHandler(
    private val name: String,
    private val lastName: String,
    private val validState: MutableState<Boolean>
) : (u_2) -> Unit {
    override fun invoke(it: u_2) {
        // Valid only when it.j() is false, name is non-empty and lastName is empty.
        validState.value = !it.j() && name.isNotEmpty() && lastName.isEmpty()
    }
}
