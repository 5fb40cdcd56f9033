/*
 * Shared statement that deletes all FestiveDay rows for one year; callers acquire it, bind the
 * year at index 1, execute it and release it.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class FestiveDayDeleteByYearStatement extends SharedSQLiteStatement {
   public FestiveDayDeleteByYearStatement(AppRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE from FestiveDay where year = ?";
   }
}
