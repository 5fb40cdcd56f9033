/*
 * Keeps one shared DELETE for SolnoLixLocalisedData rows that match both a year and a version. The
 * year binds at 1 and the version at 2.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class SolnoLixYearVersionDeleteQuery extends SharedSQLiteStatement {
    public SolnoLixYearVersionDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE from SolnoLixLocalisedData where year = ? AND version = ?";
    }
}
