/*
 * Wraps a text composable so that, when invoked, it receives a MaxLineHeightLambda that stores the
 * tallest laid-out line height into the shared ref.
 */
package calendar.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref

internal class ComposedTextContent(
    private val content: @Composable (onTextLayout: (TextLayoutResult) -> Unit) -> Unit,
    private  val maxLineHeightState: Ref.ObjectRef<Int>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content(
            MaxLineHeightLambda(maxLineHeightState)
        )
    }
}
