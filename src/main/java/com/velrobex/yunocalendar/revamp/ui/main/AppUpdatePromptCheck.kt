/*
 * Decides whether to offer an app update: never on first launch, otherwise by asking the
 * version-check utility.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.CheckLatestVersionUtil

class AppUpdatePromptCheck(
    private val viewModel: Main2ViewModel
) {
    suspend operator fun invoke(): Boolean {
        if (viewModel.isFirstLaunch) return false
        return CheckLatestVersionUtil.isAppUpdateAvailable(viewModel.dataManager.context)
    }
}
