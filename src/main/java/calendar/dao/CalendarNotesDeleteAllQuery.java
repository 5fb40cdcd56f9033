package calendar.dao;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarNotesDeleteAllQuery extends c0_2 {

    public CalendarNotesDeleteAllQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // With no WHERE clause and no arguments, every cached note is removed.
        final String _query = "DELETE FROM CalendarNotesUploadCacheRoom";
        return _query;
    }
}
