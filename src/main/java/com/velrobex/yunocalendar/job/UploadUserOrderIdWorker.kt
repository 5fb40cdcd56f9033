/*
 * Background job for uploading the user's order id; it logs that the upload is skipped and reports
 * success.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calendar.datamanager.DataManager
import app.util2.Logger2
import javax.inject.Inject

class UploadUserOrderIdWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger2.debug("onRunJob")
        return try {

            Logger2.debug("Skipped Update User Order ID on server: Does not support Backend or User is not logged in.")
            Result.Success()

        } catch (e: Exception) {
            Logger2.error("Error updating User Order ID on server.")
            e.printStackTrace()
            // Unlike the retry policy in the other workers, an exception here gives Failure at
            // once without retrying.
            return Result.Failure()
        }
    }

    companion object
}
