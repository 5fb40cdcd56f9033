/*
 * Callback that launches ContinuePressedCoroutine in the view model's scope and returns without
 * waiting for it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchViewModelScopeAction(private val viewModel: Main2ViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ContinuePressedCoroutine(viewModel)
        }
    }
}
