package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom;

public final class CalendarCellDeleteAdapter extends c5.h_2<CalendarCellRoom> {
    public CalendarCellDeleteAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Removes the cell with this id. A null id matches no row under SQL comparison rules.
        return "DELETE FROM `CalendarCell` WHERE `id` = ?";
    }
}
