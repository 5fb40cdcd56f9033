/*
 * Room insertion adapter that writes Birthday entities into the calendarDate and content columns.
 * Room compiles createQuery() and calls bind() once per entity before executing.
 */
package app.birthday3;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayInsertionAdapter extends EntityInsertionAdapter {
    public BirthdayInsertionAdapter(AppRoomDatabase database) {
        super(database);
    }

    /**
     * Index 1 must carry getDateKey and index 2 getContent, matching the column order in
     * createQuery(); a null value never reaches a0.
     */
    @Override // EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object item) {
        Birthday value = (Birthday) item;
        if (value.getDateKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getDateKey());
        }
        if (value.getContent() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getContent());
        }
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, when a new row breaks a uniqueness constraint, the existing row is
        // deleted and this one inserted, so insertAll overwrites rather than fails.
        return "INSERT OR REPLACE INTO `Birthday` (`calendarDate`,`content`) VALUES (?,?)";
    }
}
