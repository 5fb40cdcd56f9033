package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class FestiveDayDeleteByYearVersionStatement extends c5.c0_2 {
   public FestiveDayDeleteByYearVersionStatement(AppRoomDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      // Both conditions must match; a row of that year with a different version stays.
      return "DELETE from FestiveDay where year = ? AND version = ?";
   }
}
