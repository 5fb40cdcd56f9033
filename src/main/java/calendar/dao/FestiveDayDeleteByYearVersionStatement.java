/*
 * Shared statement that deletes FestiveDay rows matching both a year, bound at index 1, and a
 * version, bound at index 2; a NULL version matches no row.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class FestiveDayDeleteByYearVersionStatement extends SharedSQLiteStatement {
   public FestiveDayDeleteByYearVersionStatement(AppRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE from FestiveDay where year = ? AND version = ?";
   }
}
