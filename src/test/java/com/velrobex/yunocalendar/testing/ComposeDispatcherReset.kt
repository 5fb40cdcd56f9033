package com.velrobex.yunocalendar.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric empties the main looper between the tests of one run, while Compose's main-thread
 * dispatcher lives on: when a test ends with its dispatch queued, the dispatcher still counts it as
 * queued and never posts again, and no later test's Compose screen updates. Before each test this
 * runs what it holds and queues its frame again (registered in META-INF/services).
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        val callback = field("dispatchCallback").get(dispatcher)
        (callback as Runnable).run()
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            (field("choreographer").get(dispatcher) as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
