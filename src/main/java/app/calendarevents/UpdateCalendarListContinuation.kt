package app.calendarevents

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel
import kotlinx.coroutines.delay
import java.util.Date

/**
 * Waits 200 ms, finds today's position in the list and highlights it, then scrolls there 100 ms
 * later; an index of -1 skips both steps.
 */
suspend fun CalendarEventsViewModel.updateCalendarList(){
    delay(200)
    val indexOfToday = findIndexForDate(Date())
    if(indexOfToday > -1){
        //Highlight then scroll
        view?.highlightDay(indexOfToday)
        delay(100)
        view?.scrollToDay(indexOfToday)
    }
}
