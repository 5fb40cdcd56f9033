package app.birthday3;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheUpdateAdapter extends c5.h_2<BirthdayCache> {
    public BirthdayCacheUpdateAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // Binds the new calendarDate, the new content, then the old calendarDate for WHERE; OR
        // REPLACE drops any row the new date clashes with.
        return "UPDATE OR REPLACE `BirthdayCache` SET `calendarDate` = ?,`content` = ? WHERE `calendarDate` = ?";
    }
}
