/*
 * Decides whether the splash screen sends the user to onboarding. It returns true for a missing
 * installation record, a record first created below version 377, or no pending changes. Otherwise
 * it returns whether the default calendar data is newer than the stored version for the current
 * year.
 */
package app.splash

import kotlinx.coroutines.flow.first
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
import app.util2.Logger2
import java.util.Calendar

suspend fun DataMigrationCoroutine(viewModel: SplashViewModel): Boolean {

    Logger2.log("getting InstallationRecord")
    val oldInstallationRecord = viewModel.dataManager.getInstallationRecord()

    if (oldInstallationRecord == null) {
        Logger2.log("InstallationRecord is NULL")
        return true
    }

    // records first created by app versions below 377 require onboarding
    if (oldInstallationRecord.firstVersionNumber < 377) {
        return true
    }

    if (!viewModel.dataManager.hasPendingChanges()) {
        return true
    }

    // compare the default calendar data version with the stored one for the current year
    val defaultCalendarVersion = viewModel.getString(R.string.calendar_data_version_default)
    // first() suspends until the flow emits. A null row passes a null stored version to the
    // comparison.
    val calendarDataVersionRoom = viewModel.dataManager.getCalendarDataVersion(Calendar.getInstance()[Calendar.YEAR]).first()
    val calendarDataUpdated = CalendarDataHelpers.isVersionNewer(defaultCalendarVersion,
        calendarDataVersionRoom?.version)
    return calendarDataUpdated
}
