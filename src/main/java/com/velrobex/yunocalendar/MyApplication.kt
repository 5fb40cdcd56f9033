/*
 * Sets up the application process: it installs multidex before anything else runs, then, after
 * Hilt injection, registers the app context, the view-inflation pump, the time-zone helper with
 * the stored locale tag, and the saved theme.
 */
package com.velrobex.yunocalendar

import android.content.Context
import android.content.pm.ApplicationInfo
import app.di.HiltBaseApplication
import io.github.inflationx.viewpump.ViewPump
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import app.calendar.prefs.LocalDataRepository
import account.TimeZoneHelper
import androidx.multidex.MultiDex
import kotlinx.coroutines.runBlocking
import theme.ChangeThemeAction

@HiltAndroidApp
class MyApplication : HiltBaseApplication() {
    @Inject
    lateinit var mViewPump: ViewPump
    @Inject
    lateinit var localDataRepository: LocalDataRepository

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base!!)
        // Installs the secondary dex files unless the VM already supports multidex
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Hilt fills the @Inject fields during super.onCreate(), so this call must come before the
        // repository and ViewPump are read.
        super.onCreate()
        base.AppContext.set(this)
        ViewPump.init(mViewPump)
        TimeZoneHelper.init(
            localDataRepository.localeTag
        )
        // The theme picked in the settings holds from the start.
        ChangeThemeAction.apply(runBlocking { localDataRepository.getPreferredTheme() })
    }
}
