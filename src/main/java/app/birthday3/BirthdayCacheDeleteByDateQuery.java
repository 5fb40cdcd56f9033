/*
 * A reusable Room statement that deletes the birthdaycache rows whose calendarDate equals its
 * single argument. A caller must bind index 1 after acquire() and release() the statement after
 * running it.
 */
package app.birthday3;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheDeleteByDateQuery extends SharedSQLiteStatement {
    public BirthdayCacheDeleteByDateQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM birthdaycache WHERE calendarDate = ?";
    }
}
