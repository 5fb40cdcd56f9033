/*
 * Calls openRegionPicker on the navigator when one is set, then launches SettingsClickCoroutine in
 * the view model's scope without waiting.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnRefreshAction(private val viewModel: Main2ViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigator?.openRegionPicker()
        viewModel.viewModelScope.launch {
            SettingsClickCoroutine(viewModel)
        }
    }
}
