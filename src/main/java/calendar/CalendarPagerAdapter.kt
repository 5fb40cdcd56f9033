package calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.fragment.LunarDisplayFragment
import java.util.Calendar

/**
 * The almanac pager's pages: one [LunarDisplayFragment] a day, for the days from [DAYS_AROUND]
 * before to [DAYS_AROUND] after the date the pages were last built around.
 */
class CalendarPagerAdapter(fragmentManager: FragmentManager, calendar: Calendar) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val calendars = ArrayList<Calendar>()

    init {
        populateCalendars(calendar)
    }

    /** Rebuilds the pages around [calendar]. */
    fun populateCalendars(calendar: Calendar) {
        calendars.clear()
        for (offset in -DAYS_AROUND..DAYS_AROUND) {
            val day = calendar.clone() as Calendar
            day.add(Calendar.DAY_OF_YEAR, offset)
            calendars.add(day)
        }
        notifyDataSetChanged()
    }

    /** The page of the day of [calendar], or -1 when that day has no page. */
    fun getCalendarPosition(calendar: Calendar): Int = calendars.indexOfFirst {
        it.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            it.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }

    override fun getCount(): Int = calendars.size

    override fun getItem(position: Int): Fragment = LunarDisplayFragment.newInstance(calendars[position])

    // The pages are rebuilt for new dates, so no old page is kept in place.
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    companion object {
        const val DAYS_AROUND = 7
    }
}
