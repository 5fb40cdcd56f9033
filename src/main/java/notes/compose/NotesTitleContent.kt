/*
 * Renders the stored title string as a single Material 3 Text when invoked.
 */
package notes.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class NotesTitleContent(
    private val title: String,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        Text(text = title)
    }
}
