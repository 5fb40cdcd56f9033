/*
 * Runs DataManager's timed call on the view model's data manager and reports any Exception through
 * handleError, then hides loading. A non-Exception throwable skips the hide.
 */
package notes.compose

import app.calendar.datamanager.DataManager
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel

class SyncAction(
    private val viewModel: NotesComposeViewModel
) {
    suspend operator fun invoke() {
        try {
            DataManager.DataManagerTimeout.callWithTimeout(viewModel.dataManager)
        } catch (ex: Exception) {
            viewModel.handleError(ex)
        }
        viewModel.view?.hideLoading()
    }
}
