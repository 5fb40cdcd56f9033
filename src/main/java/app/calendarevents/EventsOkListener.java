/*
 * Click listener whose handler only reads the CalendarEventsActivity companion, so a click on this
 * button runs no further code here.
 */
package app.calendarevents;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;

public final class EventsOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CalendarEventsActivity.Companion companion = CalendarEventsActivity.Companion;
    }
}
