package celltext

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import cellcolor.getDayTextColor
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.francecalendar.R
import country.CountryFlavor
import units.dpToSp

/** The style of festival titles in a cell, larger in the day's detail dialog. */
@Composable
fun cellTextStyle(isLarge: Boolean): TextStyle {
    val size = dpToSp(
        dimensionResource(if (isLarge) R.dimen.large_dialog_cell_festival_text_size else R.dimen.festival_text_size)
    )
    return TextStyle(fontSize = size, lineHeight = size, platformStyle = PlatformTextStyle(includeFontPadding = false))
}

/** The colour of a festival cell's day of month. */
@Composable
fun dayTextColor(data: CalendarCellItem, dayColor: Int?, country: CountryFlavor): Color =
    getDayTextColor(data, dayColor, country)

/** The festival's title in [languageCode], the first title when there is none in it. */
fun FestDay.getTitle(languageCode: String): String =
    festLabels?.firstOrNull { it.localeName == languageCode }?.title ?: festLabels?.firstOrNull()?.title.orEmpty()
