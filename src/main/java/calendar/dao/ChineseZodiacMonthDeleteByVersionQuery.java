/*
 * Supplies a reusable statement that removes every ChineseZodiacMonth row carrying a given
 * version; the caller binds the version at index 1.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class ChineseZodiacMonthDeleteByVersionQuery extends SharedSQLiteStatement {

    public ChineseZodiacMonthDeleteByVersionQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE from ChineseZodiacMonth where version = ?";
        return _query;
    }

}
