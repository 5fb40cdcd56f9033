/*
 * Uploads the local account settings only while a backup flag is set, and clears the flag once the
 * server response has no error. Without a signed-in user the flag is cleared and the work
 * succeeds, which drops the pending upload. Thrown exceptions are retried up to a cap.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.calendar.datamanager.DataManager
import app.util2.Logger2 as Logger

class CheckAndUploadAccountSettingsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger.debug("onRunJob")

        // Without the backup flag, nothing is uploaded and the work succeeds.
        if (!dataManager.isBackupAccountSettingsRequired()) {
            Logger.debug("Skipping storeAccountSettings(). Backup Account Settings is NOT required.")
            return Result.success()
        }

        if (dataManager.getUserProfile() == null) {
            dataManager.setIsBackupAccountSettingsRequired(false)
            Logger.debug("Skipping storeAccountSettings(). User is not logged in.")
            return Result.success()
        }

        return try {
            val accountSettings: AccountSettings = dataManager.getAccountSettings()
            val response = dataManager.updateAccountSettings(
                accountSettings = accountSettings
            )
            // An error response leaves the flag set yet still returns success, so only a later run
            // of this worker tries the upload again.
            if (!response.hasError()) {
                dataManager.setIsBackupAccountSettingsRequired(false)
            }
            Logger.debug("Done storeAccountSettings().")
            Result.success()
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Counting from 0, runs with counts 0 to 5 retry, so the seventh failing run ends the
            // work.
            if (runAttemptCount > 5) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object
}
