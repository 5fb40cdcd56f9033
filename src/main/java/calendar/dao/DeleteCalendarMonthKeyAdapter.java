package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom;

public final class DeleteCalendarMonthKeyAdapter extends c5.h_2<CalendarMonthRoom> {
    public DeleteCalendarMonthKeyAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override // c5.h_2
    public final String b() {
        // Matches on the year and month pair alone, whatever version the row holds.
        return "DELETE FROM `CalendarMonth` WHERE `year` = ? AND `month` = ?";
    }
}
