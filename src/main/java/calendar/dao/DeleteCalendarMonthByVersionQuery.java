/*
 * Holds a reusable DELETE that removes every CalendarMonth row whose version equals the one bound
 * argument, across all years and months.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class DeleteCalendarMonthByVersionQuery extends SharedSQLiteStatement {
    public DeleteCalendarMonthByVersionQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE from CalendarMonth where version = ?";
    }
}
