/*
 * Turns each birthday list from the source flow into a pair. The first part holds the birthdays of
 * the nearest day less than 90 days away. The second is a flat row list grouped by month and day.
 * An empty input emits two empty lists.
 */
package app.calendar.datamanager

import app.birthday2.BirthdayListItem
import app.birthday2.TempBirthdayListItem
import app.birthday2.daysToGo
import com.velrobex.calendardatamodel.model.birthday.Birthday
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpcomingBirthdaysTransformSuspend(private val flow: Flow<List<Birthday>>) {
    suspend operator fun invoke(collector: FlowCollector<Pair<List<Birthday>, List<BirthdayListItem>>>) =
            flow.collect(UpcomingBirthdaysCollector(collector))

    /**
     * Each emit rebuilds both result lists from scratch, so nothing carries over between emissions
     * of the source flow.
     */
    private class UpcomingBirthdaysCollector(private val collector: FlowCollector<Pair<List<Birthday>, List<BirthdayListItem>>>) : FlowCollector<List<Birthday>> {
        override suspend fun emit(value: List<Birthday>) {
            if (value.isEmpty()) {
                collector.emit(Pair(emptyList(), emptyList()))
                return
            }

            val tempBirthdayListItemList = mutableListOf<TempBirthdayListItem>()
            // entries holding several "§"-separated names are split before grouping by month and day
            val groupedMap = value.flatMap {
                if (it.content.contains("§")) {
                    it.content.split("§")
                            .filterNotNull()
                            .map { contentItem ->
                                Birthday(
                                        it.dateKey,
                                        contentItem
                                )
                            }
                } else {
                    listOf(it)
                }
            }.groupByTo(HashMap()) { it.dateKey.substring(4..7) }
            val upcomingBirthdayList = mutableListOf<Birthday>()
            for ((key, list) in groupedMap) {
                // The comparator decides which entry is list[0], and daysToGo for the whole group
                // is measured from that entry.
                if (list.size > 1) {
                    list.sortWith(BirthdayYearComparator())
                }
                // Month is stored zero-based: key "0315" gives month 2 and dayOfMonth 15.
                tempBirthdayListItemList.add(
                        TempBirthdayListItem(
                                month = key.substring(0..1).toInt() - 1,
                                dayOfMonth = key.substring(2..3).toInt(),
                                birthdayList = list,
                                daysToGo = daysToGo(list[0])
                        )
                )
            }

            // HashMap iteration has no set order, so this sort fixes the order of the rows.
            if (tempBirthdayListItemList.size > 1) {
                tempBirthdayListItemList.sortWith(MonthDayKeyComparator())
            }

            val birthdayListItemList = mutableListOf<BirthdayListItem>()

            // Each group becomes consecutive rows, and a one-entry group is both first and last.
            for (tempBirthdayListItem in tempBirthdayListItemList) {
                for (index in 0 until tempBirthdayListItem.birthdayList.size) {
                    birthdayListItemList.add(
                            BirthdayListItem(
                                    month = tempBirthdayListItem.month,
                                    dayOfMonth = tempBirthdayListItem.dayOfMonth,
                                    birthday = tempBirthdayListItem.birthdayList[index],
                                    isFirst = index == 0,
                                    isLast = index == tempBirthdayListItem.birthdayList.size - 1,
                                    daysToGo = tempBirthdayListItem.daysToGo
                            )
                    )

                    // A group is taken when none is held yet or when it is strictly nearer, so
                    // ties keep the group sorted first. Repeating this check for each row gives
                    // the same result.
                    if (tempBirthdayListItem.daysToGo < 90) {
                        if (upcomingBirthdayList.isEmpty()) {
                            upcomingBirthdayList.addAll(tempBirthdayListItem.birthdayList)
                        } else {
                            // replace with this group when it is closer to today
                            if (daysToGo(upcomingBirthdayList[0]) > tempBirthdayListItem.daysToGo) {
                                upcomingBirthdayList.clear()
                                upcomingBirthdayList.addAll(tempBirthdayListItem.birthdayList)
                            }
                        }
                    }
                }
            }

            // The upcoming list stays empty when no group is under 90 days away.
            collector.emit(upcomingBirthdayList to birthdayListItemList)
        }
    }
}
