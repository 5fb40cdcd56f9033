/*
 * Deletes single FestiveDay entities by primary key: Room calls bind to put each entity's id into
 * the one ? of the DELETE statement, so only the entity's id matters.
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

public final class FestiveDayDeleteAdapter extends EntityDeletionOrUpdateAdapter<FestiveDayRoom> {
   public FestiveDayDeleteAdapter(AppRoomDatabase database) {
      super(database);
   }

   @Override
   protected final void bind(SupportSQLiteStatement statement, FestiveDayRoom entity) {
      statement.bindLong(1, entity.getId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `FestiveDay` WHERE `id` = ?";
   }
}
