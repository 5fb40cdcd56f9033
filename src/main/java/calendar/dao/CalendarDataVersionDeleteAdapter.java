/*
 * Deletes a CalendarDataVersion row by its year: createQuery supplies the statement and bind
 * places the entity's year in its single placeholder, ignoring the entity's other fields.
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

public final class CalendarDataVersionDeleteAdapter extends EntityDeletionOrUpdateAdapter<CalendarDataVersionRoom> {

    public CalendarDataVersionDeleteAdapter(AppRoomDatabase database) {
        super(database);

    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, CalendarDataVersionRoom entity) {
        // Only year is bound, so any entity carrying the same year deletes the stored row.
        statement.bindLong(1, entity.getYear());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CalendarDataVersion` WHERE `year` = ?";
    }

}
