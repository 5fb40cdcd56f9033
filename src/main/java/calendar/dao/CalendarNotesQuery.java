/*
 * Runs a prepared Room query and builds a list of CalendarNotesRoom, one per row, by creating an
 * empty entity and setting its three public fields from the cursor. Columns are found by name
 * before the loop, and the cursor is closed in a finally block. The query goes back to Room's pool
 * when this object is finalized.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CalendarNotesQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final CalendarNotesDaoImpl dao;

    public CalendarNotesQuery(CalendarNotesDaoImpl calendarNotesDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = calendarNotesDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // A SELECT without id, notes or reminderEnabled makes these lookups throw
            // IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int reminderEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderEnabled");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                if (cursor.isNull(idIndex)) {
                    calendarNotesRoom.id = null;
                } else {
                    calendarNotesRoom.id = cursor.getString(idIndex);
                }
                if (cursor.isNull(notesIndex)) {
                    calendarNotesRoom.notes = null;
                } else {
                    calendarNotesRoom.notes = cursor.getString(notesIndex);
                }
                // Nonzero means true, which matches the 1 or 0 written by
                // CalendarNotesInsertAdapter. An empty result skips the loop and returns an empty
                // list.
                calendarNotesRoom.reminderEnabled = cursor.getInt(reminderEnabledIndex) != 0;
                arrayList.add(calendarNotesRoom);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
