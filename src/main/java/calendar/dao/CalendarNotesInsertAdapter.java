package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

public final class CalendarNotesInsertAdapter extends c5.i_2 {
    public CalendarNotesInsertAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    /**
     * Parameter numbers follow the column order in b(): 1 is id, 2 is notes, 3 is reminderEnabled
     * stored as 1 or 0.
     */
    @Override
    public final void d(g5.f_2 statement, Object obj) {
        CalendarNotesRoom room = (CalendarNotesRoom) obj;
        String id = room.id;
        if (id == null) {
            statement.I0(1);
        } else {
            statement.a0(1, id);
        }
        String notes = room.notes;
        if (notes == null) {
            statement.I0(2);
        } else {
            statement.a0(2, notes);
        }
        statement.q0(3, (long) (room.reminderEnabled ? 1 : 0));
    }

    @Override
    public final String b() {
        // A row that collides on a unique key is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `CalendarNotesRoom` (`id`,`notes`,`reminderEnabled`) VALUES (?,?,?)";
    }
}
