/*
 * Supplies a reusable statement that empties CalendarNotesUploadCacheRoom; it has no placeholders,
 * so deleteAllNotes executes it without binding.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarNotesDeleteAllQuery extends SharedSQLiteStatement {

    public CalendarNotesDeleteAllQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM CalendarNotesUploadCacheRoom";
        return _query;
    }
}
