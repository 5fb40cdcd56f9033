/*
 * Holds a shared DELETE for CalendarNotesRoom rows, matched by the id bound as its only parameter.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarNotesDeleteQuery extends SharedSQLiteStatement {
    public CalendarNotesDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CalendarNotesRoom WHERE id = ?";
    }
}
