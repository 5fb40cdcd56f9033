/*
 * Holds a reusable DELETE for ChineseZodiacMonth rows whose year and version both match;
 * ChineseZodiacMonthDao_Impl binds year at index 1 and version at index 2.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class DeleteChineseZodiacMonthQuery extends SharedSQLiteStatement {
    public DeleteChineseZodiacMonthQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE from ChineseZodiacMonth where year = ? AND version = ?";
    }
}
