/*
 * Supplies a reusable statement that removes every Region row with a given version; the caller
 * binds the version at index 1 before executing.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class RegionDeleteByVersionQuery extends SharedSQLiteStatement {

    public RegionDeleteByVersionQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE from Region where version = ?";
        return _query;
    }
}
