/*
 * A one-argument callback that replaces the contents of the fragment's feedback list with the list
 * it receives.
 */
package app.almanac2

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment
import kotlin.jvm.internal.Lambda

class AlmanacEventsUpdater(private val fragment: AlmanacDetailsDialogFragment) : Lambda<Unit>(
    1
), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // This unchecked cast fails on a null or non-list argument.
        val events = p1 as List<Any?>

        val feedbackViewModel = fragment.getViewModel().feedbackViewModel
        // Clearing first leaves only the new events.
        feedbackViewModel.observableList.clear()
        feedbackViewModel.observableList.addAll(events)
    }
}
