package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class DeleteChineseZodiacMonthQuery extends c5.c0_2 {
    public DeleteChineseZodiacMonthQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // c5.c0_2
    public final String b() {
        // SQL `=` never matches NULL, so rows whose version is NULL are kept by this delete.
        return "DELETE from ChineseZodiacMonth where year = ? AND version = ?";
    }
}
