package app.birthday3;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class BirthdayCacheClearQuery extends c0_2 {
    public BirthdayCacheClearQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override // c5.c0_2
    public String b() {
        // With no WHERE clause this runs against every row of birthdaycache.
        return "DELETE from birthdaycache";
    }
}
