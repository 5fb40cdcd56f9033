/*
 * Checks the workers and helper that manage push-notification topic subscriptions, reading each
 * result from the messaging instance's subscribed topics. Workers are started directly with
 * startWork and driven by idling the main looper until their futures finish. The reminder-topic
 * work is instead enqueued as unique work under withTestWorkManager, and its constraints and
 * initial delay are marked met so it runs at once. Every test starts from no subscribed topics.
 */
package com.velrobex.yunocalendar.job

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppComponent2
import app.mainscreen.ReminderTopicSubscriber
import com.google.firebase.messaging.FirebaseMessaging
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.withTestWorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PushTopicWorkersTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val graph get() = app.generatedComponent() as AppComponent2
    /**
     * Read through a getter, so every use asks FirebaseMessaging for its current instance.
     */
    private val messaging get() = FirebaseMessaging.getInstance()

    @Before
    fun start() {
        AppStart.runInitializers()
        // The Messaging stand-in outlives tests in one JVM: start with no topics.
        messaging.subscribedTopics.forEach { messaging.unsubscribeFromTopic(it) }
    }

    @Test
    fun appSetupSubscribesToTheGeneralTopic() {
        val worker = TestListenableWorkerBuilder<AppSetupWorker>(app).setWorkerFactory(graph.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.runToEnd())
        assertTrue(messaging.subscribedTopics.contains("general-android-production"))
    }

    @Test
    fun theGeneralTopicWorkerSubscribesANewInstallation() {
        runBlocking {
            // The user is signed out, with an installation record that has accepted the terms.
            graph.dataManager.get().saveUserProfile(null)
            graph.dataManager.get().saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true))
        }
        val worker = TestListenableWorkerBuilder<SubscribePushNotificationGeneralTopicWorker>(app).setWorkerFactory(graph.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.runToEnd())
        assertTrue(messaging.subscribedTopics.contains("general-android-production"))
    }

    @Test
    fun aNewReminderTimeMovesTheReminderTopic() = withTestWorkManager(app, graph.workerFactory) {
        // As the main screen's subscribeReminderNotification does, for reminders at 8 and then at 9.
        ReminderTopicSubscriber.subscribeReminderTopic(8, app)
        runReminderTopicWork()
        ReminderTopicSubscriber.subscribeReminderTopic(9, app)
        runReminderTopicWork()
        // This is the whole hours of the current UTC offset, truncated by integer division. In a
        // UTC+1 zone it is 1, so the only reminder topic allowed is reminder-android-2.
        val offset = TimeZone.getDefault().getOffset(Date().time) / (60 * 60 * 1000)
        assertEquals(listOf("reminder-android-${offset + 9 - 8}"), messaging.subscribedTopics.filter { it.startsWith("reminder-android-") })
    }

    /** Runs the enqueued reminder-topic request now (delay and network met) and waits for it. */
    private fun runReminderTopicWork() {
        val workManager = WorkManager.getInstance(app)
        val name = "SubscribePushNotificationReminderTopicWorker"
        // single fails if there is no unfinished request under the unique name, or more than one.
        val id = workManager.getWorkInfosForUniqueWork(name).get().single { !it.state.isFinished }.id
        WorkManagerTestInitHelper.getTestDriver(app)!!.apply {
            setAllConstraintsMet(id)
            setInitialDelayMet(id)
        }
        var state = workManager.getWorkInfoById(id).get()!!.state
        // Polls at most 100 times, 50 ms apart, which is about five seconds; once the work has
        // finished, the remaining rounds do nothing.
        repeat(100) {
            if (!state.isFinished) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                state = workManager.getWorkInfoById(id).get()!!.state
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }

    /** The subscription's completion is delivered on the main looper, so it is idled while the worker runs. */
    private fun ListenableWorker.runToEnd(): ListenableWorker.Result {
        val result = startWork()
        // Waits at most about four seconds, in 200 rounds of 20 ms; get() then blocks if the
        // future is still pending.
        repeat(200) {
            if (!result.isDone) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        return result.get()
    }
}
