/*
 * Prepares the date picker for a birthday. It takes the birthday's next occurrence, replaces a
 * year that falls outside the range read from qo0.m, and opens the picker on the main thread.
 */
package app.birthday2

import com.google.android.gms.internal.ads.qo0
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BirthdayClickCoroutine(
    private val birthday: Birthday,
    private val viewModel: BirthdayViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.view?.showLoading()

        val date = nextOccurrence(birthday)
        val yearRange = qo0.m(viewModel.dataManager.getContext())
        // Any year outside the two bounds becomes the upper bound, even one below the lower bound.
        // With bounds 1900 and 2100, both 2150 and 1850 give 2100.
        val validYear = if (date.year < yearRange[0] || date.year > yearRange[1]) {
            yearRange[1]
        } else {
            date.year
        }
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, validYear)
        // Calendar months are zero-based, so monthValue 3 is stored as 2 and is read back with +1
        // below.
        calendar.set(Calendar.MONTH, date.monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)

        launch(Dispatchers.Main) {
            viewModel.view?.showDatePicker(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
            )

            viewModel.view?.hideLoading()
        }
    }
}
