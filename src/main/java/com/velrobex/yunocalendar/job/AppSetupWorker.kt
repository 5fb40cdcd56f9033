/*
 * Subscribes the device to the general push topic in the background and turns the outcome into a
 * WorkManager result. doWork suspends on a continuation that is handed to
 * TopicSubscriptionListener along with the topic name, and resumes with a Boolean. True gives
 * success and false asks WorkManager to retry.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import app.calendar.datamanager.DataManager
import kotlin.coroutines.suspendCoroutine
import app.util2.Logger2 as Logger
import push.TopicSubscriptionListener

class AppSetupWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger.debug("onRunJob")

        // Subscribe to the general topic and wait for the outcome.
        val result = suspendCoroutine<Boolean> { continuation ->
            FirebaseMessaging.getInstance().subscribeToTopic("general-android-production")
                .addOnCompleteListener(
                    TopicSubscriptionListener(
                        context,
                        "general-android-production",
                        continuation
                    )
                )
        }
        return if (result) {
            Result.success()
        } else {
            // runAttemptCount is not consulted here, so every false outcome reschedules the work
            // under the request's backoff.
            Result.retry()
        }
    }

    companion object
}
