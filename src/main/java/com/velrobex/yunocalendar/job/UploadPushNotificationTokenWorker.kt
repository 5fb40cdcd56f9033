/*
 * Background job for uploading the push-notification token; its work body only logs a skip and
 * reports success, with retries on exceptions until runAttemptCount passes 3. The companion's
 * enqueue schedules a single run that waits for a network connection, under a fixed unique work
 * name.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.calendar.datamanager.DataManager
import app.util2.Logger2
import javax.inject.Inject

class UploadPushNotificationTokenWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger2.debug("onRunJob")
        return try {

            Logger2.debug("Skipped Update Push Notification Token on server: Does not support Backend or User is not logged in.")
            Result.Success()

        } catch (e: Exception) {
            Logger2.error("Error updating Push Notification Token on server.")
            e.printStackTrace()
            if (runAttemptCount > 3) {
                Result.Failure()
            } else {
                Result.Retry()
            }
        }
    }

    companion object {

        /**
         * @see UploadPushNotificationTokenWorker
         */
        fun enqueue(context: Context){
            // CONNECTED accepts any working network, and the request stays queued until one is
            // available.
            val constraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(UploadPushNotificationTokenWorker::class.java)
                .setConstraints(constraint)
                .build()
            // APPEND_OR_REPLACE puts the new request after pending work with the same name. If
            // that earlier work failed or was cancelled, the new request replaces it. Repeated
            // enqueue calls therefore run one after another.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "UploadPushNotificationTokenWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request
                )
        }
    }
}
