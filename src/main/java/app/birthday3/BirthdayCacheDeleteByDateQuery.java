package app.birthday3;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheDeleteByDateQuery extends c0_2 {
    public BirthdayCacheDeleteByDateQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override // c5.c0_2
    public String b() {
        // A null date matches nothing, since calendarDate = NULL is never true.
        return "DELETE FROM birthdaycache WHERE calendarDate = ?";
    }
}
