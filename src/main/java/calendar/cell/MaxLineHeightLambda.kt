/*
 * Layout callback that writes the tallest line height, in pixels rounded up, into a shared ref.
 */
package calendar.cell

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

internal class MaxLineHeightLambda(
    private val maxLineHeight: Ref.ObjectRef<Int>
): Function1<TextLayoutResult, Unit> {
    override fun invoke(layoutResult: TextLayoutResult) {
        // Line heights 17.2 and 18.6 round up to 18 and 19, so 19 is stored.
        maxLineHeight.element = (0 until layoutResult.lineCount).maxOf {
            ceil(layoutResult.getLineBottom(it) - layoutResult.getLineTop(it)).toInt()
        }
    }
}
