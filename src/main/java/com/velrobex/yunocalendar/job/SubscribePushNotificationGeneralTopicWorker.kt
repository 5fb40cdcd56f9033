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
import q5.l_2
import java.util.concurrent.TimeUnit

class SubscribePushNotificationGeneralTopicWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Must be assigned before doWork runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger.debug("onRunJob")

        val installationRecord: InstallationRecord? = dataManager.getInstallationRecord()
        // A null record counts as not subscribed, so the subscription is attempted.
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
            // runAttemptCount starts at 0, so up to seven runs happen before failure.
            if (runAttemptCount > 5) {
                Result.failure()
            } else {
                Result.retry()
            }
        } else {
            // The token is refreshed only after a successful subscription.
            dataManager.refreshToken()
            Result.success()
        }
    }

    companion object {
        fun enqueue(context: Context) {
            val work = l_2.a_2(SubscribePushNotificationGeneralTopicWorker::class.java)
            val constraints = q5.b_2.a_2().apply {
                c = q5.k_2.CONNECTED
            }
            val workRequest = work
                .e(q5.b_2(constraints))
                .f(
                    1, TimeUnit.MINUTES
                )
                .d(TimeUnit.MILLISECONDS)
                .a()
            r5.k_2.c(context)
                .b(
                    "SubscribePushNotificationGeneralTopicWorker",
                    1,
                    workRequest
                )
        }
    }
}
