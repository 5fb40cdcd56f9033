/*
 * Runs the profile-download and settings-upload workers against the backend rule through the app's
 * own worker factory. The first test registers a user, overwrites the stored profile, and checks
 * that the download restores the server's email and name. The second checks that the
 * backup-required flag is cleared both when signed out and when signed in, and that a signed-in
 * upload reaches the server.
 */
package com.velrobex.yunocalendar.job

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.AppComponent2
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The account workers keep the signed-in user's profile and settings in step with the server. */
@RunWith(RobolectricTestRunner::class)
class AccountWorkersTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Custom getters re-read the application and its component on each use instead of holding one
     * instance in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = (app.generatedComponent() as AppComponent2).dataManager.get()

    /**
     * reified lets the builder be typed by W. The worker is cast to CoroutineWorker and its
     * suspending doWork is run to completion in runBlocking, so any W that is not a
     * CoroutineWorker fails with a cast error.
     */
    private inline fun <reified W : ListenableWorker> run(): ListenableWorker.Result = runBlocking {
        (TestListenableWorkerBuilder<W>(app).setWorkerFactory((app.generatedComponent() as AppComponent2).workerFactory).build() as androidx.work.CoroutineWorker).doWork()
    }

    @Test
    fun theProfileDownloadReplacesAStaleStoredProfile() = runBlocking {
        dataManager.registerWithEmail("claire@example.fr", "Secret123")
        val fresh = dataManager.getUserProfile()!!
        dataManager.saveUserProfile(fresh.copy(name = "Stale name", email = "stale@example.fr"))

        assertEquals(ListenableWorker.Result.success(), run<CheckAndDownloadUserProfileWorker>())
        assertEquals("claire@example.fr", dataManager.getUserProfile()!!.email)
        assertEquals(fresh.name, dataManager.getUserProfile()!!.name)
    }

    @Test
    fun changedSettingsAreUploadedOnceWhileSignedIn() = runBlocking {
        // Signed out, the request is dropped.
        dataManager.saveUserProfile(null)
        dataManager.setIsBackupAccountSettingsRequired(true)
        assertEquals(ListenableWorker.Result.success(), run<CheckAndUploadAccountSettingsWorker>())
        assertFalse(dataManager.isBackupAccountSettingsRequired())

        dataManager.registerWithEmail("denis@example.fr", "Secret123")
        dataManager.saveAccountSettings(AccountSettings().apply { calendarFirstDayOfWeek = Calendar.SUNDAY })
        dataManager.setIsBackupAccountSettingsRequired(true)
        assertEquals(ListenableWorker.Result.success(), run<CheckAndUploadAccountSettingsWorker>())
        assertFalse(dataManager.isBackupAccountSettingsRequired())
        // The settings are read back from the server, so SUNDAY here shows that the upload
        // happened.
        assertEquals(Calendar.SUNDAY, dataManager.fetchAccountSettings().data!!.calendarFirstDayOfWeek)
        dataManager.saveAccountSettings(AccountSettings().apply { calendarFirstDayOfWeek = Calendar.MONDAY })
    }
}
