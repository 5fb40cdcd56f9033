package festday

import com.velrobex.calendardatamodel.model.FestDay

/**
 * Readies a day's fest days for display after they were re-read for a region.
 */
object FestDayListHelper {

    /**
     * Sorts the list in place by date, public holidays first on the same date (FestDay's order).
     * Read-only lists are left as they are.
     */
    @JvmStatic
    fun prepare(festDays: List<FestDay>?) {
        (festDays as? MutableList<FestDay>)?.sort()
    }
}
