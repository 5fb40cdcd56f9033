package app.birthday3;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheDeletionAdapter extends c5.h_2<BirthdayCache> {
    public BirthdayCacheDeletionAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // `BirthdayCache` here and birthdaycache elsewhere name one table, since SQL names ignore
        // case.
        return "DELETE FROM `BirthdayCache` WHERE `calendarDate` = ?";
    }
}
