// The body of BindingAdapters.setCalendarEvents as the shrinker left it: CompactCalendarView's
// event container (its private controller and EventsContainer, Events day groups) inlined into the
// app. The served compact-calendar-view library does this in CompactCalendarView.removeAllEvents and
// addEvents, which BindingAdapters now calls. No caller uses this copy; this file stays out of the build.
package app.binding;

import calendarevent.CalendarEvent;
import calendarevents.DayEvents;
import calendarevents.EventStore;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class BindingAdaptersLibraryCopies {

    static void setCalendarEvents(CompactCalendarView calendarView, ObservableArrayList<CalendarEvent> events) {
        // Drop all current events before adding the new ones
        ((Map) calendarView.b.Q.eventsByMonth).clear();
        // Redraws with the cleared store before refilling it.
        calendarView.invalidate();
        EventStore store = calendarView.b.Q;
        int size = events.size();
        for (int i = 0; i < size; i++) {
            CalendarEvent event = events.get(i);
            ((Calendar) store.calendar).setTimeInMillis(event.timeInMillis);
            String key = EventStore.keyFor((Calendar) store.calendar);
            // A month seen for the first time gets a new list, stored back under key at the end of
            // the loop.
            List eventsOfMonth = (List) ((Map) store.eventsByMonth).get(key);
            if (eventsOfMonth == null) {
                eventsOfMonth = new ArrayList<>();
            }
            ((Calendar) store.calendar).setTimeInMillis(event.timeInMillis);
            int day = ((Calendar) store.calendar).get(Calendar.DAY_OF_MONTH);
            String dayKey = EventStore.keyFor((Calendar) store.calendar);
            // dayKey comes from the same time as key, so candidates is this month's stored list,
            // or null for a new month.
            List candidates = (List) ((Map) store.eventsByMonth).get(dayKey);

            // Find the group that already holds events of the same day
            DayEvents dayEvents = null;
            if (candidates != null) {
                Iterator iterator = candidates.iterator();
                while (iterator.hasNext()) {
                    DayEvents candidate = (DayEvents) iterator.next();
                    ((Calendar) store.calendar).setTimeInMillis(candidate.timeInMillis);
                    // Matching uses the day of month only, since every candidate already shares
                    // the event's month key.
                    if (((Calendar) store.calendar).get(Calendar.DAY_OF_MONTH) == day) {
                        dayEvents = candidate;
                        break;
                    }
                }
            }
            if (dayEvents == null) {
                ArrayList newEvents = new ArrayList<>();
                newEvents.add(event);
                // A new day group takes the time of its first event.
                eventsOfMonth.add(new DayEvents(event.timeInMillis, newEvents));
            } else {
                dayEvents.events.add(event);
            }
            ((Map) store.eventsByMonth).put(key, eventsOfMonth);
        }
        // Draws the refilled store.
        calendarView.invalidate();
    }
}
