/*
 * Writes CalendarNotesRoom entities for Room's insertion adapter, binding the id, the notes and
 * the reminder flag into the three parameters of createQuery().
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

public final class CalendarNotesInsertAdapter extends EntityInsertionAdapter {
    public CalendarNotesInsertAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    /**
     * Parameter numbers follow the column order in createQuery(): 1 is id, 2 is notes, 3 is
     * reminderEnabled stored as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CalendarNotesRoom room = (CalendarNotesRoom) obj;
        String id = room.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String notes = room.notes;
        if (notes == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, notes);
        }
        // CalendarNotesQuery reads any nonzero value back as true.
        statement.bindLong(3, (long) (room.reminderEnabled ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a note that clashes with an existing row on a key or unique constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `CalendarNotesRoom` (`id`,`notes`,`reminderEnabled`) VALUES (?,?,?)";
    }
}
