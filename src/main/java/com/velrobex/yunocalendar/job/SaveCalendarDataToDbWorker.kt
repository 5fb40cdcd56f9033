/*
 * Saves one year's calendar data through the repository, and any exception fails the work without
 * retry.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import calendar.data.repo.CalendarDataRepo
import java.util.Calendar

class SaveCalendarDataToDbWorker(
    context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    lateinit var calendarDataRepo: CalendarDataRepo

    override suspend fun doWork(): Result {

        val data = workerParams.inputData

        val calendar = Calendar.getInstance()
        // Without a KEY_YEAR int in the input, the device's current year in its default time zone
        // is used.
        val inputYear = data.getInt(KEY_YEAR, calendar.get(Calendar.YEAR))

        return try {
            calendarDataRepo.saveCalendarData(inputYear)
            Result.success()
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure()
        }
    }

    companion object {
        /**
         * Callers put the year as an int under this key in the request's input data.
         */
        const val KEY_YEAR = "KEY_YEAR"
    }
}
