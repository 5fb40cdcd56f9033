/*
 * Wraps a callback and its Calendar as a no-argument function.
 */
package app.birthday2

import java.util.Calendar

class CalendarCallbackInvoker(
    val calendar: Calendar,
    val callback: (Calendar) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(calendar)
    }
}
