/*
 * Performs Hilt member injection for CalendarEventsActivity when its context becomes available, at
 * most once per activity: the injected flag is set first, then the generated component, cast to
 * EventsInjectionCallback, receives the activity.
 */
package app.calendarevents;

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.Hilt_CalendarEventsActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final Hilt_CalendarEventsActivity activity;

    public ActivityInjector(Hilt_CalendarEventsActivity hilt_CalendarEventsActivity) {
        this.activity = hilt_CalendarEventsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CalendarEventsActivity hilt_CalendarEventsActivity = this.activity;
        // Later context-available calls find the flag already set and skip, so members are never
        // injected twice.
        if (!hilt_CalendarEventsActivity.injected) {
            hilt_CalendarEventsActivity.injected = true;
            EventsInjectionCallback callback = (EventsInjectionCallback) hilt_CalendarEventsActivity.generatedComponent();
            CalendarEventsActivity calendarEventsActivity = (CalendarEventsActivity) hilt_CalendarEventsActivity;
            callback.onInjected(calendarEventsActivity);
        }
    }
}
