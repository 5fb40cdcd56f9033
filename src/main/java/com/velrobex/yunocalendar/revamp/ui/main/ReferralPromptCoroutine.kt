/*
 * Fetches raw settings through the data manager and hides loading. On non-null data it shows the
 * empty state, clears the referral-prompt flag, records the sync time in epoch milliseconds and
 * logs the referral press. Null data shows a generic error, and any exception goes to the view
 * model's showError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.francecalendar.R
import kotlinx.coroutines.flow.update

internal class ReferralPromptCoroutine constructor(
    private val viewModel: Main2ViewModel,
) {
    suspend operator fun invoke() {
        try {
            viewModel.let { viewModel ->
                val response = viewModel.dataManager.getRawSettings()

                // Loading is hidden before branching, and again in the catch, so it is cleared
                // whether the fetch returns or throws.
                viewModel.view?.hideLoading()

                if (response.data != null) {
                    viewModel.view?.showEmptyState()
                    viewModel.homePageState.update {
                        viewModel.homePageState.value.copy(shouldShowReferralPrompt = false)
                    }
                    viewModel.dataManager.setLastSyncTime(System.currentTimeMillis())
                    viewModel.view?.logEvent(
                        "Button Press",
                        "Home Referral Pressed",
                    )
                } else {
                    viewModel.view?.showErrorMessage(R.string.error_occurred)
                }
            }
        } catch (ex: Exception) {
            viewModel.view?.hideLoading()
            viewModel.showError(ex)
        }
    }
}
