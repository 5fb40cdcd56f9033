/*
 * Keeps one reusable DELETE that removes every CalendarCell row whose version equals the bound
 * value. Room compiles it once and shares it.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarCellVersionDeleteQuery extends SharedSQLiteStatement {
    public CalendarCellVersionDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE from CalendarCell where version = ?";
    }
}
