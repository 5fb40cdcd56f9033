/*
 * Reads the default region, then hands it to the main view on the main thread.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsComposeViewModel.changeRegion() {
    val region = dataManager.getDefaultRegion()
    withContext(Dispatchers.Main) {
        // Views that are not MainView2 are skipped.
        val view = view as? MainView2
        view?.changeRegion(region)
    }
}
