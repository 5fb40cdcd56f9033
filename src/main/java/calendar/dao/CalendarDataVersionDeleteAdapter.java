package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

import c5.h_2;

public final class CalendarDataVersionDeleteAdapter extends h_2<CalendarDataVersionRoom> {

    public CalendarDataVersionDeleteAdapter(AppRoomDatabase database) {
        super(database);

    }

    @Override
    public final String b() {
        // The match is on year alone, so every row for that year is removed regardless of version.
        return "DELETE FROM `CalendarDataVersion` WHERE `year` = ?";
    }

}
