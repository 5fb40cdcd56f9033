package app.mainscreen

import android.content.Context
import android.text.TextUtils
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
        // Whole hours from UTC at this moment, daylight saving included. Integer division drops
        // part-hours, so UTC+5:30 gives 5 and UTC-3:30 gives -3.
        val offsetFromUtc = tz.getOffset(now.time) / (60 * 60 * 1000)
        // With an offset of 8 and country code 3, the topic is reminder-android-3.
        val topicName = "reminder-android-" + (offsetFromUtc + countryCode - 8)
        Logger2.log("reminder notification topic: $topicName")
        if (TextUtils.isEmpty(prevTopic) || !TextUtils.isEmpty(prevTopic) && !lx.l_2.G(topicName, prevTopic, true)) {
            val map = HashMap<String, Any?>()
            map["topic"] = topicName
            // The stored previous topic goes along with the new one and may be empty.
            map["prev_topic"] = prevTopic
            val requestBuilder = q5.l_2.a_2(SubscribePushNotificationReminderTopicWorker::class.java)
            val inputData = androidx.work.b_2(map)
            androidx.work.b_2.c(inputData)
            val requestWithData = requestBuilder.g(inputData)
            val constraintsBuilder = q5.b_2.a_2()
            constraintsBuilder.c = q5.k_2.CONNECTED
            val oneTimeWorkRequest = requestWithData
                .e(q5.b_2(constraintsBuilder))
                .f(1L, TimeUnit.MINUTES)
                .d(TimeUnit.MILLISECONDS)
                .a()
            r5.k_2.c(context)
                .b("SubscribePushNotificationReminderTopicWorker", 1, oneTimeWorkRequest)
        }
    }
}
