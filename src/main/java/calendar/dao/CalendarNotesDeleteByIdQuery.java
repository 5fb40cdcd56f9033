/*
 * Supplies a reusable statement that removes the CalendarNotesUploadCacheRoom row whose id matches
 * the single placeholder; the caller binds the id at index 1 before executing.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarNotesDeleteByIdQuery extends SharedSQLiteStatement {

    public CalendarNotesDeleteByIdQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM CalendarNotesUploadCacheRoom WHERE id = ?";
        return _query;
    }

}
