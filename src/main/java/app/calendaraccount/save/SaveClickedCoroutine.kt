/*
 * Persists the calendar account choices held by the account view model. run walks the current
 * selections and collects every unselected account. It deletes those through the data manager on
 * the IO dispatcher, then saves the full selection list, and finally turns the view's loading
 * state off. launchSaveClicked starts this in the view model's scope.
 */
package app.calendaraccount.save

import app.calendar.datamanager.DataManager
import com.google.android.gms.internal.ads.dg0
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.yunocalendar.revamp.ui.calendaraccount.CalendarAccountViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveClickedCoroutine internal constructor(private val viewModel: CalendarAccountViewModel) {
    suspend fun run() {
        try {
            val accountsToDelete = ArrayList<NcCalendarAccount>()
            // When the selections hold no value, nothing is deleted or saved and loading is left
            // as it was.
            viewModel.accountSelections.value?.let { accountSelections ->
                val size = accountSelections.size
                var index = 0
                while (index < size) {
                    // Accounts that are not selected are collected for deletion
                    if (!accountSelections[index].isSelected) {
                        accountsToDelete.add(accountSelections[index])
                    }
                    index++
                }
                // Each withContext suspends until its call returns, so deletion always finishes
                // before saving starts.
                withContext(Dispatchers.IO) {
                    (viewModel.dataManager as DataManager).deleteCalendarAccounts(accountsToDelete)
                }
                // The whole list, with both selected and unselected entries, goes to the save
                // call.
                withContext(Dispatchers.IO) {
                    (viewModel.dataManager as DataManager).saveCalendarAccounts(accountSelections)
                }
                viewModel.view?.setLoading(false)
            }
        } catch (e: NullPointerException) {
            // Only NullPointerException is caught here, and any other exception leaves run and
            // reaches the launching coroutine.
            e.printStackTrace()
            dg0.i(e)
        }
    }
}

/** Runs the save in [viewModel]'s scope; the dialog's save button calls it. */
fun launchSaveClicked(viewModel: CalendarAccountViewModel) =
    viewModel.viewModelScope.launch { SaveClickedCoroutine(viewModel).run() }
