/*
 * Sets up the theme and lifecycle hooks shared by Compose screens that carry purchases and ads.
 * Colours are picked at composition from isLightTheme, and typography is MaterialTheme's own. On a
 * first start, onCreate adds a ProcessDeathDetectorFragment under a fixed tag. When the activity
 * comes back with saved state and that fragment reports process death, the app is relaunched at
 * Main2Activity in a cleared task. onPause records the current time under the "lastOpenTime"
 * preference key.
 */
package com.velrobex.yunocalendar.revamp.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.base.ui.BaseAdsView
import app.base.ui.BaseIapAdsViewModel
import app.util2.Logger2
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity
import common.ProcessDeathDetectorFragment
import prefs.PreferenceStore
import theme.darkColors
import theme.lightColors
import util.isLightTheme

/**
 * Compose screens with purchases and ads: colours from isLightTheme, and a restart from
 * Main2Activity after process death, like [YunoCalendarBaseComposeActivity].
 */
abstract class YunoCalendarIapBaseComposeActivity<V : BaseIapAdsViewModel<out BaseAdsView>> :
    BaseIapAdsComposeActivity<V>() {

    /**
     * Final, so every subclass gets the same light/dark choice, read again each time this
     * composable runs.
     */
    @Composable
    final override fun getAppTheme(): ColorScheme = if (isLightTheme()) {
        lightColors()
    } else {
        darkColors()
    }

    @Composable
    final override fun getLocalSettings(): Typography = MaterialTheme.typography

    /**
     * If the activity is recreated after the process was killed, restart the app from the main screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lifeCycleFragmentManager: FragmentManager = supportFragmentManager
        // Looked up under the same tag it is added with below. After a restore the fragment
        // manager brings the fragment back, so finding it tells a recreation from a first start.
        val processDeathDetectorFragment = lifeCycleFragmentManager.findFragmentByTag("ProcessDeathDetectorFragmentTag") as ProcessDeathDetectorFragment?

        if (savedInstanceState != null && processDeathDetectorFragment?.isProcessDeath == true) {
            Logger2.log("Process Death? Restart app.")
            val intent = Intent(context, Main2Activity::class.java)
            // NEW_TASK together with CLEAR_TASK drops the whole current task, so the main screen
            // starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Called both before and after finish() so that neither the finish nor the following
            // start is animated.
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        } else if (processDeathDetectorFragment == null) {
            lifeCycleFragmentManager.beginTransaction().add(ProcessDeathDetectorFragment.newInstance(), "ProcessDeathDetectorFragmentTag").commit()
        }
    }

    /**
     * Written before super.onPause(), in milliseconds since the epoch.
     */
    override fun onPause() {
        PreferenceStore.putLong(this, "lastOpenTime", System.currentTimeMillis())
        super.onPause()
    }
}
