package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope for work that outlives a screen, such as saving purchases. One
 * failed job does not cancel the others.
 */
object AppCoroutines {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun scope(): CoroutineScope = appScope
}
