/*
 * Filters birthdays to one month, splits entries holding several "§"-separated names, and maps
 * each to a UI model using the data manager's context and the year.
 */
package app.calendar.datamanager

import eventlist.toBirthdayUiModel
import com.velrobex.calendardatamodel.model.birthday.Birthday

class BirthdayInMonthFlowSuspend(private val dataManager: DataManagerImpl) {
    suspend operator fun invoke(todaysEvents: List<Birthday>, year: Int, month: Int) = run {
        // Characters 4–5 of dateKey must parse to month; "20240315" passes for 3.
        todaysEvents.filter { it.dateKey.substring(4, 6).toIntOrNull() == month }
                .flatMap {
                    if (it.content.contains("§")) {
                        it.content.split("§")
                                .filterNotNull()
                                .map { contentItem -> Birthday(it.dateKey, contentItem) }
                    } else {
                        listOf(it)
                    }
                }
                .map { it.toBirthdayUiModel(dataManager.context, year) }
    }
}
