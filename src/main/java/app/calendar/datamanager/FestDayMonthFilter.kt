package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.FestDay

// Keeps only the fest days that fall in the given month.
class FestDayMonthFilter : suspend (List<FestDay>, Int) -> List<FestDay> {

    override suspend fun invoke(items: List<FestDay>, month: Int): List<FestDay> {
        // Input order is kept; empty input or no match gives an empty list. Month must use the
        // numbering of FestDay.month.
        return items.filter { it.month == month }
    }
}
