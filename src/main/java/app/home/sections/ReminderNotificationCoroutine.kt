/*
 * Runs the dismiss callback from a suspend block and ignores the coroutine scope it is given.
 */
package app.home.sections

import kotlinx.coroutines.CoroutineScope

class ReminderNotificationCoroutine(val onDismiss: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = onDismiss()
}
