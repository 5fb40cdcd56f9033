/*
 * Deletes CalendarCell rows by id. Room compiles createQuery() once and calls bind() for each
 * entity to fill its one parameter.
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom;

public final class CalendarCellDeleteAdapter extends EntityDeletionOrUpdateAdapter<CalendarCellRoom> {
    public CalendarCellDeleteAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, CalendarCellRoom entity) {
        // The id is bound with bindString and has no null branch, so each entity passed in needs a
        // non-null id.
        statement.bindString(1, entity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CalendarCell` WHERE `id` = ?";
    }
}
