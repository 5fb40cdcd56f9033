package com.velrobex.yunocalendar.revamp.ui.main

import androidx.transition.i0_2
import com.velrobex.yunocalendar.model.Region

class RegionLabelClickCoroutine(val model: Main2ViewModel) {
    suspend fun run() {
        // Returns without reading the region while no view is attached.
        val view = model.view ?: return

        val currentRegion: Region = i0_2.v(model.dataManager.observeCurrentRegion())

        view.changeRegion(currentRegion)
    }
}
