/*
 * Holds a reusable composable lambda with a RowScope receiver that shows the "tap to show
 * calendar" string resource as centered text, so it fits a row-based content slot.
 */
package app.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import com.velrobex.francecalendar.R
import androidx.compose.ui.res.stringResource

object NotesComposables {
    val tapToShowCalendarContent : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.tap_to_show_calendar),
            textAlign = TextAlign.Center
        )
    }
}
