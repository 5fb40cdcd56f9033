package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of a calendar day cell. */
object CalendarShapes {
    val cellShape: Shape = RoundedCornerShape(4.dp)
}

/** The calendar cell shape under the names other cell composables use. */
object CalendarCellStyle {
    val cellShape: Shape
        get() = CalendarShapes.cellShape
}

object AppShapes {
    val cell: Shape
        get() = CalendarShapes.cellShape
}

/** The app's component shapes (small: chips and small cards). */
object Shapes {
    val small = RoundedCornerShape(8.dp)
}
