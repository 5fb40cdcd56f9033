/*
 * Reads the dark-mode state from NotificationHelper with the data manager's context and writes it
 * back through setDarkMode when invoked.
 */
package app.base.ui

import notification.NotificationHelper

class ComposeOnResumeCoroutine(val viewModel: BaseAdsComposeViewModel<*>) {


    suspend operator fun invoke() {
        val shouldEnableDarkMode = NotificationHelper.isDarkModeEnabled(viewModel.dataManager.context)
        viewModel.dataManager.setDarkMode(shouldEnableDarkMode)
    }
}
