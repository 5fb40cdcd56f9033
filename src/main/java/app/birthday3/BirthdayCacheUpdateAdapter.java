/*
 * Room update adapter for BirthdayCache. It rewrites calendarDate and content on the row whose
 * calendarDate equals the entity's date key.
 */
package app.birthday3;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheUpdateAdapter extends EntityDeletionOrUpdateAdapter<BirthdayCache> {
    public BirthdayCacheUpdateAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, BirthdayCache entity) {
        // Indices 1 and 3 both take the date key, so the key column is set to its own value and
        // only content actually changes. OR REPLACE resolves any constraint clash by dropping the
        // clashing row.
        statement.bindString(1, entity.getDateKey());
        statement.bindString(2, entity.getContent());
        statement.bindString(3, entity.getDateKey());
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `BirthdayCache` SET `calendarDate` = ?,`content` = ? WHERE `calendarDate` = ?";
    }
}
