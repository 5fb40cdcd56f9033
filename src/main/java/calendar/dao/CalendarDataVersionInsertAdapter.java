package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

import c5.i_2;
import g5.f_2;

public final class CalendarDataVersionInsertAdapter extends i_2 {

    public CalendarDataVersionInsertAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final void d(f_2 statement, Object value) {
        final CalendarDataVersionRoom entity = (CalendarDataVersionRoom) value;
        // year, state and lastUpdateStartDateTime bind without a null check; only version can be
        // stored as NULL.
        statement.q0(1, entity.getYear()); //year
        if (entity.getVersion() == null) { //version
            statement.I0(2);
        } else {
            statement.a0(2, entity.getVersion());
        }
        statement.q0(3, entity.getState());
        statement.q0(4, entity.getLastUpdateStartDateTime());
    }

    @Override
    public final String b() {
        // An existing row that collides on a unique key is replaced, which is not an error.
        return "INSERT OR REPLACE INTO `CalendarDataVersion` (`year`,`version`,`state`,`lastUpdateStartDateTime`) VALUES (?,?,?,?)";
    }
}
