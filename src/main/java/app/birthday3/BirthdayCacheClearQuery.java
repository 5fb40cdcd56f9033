/*
 * A reusable Room statement that deletes every row of birthdaycache. A caller acquire()s it,
 * executes it, then release()s it so the one compiled statement can be shared.
 */
package app.birthday3;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheClearQuery extends SharedSQLiteStatement {
    public BirthdayCacheClearQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public String createQuery() {
        return "DELETE from birthdaycache";
    }
}
