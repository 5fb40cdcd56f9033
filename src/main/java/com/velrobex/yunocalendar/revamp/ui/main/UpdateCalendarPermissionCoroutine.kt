/*
 * Stores the given permission result as the notification-enabled setting through dataManager.
 */
package com.velrobex.yunocalendar.revamp.ui.main

internal suspend fun Main2ViewModel.updateCalendarPermission(isGiven: Boolean) {
    dataManager.setNotificationEnabled(isGiven)
}
