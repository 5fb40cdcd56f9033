/*
 * Restores birthdays from the backup at uri, then refreshes the view's birthdays; any exception
 * hides loading and goes to handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.net.Uri

suspend fun RestoreBirthdaysFromBackupFileCoroutine(viewModel: Main2ViewModel, uri: Uri) {
    try {
        viewModel.dataManager.restoreBirthdays(uri)
        viewModel.view?.refreshBirthdays()
    } catch (e: Exception) {
        viewModel.view?.hideLoading()
        viewModel.handleError(e)
    }
}
