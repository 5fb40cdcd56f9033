package com.velrobex.yunocalendar.revamp.ui.changepassword

import android.os.Looper
import app.databinding.ChangePasswordBinding
import backend.BackendServer
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
        System.setProperty("yunocalendar.api.baseUrl", server.baseUrl)
        AppStart.runInitializers()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("yunocalendar.api.baseUrl")
    }

    @Test
    fun theSignedInAccountChangesItsPasswordWithTheOldOne() {
        val dataManager = ((RuntimeEnvironment.getApplication() as MyApplication).generatedComponent() as app.di.AppComponent2).dataManager.get()
        assertNotNull(runBlocking { dataManager.registerWithEmail("paul@example.fr", "Old12345") }.data)

        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val form = activity.binding as ChangePasswordBinding
        form.currentPasswordInput.setText("Old12345")
        form.newPasswordInput.setText("New12345")
        form.confirmPasswordInput.setText("New12345")
        form.submitButton.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull(ShadowDialog.getLatestDialog())
        assertNotNull(runBlocking { dataManager.loginWithEmail("paul@example.fr", "New12345") }.data)
        assertNull(runBlocking { dataManager.loginWithEmail("paul@example.fr", "Old12345") }.data)
    }
}
