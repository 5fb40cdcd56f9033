/*
 * Deletes a birthday on the IO dispatcher while the view shows loading. Before the delete, it
 * points the selected date at the birthday's own date.
 */
package app.birthday2

import androidx.lifecycle.viewModelScope
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteBirthdayAction(
    private val viewModel: BirthdayViewModel,
    private val birthday: Birthday
) : () -> Unit {
    override fun invoke() {
        // Loading is shown synchronously, before the coroutine starts.
        viewModel.view?.showLoading()

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val deletedDate = birthday.toCalendar()
            // A birthday with no calendar date leaves the selected date unchanged.
            if (deletedDate != null) {
                viewModel._selectedDate.update { deletedDate }
            }

            try {
                viewModel.dataManager.deleteBirthday(birthday)
            } catch (ex: Exception) {
                viewModel.handleError(ex = ex)
            } finally {
                // Loading is hidden after both success and failure. The call runs on the IO
                // dispatcher.
                viewModel.view?.hideLoading()
            }
        }
    }
}
