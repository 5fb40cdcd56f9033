/*
 * Orders notes by Calendar fields 1, 2 and 5 (year, month, day of month): year and month ascending
 * but day descending, so day 10 sorts before day 3 of the same month.
 */
package app.calendar.datamanager;

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import java.util.Comparator;

public final class NotesDateComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        CalendarNotes2 notes = (CalendarNotes2) obj;
        CalendarNotes2 notes2 = (CalendarNotes2) obj2;
        int i = notes.getCalendar().get(1) - notes2.getCalendar().get(1);
        if (i == 0) {
            i = notes.getCalendar().get(2) - notes2.getCalendar().get(2);
            if (i == 0) {
                i = notes2.getCalendar().get(5) - notes.getCalendar().get(5);
            }
        }
        return i;
    }
}
