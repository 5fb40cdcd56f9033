package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the portrait calendar events layout (layout/activity_calendar_events). It has the same
 * views, tags and ids as the landscape one, so the landscape binding's work applies unchanged.
 */
public final class ActivityCalendarEventsBinding extends CalendarEventsBinding {

    public ActivityCalendarEventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
