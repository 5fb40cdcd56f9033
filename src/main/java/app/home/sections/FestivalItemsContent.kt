/*
 * Draws one slot of the festival list: an index inside festivals shows that festival's card, and
 * any later index shows the festivals and holidays link, which calls onMoreClick.
 */
package app.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.transition.i0_2
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

@Composable
fun FestivalItemsContent(changedFlags: Int, festivals: List<FestDayItem>, onMoreClick: () -> Unit, onFestivalClick: (FestDayItem) -> Unit, index: Int) {
    // With three festivals, indexes 0 to 2 give cards and index 3 gives the more link.
    if (index < festivals.size) {
        FestDayItemCard(festivals[index], onFestivalClick)
    } else {
        ItemText(
            text = stringResource(R.string.view_festivals_n_holidays),
            icon = i0_2.y(),
            color = colorResource(R.color.festival_color),
            onClick = onMoreClick
        )
    }
}
