/*
 * Room update adapter for Birthday. It sets calendarDate and content on the row whose calendarDate
 * equals the entity's date key.
 */
package app.birthday3;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayUpdateAdapter extends EntityDeletionOrUpdateAdapter<Birthday> {
    public BirthdayUpdateAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Birthday entity) {
        // The date key fills both index 1, the new calendarDate, and index 3, the WHERE match. The
        // key therefore stays as it is and only content is rewritten.
        statement.bindString(1, entity.getDateKey());
        statement.bindString(2, entity.getContent());
        statement.bindString(3, entity.getDateKey());
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `Birthday` SET `calendarDate` = ?,`content` = ? WHERE `calendarDate` = ?";
    }
}
