/*
 * Checks for a newer calendar data version and, when one is reported, runs the data manager's
 * existence check for it. An empty version string means nothing new and succeeds, and an exception
 * from the check fails the work without retry.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.calendar.datamanager.DataManager
import app.util2.Logger2 as Logger

class CheckCalendarDataVersionWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger.debug("onRunJob")

        // Called outside the try, so an exception here is not caught by this method.
        val version = dataManager.fetchCalendarDataVersion(true)

        if (version.length <= 0) {
            Logger.debug("No new calendar data version found.")
            return Result.success()
        }

        return try {
            dataManager.checkCalendarDataVersionExistence()
            Result.success()
        } catch (exception: Exception) {
            Logger.error("Failed to check calendar data version $version existence.")
            exception.printStackTrace()
            Result.failure()
        }
    }

    companion object
}
