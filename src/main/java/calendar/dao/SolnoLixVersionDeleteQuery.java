/*
 * Keeps one shared DELETE that removes every SolnoLixLocalisedData row whose version equals the
 * single bound value.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class SolnoLixVersionDeleteQuery extends SharedSQLiteStatement {
    public SolnoLixVersionDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE from SolnoLixLocalisedData where version = ?";
    }
}
