package app.birthday3;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheInsertionAdapter extends c5.i_2 {
    public BirthdayCacheInsertionAdapter(AppRoomDatabase database) {
        super(database);
    }

    /**
     * Indices are 1-based and follow the column list in b(): 1 takes getDateKey, 2 takes
     * getContent. A null field never reaches a0.
     */
    @Override // c5.i_2
    public void d(g5.f_2 statement, Object item) {
        BirthdayCache value = (BirthdayCache) item;
        if (value.getDateKey() == null) {
            statement.I0(1);
        } else {
            statement.a0(1, value.getDateKey());
        }
        if (value.getContent() == null) {
            statement.I0(2);
        } else {
            statement.a0(2, value.getContent());
        }
    }

    @Override
    public String b() {
        // OR REPLACE replaces the clashing row on a uniqueness conflict instead of failing.
        return "INSERT OR REPLACE INTO `BirthdayCache` (`calendarDate`,`content`) VALUES (?,?)";
    }
}
