package app.birthday3;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayDeleteByDateQuery extends c0_2 {
    public BirthdayDeleteByDateQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override // c5.c0_2
    public String b() {
        // The single placeholder is bound by BirthdayDaoImpl.deleteByDate, which also handles a
        // null date.
        return "DELETE FROM birthday WHERE calendarDate = ?";
    }
}
