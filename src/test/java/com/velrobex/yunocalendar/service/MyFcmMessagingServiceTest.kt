/*
 * Tests MyFcmMessagingService by calling it directly: each test hands the service one message or
 * one new token, then checks what the app left behind, whether that is WorkManager state, a posted
 * notification, or a stored preference plus queued unique work.
 */
package com.velrobex.yunocalendar.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent2
import com.google.firebase.messaging.RemoteMessage
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.job.CheckReminderWorker
import com.velrobex.yunocalendar.testing.AppStart
import com.velrobex.yunocalendar.testing.withTestWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class MyFcmMessagingServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: MyFcmMessagingService

    @Before
    fun start() {
        AppStart.runInitializers()
        // The initializers run first, so the app's startup work is done before Robolectric creates
        // the service and calls its onCreate.
        service = Robolectric.buildService(MyFcmMessagingService::class.java).create().get()
    }

    @Test
    fun aReminderMessageRunsTheReminderCheck() = withTestWorkManager(app, ((app as MyApplication).generatedComponent() as AppComponent2).workerFactory) {
        service.onMessageReceived(RemoteMessage(mapOf("reminder" to "true"), null))
        // WorkManager, with the app's worker factory, runs the check in the background.
        var states = emptyList<WorkInfo.State>()
        // The loop polls up to 50 times, sleeping 100 ms after each miss, which allows about five
        // seconds. An empty list or a list with two entries keeps it polling, and once the list is
        // exactly [SUCCEEDED] the remaining rounds only re-read it.
        repeat(50) {
            states = WorkManager.getInstance(app).getWorkInfosByTag(CheckReminderWorker::class.java.name).get().map { it.state }
            if (states != listOf(WorkInfo.State.SUCCEEDED)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        }
        // This passes only if exactly one piece of work is tagged with the worker's class name and
        // it succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states)
    }

    @Test
    fun anOtherMessageBecomesANotification() {
        // The data has no "reminder" key, so this message takes the notification path instead of
        // the reminder check.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New holidays", "body" to "The 2026 list is out"), null))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // The notification is matched by its title extra, so other notifications already posted do
        // not break the check.
        assertTrue(shown.any { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "New holidays" })
    }

    @Test
    fun aNewTokenIsStoredAndItsUploadQueued() {
        service.onNewToken("token-1")
        assertEquals("token-1", PreferenceStore.getString(app, "fcmTokenKey"))
        // The token upload is unique work, so exactly one entry under that name is expected.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("UploadPushNotificationTokenWorker").get().size)
    }
}
