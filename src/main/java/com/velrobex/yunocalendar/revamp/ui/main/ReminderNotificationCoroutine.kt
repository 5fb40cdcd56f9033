/*
 * Reads the context and the reminder preferences returned by fetchCurrentUser from dataManager. It
 * then subscribes the reminder topic for the stored reminder time.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import app.mainscreen.ReminderTopicSubscriber

internal suspend fun Main2ViewModel.subscribeReminderNotification() {
    val res =  dataManager.getContext()
    val reminderPrefs: ReminderSettingsPreferences = dataManager.fetchCurrentUser()
    ReminderTopicSubscriber.subscribeReminderTopic(reminderPrefs.reminderTime, res)
}
