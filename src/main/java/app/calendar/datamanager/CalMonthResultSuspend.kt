/*
 * Wraps a loaded month as a success Resource, or, when it is null, as an error carrying the
 * localized error_occurred string from the data manager's context.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.CalMonth

class CalMonthResultSuspend(private val dataManager: DataManagerImpl) {
    suspend operator fun invoke(calMonth: CalMonth?) = if (calMonth != null) {
        Resource.success(calMonth)
    } else {
        Resource.error(
                Exception(
                        dataManager.context.getString(
                                com.velrobex.francecalendar.R.string.error_occurred
                        )
                )
        )
    }
}
