/*
 * Deletes ChineseZodiacMonth rows matched on both year and month: bind puts the entity's year at
 * index 1 and its month at index 2, following the placeholder order in createQuery.
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom;

public final class ChineseZodiacMonthDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChineseZodiacMonthRoom> {

    public ChineseZodiacMonthDeleteAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, ChineseZodiacMonthRoom entity) {
        // Both values must match, so year 2024 with month 3 removes only rows holding that exact
        // pair.
        statement.bindLong(1, entity.getYear());
        statement.bindLong(2, entity.getMonth());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ChineseZodiacMonth` WHERE `year` = ? AND `month` = ?";
    }
}
