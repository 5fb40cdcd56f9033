/*
 * Shows the rating dialog once the app's first open lies more than ten days back.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.concurrent.TimeUnit

suspend fun ShowAppRatingDialogCoroutine(viewModel: Main2ViewModel) {
    val installationRecord = viewModel.dataManager.getInstallationRecord()
    // With no installation record there is no dialog, and a gap of exactly ten days shows none
    // either.
    if (installationRecord != null
        && System.currentTimeMillis() - installationRecord.firstOpenDate > TimeUnit.DAYS.toMillis(10)
    ) {
        viewModel.view?.showRatingDialog()
    }
}
