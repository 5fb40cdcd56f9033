/*
 * Placement callback that puts the wrapped placeable at its parent's top-left corner, with zero
 * offset.
 */
package calendar.cell

import androidx.compose.ui.layout.Placeable

internal class PlaceholderLayoutLambda(
    private val placeable: Placeable
): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
