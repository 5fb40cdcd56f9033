/*
 * A function object that stores each new string in a MutableState, so Compose readers of it
 * recompose.
 */
package app.birthday2

import androidx.compose.runtime.MutableState

class TextStateSetter(val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        textState.value = newValue
    }
}
