package app.birthday3;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayUpdateAdapter extends c5.h_2<Birthday> {
    public BirthdayUpdateAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // Binds the new date, the new content, then the old date for WHERE; OR REPLACE drops any
        // row the new date clashes with.
        return "UPDATE OR REPLACE `Birthday` SET `calendarDate` = ?,`content` = ? WHERE `calendarDate` = ?";
    }
}
