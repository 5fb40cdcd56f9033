/*
 * Supplies the shared statement that removes every CalendarDataVersion row for one year;
 * deleteByYear binds the year at index 1 and releases the statement after running it.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarDataVersionDeleteByYearQuery extends SharedSQLiteStatement {

    public CalendarDataVersionDeleteByYearQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM CalendarDataVersion WHERE year = ?";
        return _query;
    }

}
