/*
 * Sets a CalendarDataVersion row's state by year; updateState acquires this statement, calls bind,
 * executes it and releases it.
 */
package calendar.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarDataVersionUpdateAdapter extends EntityDeletionOrUpdateAdapter<CalendarDataVersionUpdate> {
    public CalendarDataVersionUpdateAdapter(AppRoomDatabase database) {
        super(database);
    }

    public final void bind(SupportSQLiteStatement stmt, CalendarDataVersionUpdate value) {
        CalendarDataVersionUpdate calendarDataVersionUpdate = (CalendarDataVersionUpdate) value;
        // Year fills both the SET year slot and the WHERE slot, so year 2024 is rewritten to 2024
        // and the row's key stays unchanged.
        stmt.bindLong(1, calendarDataVersionUpdate.year);
        stmt.bindLong(2, calendarDataVersionUpdate.state);
        stmt.bindLong(3, calendarDataVersionUpdate.year);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `CalendarDataVersion` SET `year` = ?,`state` = ? WHERE `year` = ?";
    }

}
