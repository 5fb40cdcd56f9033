/*
 * Clears the stored user profile by saving null through the data manager.
 */
package app.base.ui

import app.calendar.datamanager.DataManager

internal suspend fun recoverUserProfile(dataManager: DataManager) {
    dataManager.saveUserProfile(null)
}
