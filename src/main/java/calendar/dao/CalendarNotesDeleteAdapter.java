package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

public final class CalendarNotesDeleteAdapter extends c5.h_2<CalendarNotesRoom> {
    public CalendarNotesDeleteAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Deletes the note with this id. A null id matches nothing, since = NULL is never true in
        // SQL.
        return "DELETE FROM `CalendarNotesRoom` WHERE `id` = ?";
    }
}
