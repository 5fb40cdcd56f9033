/*
 * Saves an edited birthday's date and title. It sets the selected date first, maps failures to
 * error reports through the view model, and then hides loading.
 */
package app.birthday2

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.update

class EditBirthdayCoroutine(
    private val viewModel: BirthdayViewModel,
    private val calendar: Calendar,
    private val title: String
) {
    suspend operator fun invoke() {
        viewModel._selectedDate.update { calendar }

        try {
            viewModel.dataManager.updateBirthday(viewModel.today, viewModel.searchText, calendar, title)
        } catch (ex: AddEditBirthdayException) {
            viewModel.showError(
                Exception(viewModel.getString(R.string.birthday_exists_error)),
                BirthdayExistsCallback
            )
        } catch (ex: Exception) {
            viewModel.handleError(ex = ex)
        } finally {
            // This class only hides loading and never shows it.
            viewModel.view?.hideLoading()
        }
    }

    // No-op callback for the duplicate-birthday error.
    object BirthdayExistsCallback: () -> Unit {
        override fun invoke() {
        }
    }
}
