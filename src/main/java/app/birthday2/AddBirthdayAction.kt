/*
 * Adds a birthday on the given date through the view model's data manager, selecting that date
 * first, turning failures into error UI, then hiding the view's loading indicator.
 */
package app.birthday2

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import java.util.Calendar

class AddBirthdayAction(
    private val viewModel:BirthdayViewModel,
    private val calendar: Calendar,
    private val dateKey: String
) {
    suspend operator fun invoke() {
        // This is set before the add runs, so the selection changes even when adding fails.
        viewModel.selectedDateFlow.value = calendar

        try {
            try {
                viewModel.dataManager.addBirthday(calendar, dateKey)
            } catch (exception: AddEditBirthdayException) {
                // An AddEditBirthdayException becomes the birthday-exists error text, and its
                // retry callback does nothing.
                viewModel.showError(exception = Exception(viewModel.getString2(R.string.birthday_exists_error)), onTryAgainClick = UnitCallback)
            } catch (exception: Exception) {
                viewModel.handleError(exception)
            }
        } finally {
            viewModel.view?.hideLoading()
        }
    }

    private object UnitCallback : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }
}
