/*
 * Holds ready-made composable lambdas for the interactive calendar's slots: five Material toolbar
 * icons and a 96 dp spacer that leaves room under the year view's last month. As vals of an
 * object, each lambda is created once, and every caller reuses that same instance.
 */
package interactivemodel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed slot contents of the interactive calendar: toolbar icons and the long-weekend footer. */
object InteractiveSlots {
    /**
     * The content descriptions are fixed English strings, not string resources, so screen readers
     * announce them the same in every language.
     */
    val backIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
    val zoomInIcon: @Composable () -> Unit = { Icon(Icons.Filled.ZoomIn, contentDescription = "Zoom in") }
    val zoomOutIcon: @Composable () -> Unit = { Icon(Icons.Filled.ZoomOut, contentDescription = "Zoom out") }
    val calendarMonthIcon: @Composable () -> Unit = { Icon(Icons.Filled.CalendarMonth, contentDescription = "This month") }
    val notesIcon: @Composable () -> Unit = { Icon(Icons.Filled.EditNote, contentDescription = "Notes") }

    /** Room under the last month of the year view. */
    val solnoLixFooter: @Composable () -> Unit = { Spacer(modifier = Modifier.height(96.dp)) }
}
