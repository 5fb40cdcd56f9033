/*
 * Takes the first value from the data manager's current-region flow and passes it to the view's
 * changeRegion; does nothing when no view is set.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.first
import com.velrobex.yunocalendar.model.Region

class RegionLabelClickCoroutine(val model: Main2ViewModel) {
    suspend fun run() {
        val view = model.view ?: return

        val currentRegion: Region = model.dataManager.observeCurrentRegion().first()

        view.changeRegion(currentRegion)
    }
}
