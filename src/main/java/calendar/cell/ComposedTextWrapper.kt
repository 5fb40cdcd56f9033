/*
 * Adapts a text composable that takes a layout callback into a no-argument composable by supplying
 * the stored onTextLayout callback.
 */
package calendar.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult

internal class ComposedTextWrapper(
    private val content: @Composable (onTextLayout: (TextLayoutResult) -> Unit) -> Unit,
    private val onTextLayout: (TextLayoutResult) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content(onTextLayout)
    }
}
