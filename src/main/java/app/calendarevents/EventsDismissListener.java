/*
 * Dismiss listener whose handler only reads the CalendarEventsActivity companion, so dismissing
 * the dialog runs no further code here.
 */
package app.calendarevents;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;

public final class EventsDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CalendarEventsActivity.Companion companion = CalendarEventsActivity.Companion;
    }
}
