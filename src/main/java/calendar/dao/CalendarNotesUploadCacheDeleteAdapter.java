/*
 * Deletes a single CalendarNotesUploadCacheRoom row by id: bind places the entity's id in the one
 * placeholder of createQuery, and the notes field plays no part.
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;


public final class CalendarNotesUploadCacheDeleteAdapter extends EntityDeletionOrUpdateAdapter<CalendarNotesUploadCacheRoom> {

    public CalendarNotesUploadCacheDeleteAdapter(AppRoomDatabase database) {
        super(database);
    }


    @Override
    protected final void bind(SupportSQLiteStatement statement, CalendarNotesUploadCacheRoom entity) {
        // Only the id is bound, so any entity with the same id removes the stored row.
        statement.bindString(1, entity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CalendarNotesUploadCacheRoom` WHERE `id` = ?";
    }

}
