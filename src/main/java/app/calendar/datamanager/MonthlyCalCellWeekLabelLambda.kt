/*
 * Passes the three incoming values through unchanged and adds week-number labels built from the
 * captured year and month and from the settings' first day of week and style.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import account.NTuple4

internal class MonthlyCalCellWeekLabelLambda(
    private val year: Int,
    private val month: Int,
    private val dataManager: DataManagerImpl
) : suspend (Boolean, ReminderSettingsPreferences, AccountSettings) -> NTuple4<Boolean, ReminderSettingsPreferences, AccountSettings, ArrayList<String>> {

    override suspend fun invoke(
        p1: Boolean,
        p2: ReminderSettingsPreferences,
        p3: AccountSettings
    ): NTuple4<Boolean, ReminderSettingsPreferences, AccountSettings, ArrayList<String>> {
        // The month is lowered by one before the call, so a captured month of 3 is passed as 2;
        // isStyleTwo is true only when calendarStyle equals 2.
        return NTuple4(p1, p2, p3, dataManager.buildWeekNumberLabels(
            year = year,
            month = month - 1,
            firstDayOfWeek = p3.calendarFirstDayOfWeek,
            isStyleTwo = p3.calendarStyle == 2
        ))
    }
}
