/*
 * A reusable Room statement that deletes the birthday rows whose calendarDate equals its one bound
 * argument. deleteByDate binds it, runs it and releases it.
 */
package app.birthday3;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayDeleteByDateQuery extends SharedSQLiteStatement {
    public BirthdayDeleteByDateQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM birthday WHERE calendarDate = ?";
    }
}
