/*
 * Shows loading, then, in the view model's coroutine scope, saves the note's calendar as the
 * selected date and sends any exception to handleError.
 */
package notes.compose

import app.util3.Utils
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
import kotlinx.coroutines.launch

class DeleteNoteClickLambda(
    private val viewModel: NotesComposeViewModel,
    private val notes: CalendarNotes2
) : Function0<Unit> {

    override fun invoke() {
        val calendar = notes.calendar
        viewModel.view?.showLoading()
        // hideLoading comes after the try/catch, so it runs after success or a caught Exception,
        // but not if a non-Exception throwable escapes.
        Utils.getViewModelScope(viewModel).launch {
            try {
                viewModel.dataManager.saveSelectedDate(calendar)
            } catch (ex: Exception) {
                viewModel.handleError(ex)
            }
            viewModel.view?.hideLoading()
        }
    }
}
