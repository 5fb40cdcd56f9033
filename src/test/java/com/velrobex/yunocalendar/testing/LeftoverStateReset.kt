package com.velrobex.yunocalendar.testing

import android.view.Choreographer
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import org.greenrobot.eventbus.EventBus

/**
 * Clears, before each test, what earlier tests of the same run leave in statics that Robolectric
 * does not reset (registered in META-INF/services). Robolectric empties the main looper between
 * tests, while Compose's main-thread dispatcher and its choreographer live on: when a test ended
 * with a dispatch or a frame queued, both still counted it as queued and never asked again, and no
 * later Compose screen updated. AppCompat keeps the activities earlier tests left open and
 * recreates them all on a theme or language switch, which their stale windows do not survive.
 * EventBus's default bus keeps them subscribed, so each of them showed a posted message again.
 */
class LeftoverStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(field("choreographer").get(dispatcher), false)
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
