/*
 * Shows the planner link: once the month is synced it reads as calendar events and opens the
 * planner; otherwise it offers syncing and runs onSync.
 */
package app.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.ads.ji0
import com.velrobex.francecalendar.R

@Composable
fun PlannerItemContent(onPlanner: () -> Unit, onSync: () -> Unit, isMonthSynced: Boolean) {
    val textRes = stringResource(if (isMonthSynced) R.string.calendar_events else R.string.sync_calendar)
    ItemText(
        text = textRes,
        icon = ji0.b(),
        color = colorResource(R.color.planner_color),
        onClick = if (isMonthSynced) onPlanner else onSync
    )
}
