/*
 * Persists the given region through the data manager, suspending until saveRegion returns.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.Region

class RegionChangedCoroutine constructor(
    private val viewModel: Main2ViewModel,
    private val region: Region,
) {
    suspend operator fun invoke() {
        viewModel.dataManager.saveRegion(region = region)
    }
}
