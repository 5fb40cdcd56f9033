package calendar.dao;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class ChineseZodiacMonthDeleteByVersionQuery extends c0_2 {

    public ChineseZodiacMonthDeleteByVersionQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Clears every month, across all years, stored under the given version.
        final String _query = "DELETE from ChineseZodiacMonth where version = ?";
        return _query;
    }

}
