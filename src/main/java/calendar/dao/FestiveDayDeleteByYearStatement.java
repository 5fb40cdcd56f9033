package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class FestiveDayDeleteByYearStatement extends c5.c0_2 {
   public FestiveDayDeleteByYearStatement(AppRoomDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      // Removes every FestiveDay row of the bound year, whatever its version.
      return "DELETE from FestiveDay where year = ?";
   }
}
