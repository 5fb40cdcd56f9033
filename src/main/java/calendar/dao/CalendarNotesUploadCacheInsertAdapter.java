/*
 * Writes CalendarNotesUploadCacheRoom entities into the notes cache table, replacing any
 * conflicting row; insertNotes passes it a whole list inside a transaction.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

/**
 * The column order in createQuery() fixes the placeholder indexes that bind() uses.
 */
public final class CalendarNotesUploadCacheInsertAdapter extends EntityInsertionAdapter {

    public CalendarNotesUploadCacheInsertAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The raw EntityInsertionAdapter hands over an Object, so this cast fails with
        // ClassCastException for any other type.
        final CalendarNotesUploadCacheRoom calendarNotesUploadCacheRoom = (CalendarNotesUploadCacheRoom) entity;
        // Both id and notes may be null and are then stored as SQL NULL instead of being passed to
        // bindString.
        if (calendarNotesUploadCacheRoom.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, calendarNotesUploadCacheRoom.getId());
        }
        if (calendarNotesUploadCacheRoom.getNotes() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, calendarNotesUploadCacheRoom.getNotes());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CalendarNotesUploadCacheRoom` (`id`,`notes`) VALUES (?,?)";
    }
}
