/*
 * Writes each new title into the shared state, so composables reading it recompose with the text.
 */
package notes.compose

import androidx.compose.runtime.MutableState

internal class TitleStateUpdater(private val titleState: MutableState<String>) : (String) -> Unit {
    override fun invoke(newTitle: String) {
        titleState.value = newTitle
    }
}
