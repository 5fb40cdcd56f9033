/*
 * Room insertion adapter that writes BirthdayCache entities into the calendarDate and content
 * columns. Room compiles createQuery() and calls bind() once per entity before executing the
 * statement.
 */
package app.birthday3;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheInsertionAdapter extends EntityInsertionAdapter {
    public BirthdayCacheInsertionAdapter(AppRoomDatabase database) {
        super(database);
    }

    /**
     * Indices are 1-based and follow the column list in createQuery(): 1 takes getDateKey, 2 takes
     * getContent. A null field never reaches a0.
     */
    @Override // EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object item) {
        BirthdayCache value = (BirthdayCache) item;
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
        // With OR REPLACE, if a new row breaks a uniqueness constraint, SQLite deletes the
        // conflicting row and inserts this one instead of failing the insert.
        return "INSERT OR REPLACE INTO `BirthdayCache` (`calendarDate`,`content`) VALUES (?,?)";
    }
}
