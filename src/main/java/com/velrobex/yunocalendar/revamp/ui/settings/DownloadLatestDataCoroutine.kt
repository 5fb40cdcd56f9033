/*
 * Reloads settings through the data manager, then hides the loading indicator and shows an
 * updated-data message dialog whose callback does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2View

class DownloadLatestDataCoroutine(private val model: SettingsComposeViewModel) {
    suspend operator fun invoke() {
        // Both the success path and the catch path hide the indicator, so a failed reload does not
        // leave it showing.
        try {
            model.dataManager.reloadSettings()
            (model.view as Main2View?)?.hideLoading()
            (model.view as Main2View?)?.showMessageDialog(
                message = model.getString(R.string.calendar_data),
                alertContent = model.getString(R.string.calendar_data_is_updated),
            ) {}
        } catch (e: Exception) {
            (model.view as Main2View?)?.hideLoading()
            // Any Exception from the reload or the dialog calls is handed to reportError instead
            // of propagating.
            model.reportError(e)
        }
    }
}
