/*
 * Reads whether dark mode is enabled through NotificationHelper with the data manager's context,
 * then stores that result via setDarkMode.
 */
package app.base.ui

import notification.NotificationHelper

class BaseIapAdsOnResumeCoroutine(val viewModel: BaseIapAdsViewModel2<*>) {


    suspend operator fun invoke() {
        val shouldEnableDarkMode =
            NotificationHelper.isDarkModeEnabled(viewModel.dataManager.context)
        viewModel.dataManager.setDarkMode(shouldEnableDarkMode)
    }
}
