package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import c5.h_2;
import g5.f_2;

public final class CalendarDataVersionUpdateAdapter extends h_2<CalendarDataVersionUpdate> {
    public CalendarDataVersionUpdateAdapter(AppRoomDatabase database) {
        super(database);
    }

    public final void d(f_2 stmt, Object value) {
        CalendarDataVersionUpdate calendarDataVersionUpdate = (CalendarDataVersionUpdate) value;
        // year binds twice, at 1 for SET and at 3 for WHERE, so the row keeps its year. For year Y
        // and state S the arguments are (Y, S, Y).
        stmt.q0(1, calendarDataVersionUpdate.year);
        stmt.q0(2, calendarDataVersionUpdate.state);
        stmt.q0(3, calendarDataVersionUpdate.year);
    }

    @Override
    public final String b() {
        // version and lastUpdateStartDateTime are left untouched; in effect only state changes.
        return "UPDATE OR REPLACE `CalendarDataVersion` SET `year` = ?,`state` = ? WHERE `year` = ?";
    }

}
