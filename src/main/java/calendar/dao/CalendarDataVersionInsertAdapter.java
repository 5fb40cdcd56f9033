/*
 * Writes a CalendarDataVersionRoom as one row, replacing any conflicting row, by binding its four
 * fields into the placeholders of createQuery in column order.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

public final class CalendarDataVersionInsertAdapter extends EntityInsertionAdapter {

    public CalendarDataVersionInsertAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The raw adapter accepts any Object, so this cast throws ClassCastException if a
        // different type is passed.
        final CalendarDataVersionRoom entity = (CalendarDataVersionRoom) value;
        statement.bindLong(1, entity.getYear()); //year
        // Only version is null-checked and stored as SQL NULL when absent; the other three fields
        // are bound as integers.
        if (entity.getVersion() == null) { //version
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getVersion());
        }
        statement.bindLong(3, entity.getState());
        statement.bindLong(4, entity.getLastUpdateStartDateTime());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CalendarDataVersion` (`year`,`version`,`state`,`lastUpdateStartDateTime`) VALUES (?,?,?,?)";
    }
}
