package com.velrobex.yunocalendar.job

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.AppComponent2
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.UpdateUserProfileRequest
import com.velrobex.yunocalendar.testing.BackendRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountWorkersTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val graph get() = app.generatedComponent() as AppComponent2

    @Test
    fun theProfileIsDownloadedIntoTheStore() = runBlocking {
        val dataManager = graph.dataManager.get()
        assertNotNull(dataManager.registerWithEmail("noe@example.fr", "Secret123").data)
        // The name changes on the server, as from another device.
        graph.remoteCalendarApi.get().updateUserProfile(UpdateUserProfileRequest(UpdateUserProfile().apply { name = "Noé Martin" }))

        val worker = TestListenableWorkerBuilder<CheckAndDownloadUserProfileWorker>(app).setWorkerFactory(graph.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("Noé Martin", graph.userProfileDataStore.get().data.first()?.name)
    }

    @Test
    fun changedSettingsAreUploaded() = runBlocking {
        val dataManager = graph.dataManager.get()
        assertNotNull(dataManager.registerWithEmail("ines@example.fr", "Secret123").data)
        // A settings change, flagged for backup as the settings screen does.
        graph.accountSettingsDataSource.get().setCalendarFirstDayOfWeek(3)
        dataManager.setIsBackupAccountSettingsRequired(true)

        val worker = TestListenableWorkerBuilder<CheckAndUploadAccountSettingsWorker>(app).setWorkerFactory(graph.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val onServer = graph.remoteCalendarApi.get().getAccountSettings(GetAccountSettingsRequest("fr")).data
        assertEquals(3, onServer?.calendarFirstDayOfWeek)
    }
}
