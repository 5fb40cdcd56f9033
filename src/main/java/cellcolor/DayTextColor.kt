package cellcolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.francecalendar.R
import country.CountryFlavor

/**
 * The colour of a cell's day of month: Sundays and public holidays in the holiday colour,
 * Saturdays in the weekend colour, other festive days in the festive colour; [holidayType], the
 * badge of the grid, does not change it.
 */
@Composable
fun getDayTextColor(data: CalendarCellItem, holidayType: Int?, country: CountryFlavor): Color = colorResource(
    when {
        data.calCell.type == CalCell.TYPE_SUNDAY || data.calCell.festDays.orEmpty().any { it.isVisible && it.isPublicHoliday } -> R.color.cell_holiday_day_text
        data.calCell.type == CalCell.TYPE_SATURDAY -> if (country == CountryFlavor.TAIWAN || country == CountryFlavor.RUSSIA) R.color.cell_holiday_day_text else R.color.cell_weekend_day_text
        data.calCell.type == CalCell.TYPE_FESTIVALS || data.calCell.type == CalCell.TYPE_FESTIVAL -> R.color.cell_festive_day_text
        else -> R.color.colorDayOfMonth
    }
)
