package calendar.dao;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarNotesDeleteByIdQuery extends c0_2 {

    public CalendarNotesDeleteByIdQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // The one argument is the id; cached notes with that id are removed.
        final String _query = "DELETE FROM CalendarNotesUploadCacheRoom WHERE id = ?";
        return _query;
    }

}
