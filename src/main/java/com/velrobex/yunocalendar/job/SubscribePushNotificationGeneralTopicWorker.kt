/*
 * Subscribes the device to the general push topic as unique, network-bound work, then refreshes
 * the token through the data manager. doWork skips this when the installation record already marks
 * the topic as subscribed. Otherwise it suspends on a continuation handed to
 * TopicSubscriptionListener until it gets the Boolean outcome. enqueue builds the delayed request
 * and sets its backoff.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.velrobex.yunocalendar.model.InstallationRecord
import app.calendar.datamanager.DataManager
import kotlin.coroutines.suspendCoroutine
import app.util2.Logger2 as Logger
import push.TopicSubscriptionListener
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

class SubscribePushNotificationGeneralTopicWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger.debug("onRunJob")

        val installationRecord: InstallationRecord? = dataManager.getInstallationRecord()
        // A null record counts as not yet subscribed and goes on to subscribe.
        if (installationRecord != null && installationRecord.hasSubscribedToGeneralTopic) {
            return Result.success()
        }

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

        return if (!result) {
            // Counting from 0, counts 0 to 5 retry, so the seventh false outcome fails the work.
            if (runAttemptCount > 5) {
                Result.failure()
            } else {
                Result.retry()
            }
        } else {
            // Runs only after a successful subscription, and an exception here is not caught by
            // this method.
            dataManager.refreshToken()
            Result.success()
        }
    }

    companion object {
        fun enqueue(context: Context) {
            val work = OneTimeWorkRequest.Builder(SubscribePushNotificationGeneralTopicWorker::class.java)
            val constraints = Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.CONNECTED)
            }
            // Linear backoff with the 10-second minimum spaces the retries at about 10 s, 20 s, 30
            // s and so on.
            val workRequest = work
                .setConstraints(constraints.build())
                .setInitialDelay(
                    1, TimeUnit.MINUTES
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build()
            // KEEP ignores this request while unfinished work with the same name exists, so
            // repeated calls do not stack.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "SubscribePushNotificationGeneralTopicWorker",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }
}
