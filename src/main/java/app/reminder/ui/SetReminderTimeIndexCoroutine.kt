/*
 * Saves the reminder time index. Then, if a view is attached, it reloads the current user and
 * selects the page for the stored reminderTime.
 */
package app.reminder.ui

import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsViewModel

suspend fun ReminderSettingsViewModel.setReminderTimeIndex(index:Int){

  dataManager.updateReminderTime(index)
  val mainView =view
  if (mainView != null) {
        val pref =  dataManager.fetchCurrentUser()
          mainView.selectPage(pref.reminderTime)

  }
}
