/*
 * Runs as a background job that moves the device's push-notification subscription from one topic
 * to another. It reads "topic" and "prev_topic" from the work input, leaves the previous topic
 * first, then joins the new one. Each step suspends the coroutine until the listener it hands the
 * task to resumes it. A successful join stores the topic in preferences under a fixed key. A
 * failed join is retried until runAttemptCount passes 5, then reported as failure.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import app.calendar.datamanager.DataManager
import app.util2.Logger2
import prefs.PreferenceStore
import topicsubscription.TopicSubscribeListener
import topicsubscription.TopicUnsubscribeListener
import kotlin.coroutines.suspendCoroutine

class SubscribePushNotificationReminderTopicWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    lateinit var dataManager: DataManager

    override suspend fun doWork(): Result {
        Logger2.debug("onRunJob")

        // A missing key falls back to an empty string, while a present key can still give null
        // from getString; the isNullOrBlank checks below treat both as no topic.
        val topic = if (inputData.keyValueMap.containsKey("topic")) {
            inputData.getString("topic")
        } else {
            ""
        }

        val previousTopic = if (inputData.keyValueMap.containsKey("prev_topic")) {
            inputData.getString("prev_topic")
        } else {
            ""
        }

        //We unsubscribe from previous topic
        if (!previousTopic.isNullOrBlank()) {
            // The worker waits for the unsubscribe to complete, but its outcome does not change
            // the result; the subscribe step runs either way.
            suspendCoroutine<Unit> { continuation ->
                FirebaseMessaging.getInstance().unsubscribeFromTopic(previousTopic)
                    .addOnCompleteListener(TopicUnsubscribeListener(continuation))
            }
        }

        // Nothing to subscribe to without a topic
        if (topic.isNullOrBlank()) return Result.Success()

        // The listener gets the context and topic as well as the continuation, and the Boolean it
        // resumes with picks the branch below.
        val subscribeSuccessful = suspendCoroutine<Boolean> { continuation ->
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(TopicSubscribeListener(context, topic, continuation))
        }

        return when {
            subscribeSuccessful -> {
                // Remembered as the topic to leave when the reminder time changes (ReminderTopicSubscriber).
                PreferenceStore.put(context, "LastSubscribedReminderFcmTopicNameData", topic)
                Result.Success()
            }

            // runAttemptCount starts at 0, so a failed subscribe gives Failure from count 6 onward
            // and Retry at counts 0 to 5.
            runAttemptCount > 5 -> {
                Result.Failure()
            }

            else -> {
                Result.Retry()
            }
        }
    }

    companion object
}
