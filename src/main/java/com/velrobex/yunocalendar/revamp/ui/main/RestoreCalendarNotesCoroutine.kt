/*
 * Downloads the file at uri through the data manager, then refreshes calendar notes; failures hide
 * loading and reach handleError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.net.Uri

suspend fun RestoreCalendarNotesCoroutine(viewModel: Main2ViewModel, uri: Uri) {
    try {
        viewModel.dataManager.downloadFile(uri)
        viewModel.view?.refreshCalendarNotes()
    } catch (e: Exception) {
        viewModel.view?.hideLoading()
        viewModel.handleError(e)
    }
}
