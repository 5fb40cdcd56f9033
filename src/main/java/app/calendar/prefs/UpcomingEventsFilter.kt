/*
 * Selects events that have not yet ended, in the order given, and stops once desiredNumber are
 * collected. An all-day event ends at the last second of its final day in UTC. A timed event
 * counts until one second before its stored end.
 */
package app.calendar.prefs

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import java.util.Calendar
import java.util.TimeZone

class UpcomingEventsFilter(private val repository: ThirdPartyCalendarRepositoryImpl, private val desiredNumber : Int) {

    operator fun invoke(eventsList : List<NcCalendarEvent>): ArrayList<NcCalendarEvent> {

        val arrayList = ArrayList<NcCalendarEvent>()
        // Calendar.before compares absolute instants, so this default-zone time can be checked
        // against the UTC all-day ends.
        val today = Calendar.getInstance()

        for (event in eventsList) {

            if (event.allDay == 1) {
                val startDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                startDate.timeInMillis = event.startDate
                startDate[Calendar.HOUR_OF_DAY] = 0
                startDate[Calendar.MINUTE] = 0
                startDate[Calendar.SECOND] = 0
                startDate[Calendar.MILLISECOND] = 0

                val endDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                endDate.timeInMillis = event.endDate
                // Stepping back one second first moves an exclusive midnight end onto its final
                // day. For example, 11 June 00:00 UTC becomes 10 June 23:59:59 UTC.
                endDate.add(Calendar.SECOND, -1)
                endDate[Calendar.HOUR_OF_DAY] = 23
                endDate[Calendar.MINUTE] = 59
                endDate[Calendar.SECOND] = 59
                endDate[Calendar.MILLISECOND] = 0

                if (today.before(endDate)) {
                    arrayList.add(event)
                    // The size check comes after the add, so a desiredNumber of zero or less still
                    // returns the first match.
                    if (arrayList.size >= desiredNumber) {
                        break
                    }
                }
            } else {
                val startDate = Calendar.getInstance()
                startDate.timeInMillis = event.startDate
                startDate[Calendar.HOUR_OF_DAY] = 0
                startDate[Calendar.MINUTE] = 0
                startDate[Calendar.SECOND] = 0
                startDate[Calendar.MILLISECOND] = 0

                val endDate = Calendar.getInstance()
                endDate.timeInMillis = event.endDate
                endDate.add(Calendar.SECOND, -1)

                if (today.before(endDate)) {
                    arrayList.add(event)
                    if (arrayList.size >= desiredNumber) {
                        break
                    }
                }

            }



        }

        return arrayList

    }


}
