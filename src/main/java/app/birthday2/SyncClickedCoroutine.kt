/*
 * Calls callWithTimeout with the data manager, then reads the last sync time. Errors go to
 * handleError, and loading is hidden in every case.
 */
package app.birthday2

import app.calendar.datamanager.DataManager
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel

class SyncClickedCoroutine(private val viewModel: BirthdayViewModel) {
    suspend operator fun invoke() {
        try {
            // If this throws, getLastSyncTime is skipped.
            DataManager.DataManagerTimeout.callWithTimeout(viewModel.dataManager)
            viewModel.dataManager.getLastSyncTime()
        } catch (ex: Exception) {
            viewModel.handleError(ex = ex)
        } finally {
            viewModel.view?.hideLoading()
        }
    }
}
