/*
 * Room delete adapter for BirthdayCache. It removes the row whose calendarDate matches the entity,
 * binding the entity's date key as the only argument.
 */
package app.birthday3;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheDeletionAdapter extends EntityDeletionOrUpdateAdapter<BirthdayCache> {
    public BirthdayCacheDeletionAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, BirthdayCache entity) {
        // Index 1 fills the single ? in the WHERE clause of createQuery().
        statement.bindString(1, entity.getDateKey());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `BirthdayCache` WHERE `calendarDate` = ?";
    }
}
