/*
 * Sets the view model's loading flag to true and performs no loading itself.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.update

class LoadDataCoroutine(
    private val viewModel: Main2ViewModel
) {

    suspend operator fun invoke() {
        viewModel.loadingState.update { true }
    }
}
