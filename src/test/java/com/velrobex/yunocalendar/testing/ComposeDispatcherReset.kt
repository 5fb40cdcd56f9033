package com.velrobex.yunocalendar.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric empties the main looper between the tests of one run, while Compose's main-thread
 * dispatcher and its choreographer live on: when a test ended with a dispatch or a frame queued,
 * both still counted it as queued and never asked again, and no later test's Compose screen
 * updated. Before each test this clears those marks, so the next dispatch and frame are queued
 * anew (registered in META-INF/services).
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(field("choreographer").get(dispatcher), false)
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
