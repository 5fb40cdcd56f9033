package calendar.dao;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotesPrefixCallable implements Callable {
   public final c5.a0_2 statement;
   public final CalendarNotesDaoImpl dao;

   public NotesPrefixCallable(CalendarNotesDaoImpl dao, c5.a0_2 statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      // The list is presized from getCount; with no matching rows the loop never runs and an empty
      // list is returned, never null.
      Cursor cursor = e5.a_2.g(this.dao.database, this.statement, false);
      ArrayList list;
      try {
         int idIndex = f.e_2.G(cursor, "id");
         int notesIndex = f.e_2.G(cursor, "notes");
         int reminderIndex = f.e_2.G(cursor, "reminderEnabled");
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

            // reminderEnabled is an integer column: any nonzero value, such as 1, reads as true,
            // and 0 reads as false.
            note.reminderEnabled = cursor.getInt(reminderIndex) != 0;
            list.add(note);
         }
      } finally {
         // Closed in finally, so a failing row read still frees the cursor.
         cursor.close();
      }

      return list;
   }

   // Releases the query once this callable is no longer referenced.
   @Override
   public final void finalize() {
      this.statement.g();
   }
}
