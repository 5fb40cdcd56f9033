package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

import c5.i_2;
import g5.f_2;

/**
 * The column order in b() fixes the placeholder indexes that d() uses.
 */
public final class CalendarNotesUploadCacheInsertAdapter extends i_2 {

    public CalendarNotesUploadCacheInsertAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final CalendarNotesUploadCacheRoom calendarNotesUploadCacheRoom = (CalendarNotesUploadCacheRoom) entity;
        // A null id or notes value binds SQL NULL instead of a string.
        if (calendarNotesUploadCacheRoom.getId() == null) {
            statement.I0(1);
        } else {
            statement.a0(1, calendarNotesUploadCacheRoom.getId());
        }
        if (calendarNotesUploadCacheRoom.getNotes() == null) {
            statement.I0(2);
        } else {
            statement.a0(2, calendarNotesUploadCacheRoom.getNotes());
        }
    }

    @Override
    public final String b() {
        // With OR REPLACE, a row colliding on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `CalendarNotesUploadCacheRoom` (`id`,`notes`) VALUES (?,?)";
    }
}
