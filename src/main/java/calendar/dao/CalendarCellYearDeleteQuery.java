/*
 * Keeps one reusable DELETE that removes every CalendarCell row of the year bound as its single
 * parameter. Room compiles it once and shares it.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarCellYearDeleteQuery extends SharedSQLiteStatement {
    public CalendarCellYearDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE from CalendarCell where year = ?";
    }
}
