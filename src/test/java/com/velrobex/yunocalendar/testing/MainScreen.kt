package com.velrobex.yunocalendar.testing

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.util.LocaleUtils
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Onboarding done: the splash screen, started with [launch], opens the main screen, which is returned settled. */
fun openMainScreen(launch: Intent? = null): Main2Activity {
    AppStart.runInitializers()
    runBlocking {
        appGraph.dataManager.get().saveInstallationRecord(InstallationRecord(deviceId = "d1", hasAcceptedTnC = true))
        // A later start: the locale migrated, and the app's language stored as an earlier start's main screen stored it.
        appGraph.localDataRepository.get().setDoneAutoStoreLocaleMigration(true)
        appGraph.dataManager.get().setLocale(LocaleUtils.localeFromList(AppCompatDelegate.getApplicationLocales()) ?: Locale.ENGLISH)
    }
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(Main2Activity::class.java.name, next.component!!.className)
    val main = Robolectric.buildActivity(Main2Activity::class.java, next).setup().get()
    repeat(2) { ComposeScreen(main).settle() }
    return main
}

/** Opens the drawer by the top bar's menu icon, its leftmost button, as a user does. */
fun openDrawer(main: Main2Activity) = ComposeScreen(main).run {
    clickImage { images -> images.indices.filter { images[it].width > 0f && images[it].left >= 0f }.minWith(compareBy({ images[it].top }, { images[it].left })) }
    settle()
}
