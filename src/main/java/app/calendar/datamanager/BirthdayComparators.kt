package app.calendar.datamanager

import app.birthday2.TempBirthdayListItem
import com.velrobex.calendardatamodel.model.birthday.Birthday

/**
 * Orders birthdays that share a month and day by birth year (the "yyyy" of the dateKey), earliest
 * first, then by name.
 */
class BirthdayYearComparator : Comparator<Birthday> {
    override fun compare(o1: Birthday, o2: Birthday): Int =
        compareValuesBy(o1, o2, { it.dateKey.take(4) }, { it.content })
}

/** Orders day groups through the year: by month, then by day of month. */
class MonthDayKeyComparator : Comparator<TempBirthdayListItem> {
    override fun compare(o1: TempBirthdayListItem, o2: TempBirthdayListItem): Int =
        compareValuesBy(o1, o2, { it.month }, { it.dayOfMonth })
}
