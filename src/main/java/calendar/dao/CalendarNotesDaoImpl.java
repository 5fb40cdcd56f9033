package calendar.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.p2_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CalendarNotesDaoImpl implements CalendarNotesDao {
   public final c5.y_2 database;
   public final CalendarNotesInsertAdapter notesInsertAdapter;
   public final CalendarNotesDeleteQuery notesDeleteStatement;

   public CalendarNotesDaoImpl(AppRoomDatabase database) {
      this.database = database;
      this.notesInsertAdapter = new CalendarNotesInsertAdapter(database);
      new CalendarNotesDeleteAdapter(database);
      this.notesDeleteStatement = new CalendarNotesDeleteQuery(database);
   }

   @Override
   public final Object deleteNotes(ArrayList list, mu.d_2 completion) {
      return p2_2.d(this.database, new NotesDeleteByIds(this, list), completion);
   }

   @Override
   public final void insertNotes(ArrayList list) {
      this.database.b();
      this.database.c();

      try {
         this.notesInsertAdapter.e(list);
         // p() runs only after e(list) has handled the whole list; if it throws, only l() runs.
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public final Object getAllNotes(mu.d_2<? super List<? extends CalendarNotesRoom>> completion) {
      // No placeholders, so every note is returned, in no guaranteed order.
      c5.a0_2 statement = c5.a0_2.c(0, "SELECT * FROM CalendarNotesRoom");
      CancellationSignal signal = new CancellationSignal();
      return p2_2.c(this.database, signal, new Callable() {
         @Override
         public final Object call() throws Exception {
            Cursor cursor = e5.a_2.g(CalendarNotesDaoImpl.this.database, statement, false);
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

                  note.reminderEnabled = cursor.getInt(reminderIndex) != 0;
                  list.add(note);
               }
            } finally {
               cursor.close();
               // g() is called right after the cursor closes, in the same finally, as in getNote;
               // the observed queries leave it to finalize instead.
               statement.g();
            }

            return list;
         }
      }, completion);
   }

   @Override
   public final vx.m0_2 observeNotesByIdPrefix(String prefix) {
      // The bound prefix gets '%' appended, so "ab" matches "ab" and "abc"; a null prefix makes
      // the pattern NULL and matches nothing.
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM CalendarNotesRoom WHERE id LIKE ? || '%' ORDER BY id ASC");
      if(prefix == null) {
         statement.I0(1);
      } else {
         statement.a0(1, prefix);
      }

      return p2_2.b(this.database, new String[]{"CalendarNotesRoom"}, new NotesPrefixCallable(this, statement));
   }

   @Override
   public final vx.m0_2 observeNote(String id) {
      // SQLite's LIKE is case-insensitive for ASCII, so even without wildcards "abc" matches
      // "ABC"; LIMIT 1 keeps a single row.
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM CalendarNotesRoom WHERE id LIKE ? LIMIT 1");
      statement.a0(1, id);
      return p2_2.b(this.database, new String[]{"CalendarNotesRoom"}, new NoteFirstMatchCallable(this, statement));
   }

   @Override
   public final Object getNote(String id, mu.d_2<? super CalendarNotesRoom> completion) {
      // Same query as observeNote, run once instead of observed.
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM CalendarNotesRoom WHERE id LIKE ? LIMIT 1");
      statement.a0(1, id);
      CancellationSignal signal = new CancellationSignal();
      return p2_2.c(this.database, signal, new Callable() {
         @Override
         public final Object call() throws Exception {
            Cursor cursor = e5.a_2.g(CalendarNotesDaoImpl.this.database, statement, false);
            CalendarNotesRoom note;
            try {
               int idIndex = f.e_2.G(cursor, "id");
               int notesIndex = f.e_2.G(cursor, "notes");
               int reminderIndex = f.e_2.G(cursor, "reminderEnabled");
               note = null;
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

                  note.reminderEnabled = cursor.getInt(reminderIndex) != 0;
               }
            } finally {
               cursor.close();
               statement.g();
            }

            return note;
         }
      }, completion);
   }

   @Override
   public final Object deleteNote(String id, mu.d_2<? super iu.n_2> completion) {
      return p2_2.d(this.database, new Callable() {
         @Override
         public final Object call() throws Exception {
            g5.f_2 statement = CalendarNotesDaoImpl.this.notesDeleteStatement.a();
            // A null id binds SQL NULL at position 1.
            if(id == null) {
               statement.I0(1);
            } else {
               statement.a0(1, id);
            }

            CalendarNotesDaoImpl.this.database.c();

            try {
               statement.n();
               CalendarNotesDaoImpl.this.database.p();
               return iu.n_2.a;
            } finally {
               // l() and c(statement) run on success and failure alike; p() is skipped if n()
               // throws.
               CalendarNotesDaoImpl.this.database.l();
               CalendarNotesDaoImpl.this.notesDeleteStatement.c(statement);
            }
         }
      }, completion);
   }

   @Override
   public final Object insertNote(CalendarNotesRoom note, mu.d_2<? super iu.n_2> completion) {
      return p2_2.d(this.database, new Callable() {
         @Override
         public final Object call() throws Exception {
            CalendarNotesDaoImpl.this.database.c();

            try {
               // p() follows f(note) only when the insert returns normally.
               CalendarNotesDaoImpl.this.notesInsertAdapter.f(note);
               CalendarNotesDaoImpl.this.database.p();
               return iu.n_2.a;
            } finally {
               CalendarNotesDaoImpl.this.database.l();
            }
         }
      }, completion);
   }

   @Override
   public final vx.m0_2 observeNotesByIntPrefix(int prefix) {
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM CalendarNotesRoom WHERE id LIKE ? || '%' ORDER BY id ASC");
      // The int is concatenated as text: 20 becomes the pattern '20%', matching ids that begin
      // with "20", such as "2024".
      statement.q0(1, prefix);
      return p2_2.b(this.database, new String[]{"CalendarNotesRoom"}, new CalendarNotesQuery(this, statement));
   }

   @Override
   public final vx.m0_2 searchNotes(String text) {
      // The text is wrapped in '%' on both sides, so "gym" matches any note containing it; a null
      // text yields a NULL pattern and no rows.
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM CalendarNotesRoom WHERE notes LIKE '%' || ? || '%'");
      if(text == null) {
         statement.I0(1);
      } else {
         statement.a0(1, text);
      }

      return p2_2.b(this.database, new String[]{"CalendarNotesRoom"}, new NotesContainingCallable(this, statement));
   }
}
