/*
 * Room delete adapter for Birthday. It removes the row whose calendarDate equals the entity's date
 * key, which is the only value bound.
 */
package app.birthday3;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayDeletionAdapter extends EntityDeletionOrUpdateAdapter<Birthday> {
    public BirthdayDeletionAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Birthday entity) {
        // Index 1 is the single ? in the WHERE clause of createQuery().
        statement.bindString(1, entity.getDateKey());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Birthday` WHERE `calendarDate` = ?";
    }
}
