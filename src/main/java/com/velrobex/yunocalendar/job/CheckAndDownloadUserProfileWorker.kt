/*
 * Refreshes the signed-in user's settings in the background after three ordered guards. A missing
 * user profile or a false processResult() ends in success without work, and disabled sync ends in
 * failure without retry.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.calendar.datamanager.DataManager
import app.util2.Logger2 as Logger

class CheckAndDownloadUserProfileWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Must be assigned before doWork runs, since reading an unset lateinit property throws.
     */
    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger.debug("onRunJob")

        if (dataManager.getUserProfile() == null) {
            Logger.debug("Skipping getUserProfile(). User is not logged in.")
            return Result.success()
        }

        if (!dataManager.processResult()) {
            Logger.debug("Skipping getUserProfile(). Cache is not expired.")
            return Result.success()
        }

        if (!dataManager.isSyncEnabled()) {
            return Result.failure()
        }

        return try {
            dataManager.getRawSettings()
            Logger.debug("Done getUserProfile")
            Result.success()
        } catch (exception: Exception) {
            exception.printStackTrace()
            // runAttemptCount is 0 on the first run, so runs with counts 0 to 3 retry and the
            // fifth failing run ends the work.
            if (runAttemptCount > 3) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object
}
