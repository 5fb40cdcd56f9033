package app.birthday3;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayInsertionAdapter extends c5.i_2 {
    public BirthdayInsertionAdapter(AppRoomDatabase database) {
        super(database);
    }

    /**
     * Index 1 must carry getDateKey and index 2 getContent, matching the column order in b(); a
     * null value never reaches a0.
     */
    @Override // c5.i_2
    public void d(g5.f_2 statement, Object item) {
        Birthday value = (Birthday) item;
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
        // OR REPLACE overwrites the clashing row on a uniqueness conflict instead of throwing.
        return "INSERT OR REPLACE INTO `Birthday` (`calendarDate`,`content`) VALUES (?,?)";
    }
}
