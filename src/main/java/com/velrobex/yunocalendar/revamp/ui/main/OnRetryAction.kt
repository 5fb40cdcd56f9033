/*
 * Calls closeScreen on the navigator when one is set, then launches WebsiteClickCoroutine in the
 * view model's scope without waiting.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnRetryAction(private val viewModel: Main2ViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigator?.closeScreen()
        viewModel.viewModelScope.launch {
            WebsiteClickCoroutine(viewModel)
        }
    }
}
