package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class DeleteCalendarMonthByYearAndVersionQuery extends c5.c0_2 {
    public DeleteCalendarMonthByYearAndVersionQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // c5.c0_2
    public final String b() {
        // Removes all months of one year for one version. Rows with a NULL version are never
        // matched by `=`.
        return "DELETE from CalendarMonth where year = ? AND version = ?";
    }
}
