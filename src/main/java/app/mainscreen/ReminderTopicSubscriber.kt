/*
 * Schedules a background job that moves the reminder push subscription when the computed topic
 * name differs from the one stored in preferences. The name is built from the time zone's current
 * UTC offset in whole hours, plus the country code, minus 8. The worker receives both the new and
 * the previous topic names.
 */
package app.mainscreen

import android.content.Context
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker
import app.util2.Logger2
import prefs.PreferenceStore
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object ReminderTopicSubscriber {
    @JvmStatic
    fun subscribeReminderTopic(countryCode: Int, context: Context) {
        val prevTopic = PreferenceStore.getString(context, "LastSubscribedReminderFcmTopicNameData")
        val tz = TimeZone.getDefault()
        val now = Date()
        // Integer division truncates toward zero, so +5:30 gives 5 and -3:30 gives -3. For
        // example, offset 1 with countryCode 10 gives reminder-android-3.
        val offsetFromUtc = tz.getOffset(now.time) / (60 * 60 * 1000)
        val topicName = "reminder-android-" + (offsetFromUtc + countryCode - 8)
        Logger2.log("reminder notification topic: $topicName")
        // Schedules work when no topic is stored or the stored one differs ignoring case. An equal
        // name schedules nothing.
        if (TextUtils.isEmpty(prevTopic) || !TextUtils.isEmpty(prevTopic) && !topicName.equals(prevTopic, true)) {
            val map = HashMap<String, Any?>()
            map["topic"] = topicName
            map["prev_topic"] = prevTopic
            val requestBuilder = OneTimeWorkRequest.Builder(SubscribePushNotificationReminderTopicWorker::class.java)
            val inputData = Data(map)
            Data.toByteArrayInternal(inputData)
            val requestWithData = requestBuilder.setInputData(inputData)
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            // Waits one minute and needs a network connection. Retries back off linearly from the
            // minimum backoff.
            val oneTimeWorkRequest = requestWithData
                .setConstraints(constraintsBuilder.build())
                .setInitialDelay(1L, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build()
            // KEEP leaves any pending or running job with this name in place and drops the new
            // request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("SubscribePushNotificationReminderTopicWorker", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
        }
    }
}
