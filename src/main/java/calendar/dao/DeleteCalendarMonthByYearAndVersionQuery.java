/*
 * Holds a reusable DELETE for CalendarMonth rows matching both a year and a version;
 * CalendarMonthDao_Impl binds year at index 1 and version at index 2.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class DeleteCalendarMonthByYearAndVersionQuery extends SharedSQLiteStatement {
    public DeleteCalendarMonthByYearAndVersionQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE from CalendarMonth where year = ? AND version = ?";
    }
}
