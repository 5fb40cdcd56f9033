/*
 * Deletes CalendarNotesRoom rows by id, one entity per run of the DELETE that Room compiles from
 * createQuery().
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

public final class CalendarNotesDeleteAdapter extends EntityDeletionOrUpdateAdapter<CalendarNotesRoom> {
    public CalendarNotesDeleteAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, CalendarNotesRoom entity) {
        // A null id is bound as NULL, and id = NULL is never true in SQL, so such an entity
        // deletes nothing.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CalendarNotesRoom` WHERE `id` = ?";
    }
}
