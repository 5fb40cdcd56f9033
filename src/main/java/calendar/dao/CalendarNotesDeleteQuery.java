package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarNotesDeleteQuery extends c5.c0_2 {
    public CalendarNotesDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Removes the rows with this id. A null argument matches nothing in SQL.
        return "DELETE FROM CalendarNotesRoom WHERE id = ?";
    }
}
