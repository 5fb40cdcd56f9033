/*
 * Maps the first row of the note lookup from CalendarNotesDaoImpl.observeNote to a
 * CalendarNotesRoom, or to null when no row matches. Each Flow emission runs call() with the same
 * bound statement and closes its own cursor; the statement itself is released only by finalize.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.concurrent.Callable;

public final class NoteFirstMatchCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final CalendarNotesDaoImpl dao;

   public NoteFirstMatchCallable(CalendarNotesDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
      CalendarNotesRoom note;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
         int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderEnabled");
         note = null;
         // moveToFirst returns false on an empty result, which leaves note null.
         if(cursor.moveToFirst()) {
            note = new CalendarNotesRoom();
            if(cursor.isNull(idIndex)) {
               note.id = null;
            } else {
               note.id = cursor.getString(idIndex);
            }

            if(cursor.isNull(notesIndex)) {
               note.notes = null;
            } else {
               note.notes = cursor.getString(notesIndex);
            }

            // Any nonzero stored value, such as 1, counts as an enabled reminder; 0 counts as
            // disabled.
            note.reminderEnabled = cursor.getInt(reminderIndex) != 0;
         }
      } finally {
         cursor.close();
      }

      return note;
   }

   // Releases the query once this callable is no longer referenced.
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
