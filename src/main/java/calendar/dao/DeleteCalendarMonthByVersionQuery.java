package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class DeleteCalendarMonthByVersionQuery extends c5.c0_2 {
    public DeleteCalendarMonthByVersionQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // c5.c0_2
    public final String b() {
        // Clears every year and month with this version. Rows whose version is NULL never match
        // `=`.
        return "DELETE from CalendarMonth where version = ?";
    }
}
