/*
 * Background job for syncing notes and birthdays from the cloud; its body only logs that the
 * download is skipped and reports success.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calendar.datamanager.DataManager
import app.util2.Logger2
import javax.inject.Inject

class SyncCalendarNotesAndBirthdayWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger2.debug("onRunJob")
        return try {

            Logger2.debug("downloadUserAccountNotesAndBirthdayFromCloudThenMerge() skipped: Backend not supported or user is not logged in.")
            Result.Success()

        } catch (e: Exception) {
            Logger2.error("Error in downloadUserAccountNotesAndBirthdayFromCloudThenMerge()")
            e.printStackTrace()
            // For an exception, Retry is returned while runAttemptCount is 0 to 10, and Failure
            // from count 11 on.
            if (runAttemptCount > 10) {
                Result.Failure()
            } else {
                Result.Retry()
            }
        }
    }

    companion object
}
