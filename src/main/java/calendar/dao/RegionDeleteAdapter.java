/*
 * Deletes one Region row by id: bind places the entity's id into the single placeholder of
 * createQuery, and version and names are not read.
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

public final class RegionDeleteAdapter extends EntityDeletionOrUpdateAdapter<RegionRoom> {

    public RegionDeleteAdapter(AppRoomDatabase database) {
        super(database);

    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, RegionRoom entity) {
        // Only the id is bound, so any RegionRoom with the same id removes the stored row.
        statement.bindString(1, entity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Region` WHERE `id` = ?";
    }
}
