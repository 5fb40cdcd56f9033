package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarCellYearDeleteQuery extends c5.c0_2 {
    public CalendarCellYearDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Removes every cell of the year, whatever its version, month or type.
        return "DELETE from CalendarCell where year = ?";
    }
}
