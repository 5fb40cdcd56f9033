package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

import c5.h_2;

public final class CalendarNotesUploadCacheDeleteAdapter extends h_2<CalendarNotesUploadCacheRoom> {

    public CalendarNotesUploadCacheDeleteAdapter(AppRoomDatabase database) {
        super(database);
    }


    @Override
    public final String b() {
        // Deletes cached notes whose id matches the argument; when no id matches, nothing is
        // deleted.
        return "DELETE FROM `CalendarNotesUploadCacheRoom` WHERE `id` = ?";
    }

}
