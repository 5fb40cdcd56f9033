/*
 * Base for Compose screens with ads. It gives the UI a light or dark color scheme and the Material
 * typography, blocks initialize and clearSession, and restarts the app at Main2Activity after
 * process death. onPause stores lastOpenTime, and onResume starts the view model's onResumeTask as
 * a coroutine.
 */
package com.velrobex.yunocalendar.revamp.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import app.base.ui.BaseAdsComposeViewModel
import app.base.ui.BaseAdsView
import common.ProcessDeathDetectorFragment
import kotlinx.coroutines.launch
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import app.util2.Logger2
import prefs.PreferenceStore
import theme.darkColors
import theme.lightColors
import util.isLightTheme

/**
 * V is a Compose ads view model whose onResumeTask runs in its viewModelScope on each resume.
 */
abstract class YunoCalendarBaseComposeActivity<V : BaseAdsComposeViewModel<out BaseAdsView>> :
    BaseAdsComposeActivity<V>() {

    /**
     * Chooses the scheme during composition: lightColors when isLightTheme returns true,
     * darkColors otherwise.
     */
    @Composable
    final override fun getAppTheme(): ColorScheme = if (isLightTheme()) {
        lightColors()
    } else {
        darkColors()
    }

    /**
     * Returns the typography of the current MaterialTheme unchanged.
     */
    @Composable
    final override fun getLocalSettings(): Typography = MaterialTheme.typography

    /**
     * Final empty overrides, so subclasses cannot hook initialize or clearSession.
     */
    final override fun initialize() {}

    final override fun clearSession() {}

    /**
     * If the activity is recreated after the process was killed, restart the app from the main screen.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // onCreate is final here, so the detector setup and restart cannot be skipped by a
        // subclass.
        super.onCreate(savedInstanceState)
        val lifeCycleFragmentManager: FragmentManager = supportFragmentManager
        // Null on first creation, which leads to the branch that adds the detector.
        val processDeathDetectorFragment = lifeCycleFragmentManager.findFragmentByTag("ProcessDeathDetectorFragmentTag") as ProcessDeathDetectorFragment?

        if (savedInstanceState != null && processDeathDetectorFragment?.isProcessDeath == true) {
            Logger2.log("Process Death? Restart app.")
            // The restart builds its intent from context rather than activity, and targets
            // Main2Activity as a new cleared task.
            val intent = Intent(context, Main2Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)  // To clean up all activities
            // Animations are suppressed around finish as well as by the intent flag.
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        } else if (processDeathDetectorFragment == null) {
            // No detector fragment yet: add one for detecting process death.
            lifeCycleFragmentManager.beginTransaction().add(ProcessDeathDetectorFragment.newInstance(), "ProcessDeathDetectorFragmentTag").commit()
        }
    }


    /**
     * The timestamp is stored before super.onPause, under the same key the other base activities
     * write.
     */
    final override fun onPause() {
        // Remember when the screen was last open.
        PreferenceStore.putLong(this, "lastOpenTime", System.currentTimeMillis())
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // The task is launched and not awaited, so onResume returns before it finishes; clearing
        // the view model cancels it with its viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.onResumeTask()
        }
    }
}
