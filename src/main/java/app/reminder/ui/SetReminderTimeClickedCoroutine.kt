/*
 * Shows the account names as a list. When one is picked, its index is stored as the reminder time
 * in a new viewModelScope coroutine.
 */
package app.reminder.ui

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel
import kotlinx.coroutines.launch

suspend fun ReminderSettingsViewModel.setReminderTimeClicked(){
    // With no attached view, nothing is fetched or shown.
    val mainView = view ?: return
    val postFixes = dataManager.getAccountNames()


    mainView.showList(
      postFixes
    ) { chosenIndex ->
       viewModelScope.launch {
           setReminderTimeIndex(chosenIndex)

       }
    }




}
