/*
 * Injects a CalendarEventsActivity; ActivityInjector calls it at most once per activity.
 */
package app.calendarevents;

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;

public interface EventsInjectionCallback {
    void onInjected(CalendarEventsActivity activity);
}
