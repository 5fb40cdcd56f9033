package app.birthday3;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayDeletionAdapter extends c5.h_2<Birthday> {
    public BirthdayDeletionAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // `Birthday` here and birthday in other queries name one table, since SQL names ignore
        // case.
        return "DELETE FROM `Birthday` WHERE `calendarDate` = ?";
    }
}
