/*
 * Maps every row returned by the substring search in CalendarNotesDaoImpl.searchNotes into a list
 * of CalendarNotesRoom objects. The Flow calls call() again after each change to the notes table,
 * reusing the same bound statement. Each run closes its own cursor, and the statement is released
 * only in finalize.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotesContainingCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final CalendarNotesDaoImpl dao;

   public NotesContainingCallable(CalendarNotesDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
      ArrayList list;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
         int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderEnabled");
         // An empty result yields an empty list, never null; presizing to getCount avoids
         // regrowing the list while rows are added.
         list = new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()) {
            CalendarNotesRoom note = new CalendarNotesRoom();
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

            // reminderEnabled is true for any nonzero stored integer, such as 1, and false for 0.
            note.reminderEnabled = cursor.getInt(reminderIndex) != 0;
            list.add(note);
         }
      } finally {
         cursor.close();
      }

      return list;
   }

   // Releases the query once this callable is no longer referenced.
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
