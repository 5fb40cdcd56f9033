/*
 * Runs a birthdays backup to a Uri through the view model's data manager and tells the view on
 * success.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class BackupBirthdaysSuspendLambda(
    final val viewModel: Main2ViewModel,
    final val uri: Uri
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.dataManager.backupBirthdays(uri)
            // Skipped when no view is attached, or when the backup throws.
            viewModel.view?.onBirthdaysBackedUp()
        } catch (e2: Exception) {
            app.util2.Logger2.error("Backup Error: " + e2)
            viewModel.handleError(e2)
        }
    }

}
