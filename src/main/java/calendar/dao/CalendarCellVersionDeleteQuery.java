package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarCellVersionDeleteQuery extends c5.c0_2 {
    public CalendarCellVersionDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Removes all cells carrying this version, across every year, month and type.
        return "DELETE from CalendarCell where version = ?";
    }
}
