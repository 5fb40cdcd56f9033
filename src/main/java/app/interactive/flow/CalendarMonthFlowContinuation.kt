package app.interactive.flow

import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel

/**
 * Holds only the view model, and each call passes null for both arguments.
 */
class CalendarMonthFlowContinuation(
    private val model: Interactive2ViewModel,
) {
    // Re-enters getCalendarMonthUiFlow when the suspended call resumes
    suspend operator fun invoke(): Any? = model.getCalendarMonthUiFlow(null, null)
}
