/*
 * Builds the content lambda for a row-based button, which shows the given Calendar as centred text
 * in the given colour.
 */
package app.birthday2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.date.formatCalendarDefault
import com.velrobex.francecalendar.R
import java.util.Calendar

/**
 * The date pattern comes from a string resource, so the text follows the current resources and is
 * looked up again on each composition.
 */
fun dateTextButtonContent(
    calendar: Calendar,
    color: Color
): @Composable RowScope.() -> Unit = {
    Text(
        text = calendar.formatCalendarDefault(stringResource(R.string.date_format_pattern)),
        color = color,
        textAlign = TextAlign.Center
    )
}
