/*
 * Deletes a CalendarMonthRoom by matching only its year and month, ignoring every other field.
 * Room passes each entity through bind() into the two placeholders of createQuery().
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom;

public final class DeleteCalendarMonthKeyAdapter extends EntityDeletionOrUpdateAdapter<CalendarMonthRoom> {
    public DeleteCalendarMonthKeyAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, CalendarMonthRoom entity) {
        // Index order must match the WHERE clause, year first and then month; swapping them would
        // compare year against month.
        statement.bindLong(1, entity.getYear());
        statement.bindLong(2, entity.getMonth());
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `CalendarMonth` WHERE `year` = ? AND `month` = ?";
    }
}
