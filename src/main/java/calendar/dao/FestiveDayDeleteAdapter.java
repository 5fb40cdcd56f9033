package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

public final class FestiveDayDeleteAdapter extends c5.h_2<FestiveDayRoom> {
   public FestiveDayDeleteAdapter(AppRoomDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      // The single placeholder is the id; no other column narrows which FestiveDay row is deleted.
      return "DELETE FROM `FestiveDay` WHERE `id` = ?";
   }
}
