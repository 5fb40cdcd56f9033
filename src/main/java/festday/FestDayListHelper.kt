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

    /** Holidays without region keys are kept everywhere; others only in the regions they name. */
    @JvmStatic
    fun appliesTo(festDay: FestDay, region: com.velrobex.yunocalendar.model.Region): Boolean {
        val keys = festDay.regionKeys?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        return keys.isEmpty() || region.regionKey in keys
    }
}
