/*
 * Saves to the given Uri through dataManager and then shows help; any exception is logged and
 * passed to showError instead.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.net.Uri
import app.util2.Logger2

internal suspend fun Main2ViewModel.createCalendarBackup(file: Uri) {
    try {
        dataManager.saveFileTo(file)
        view?.showHelp()
    } catch (e: Exception) {
        Logger2.error("Backup Error: $e")
        showError(e)
    }
}
