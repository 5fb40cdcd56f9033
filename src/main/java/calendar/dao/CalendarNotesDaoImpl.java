/*
 * Stores and queries CalendarNotesRoom rows, each holding an id, the note text and a reminder
 * flag. One-shot reads and writes are suspend calls through CoroutinesRoom.execute. The observe
 * and search methods return Flows built from a bound RoomSQLiteQuery and a separate Callable class
 * that maps cursor rows to CalendarNotesRoom objects. The inline callables in getAllNotes and
 * getNote map rows the same way and release their query as soon as they finish. Inserts reuse the
 * adapter made in the constructor, and deleteNote borrows the shared delete statement through
 * acquire and release.
 */
package calendar.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CalendarNotesDaoImpl implements CalendarNotesDao {
   public final RoomDatabase database;
   public final CalendarNotesInsertAdapter notesInsertAdapter;
   public final CalendarNotesDeleteQuery notesDeleteStatement;

   public CalendarNotesDaoImpl(AppRoomDatabase database) {
      this.database = database;
      this.notesInsertAdapter = new CalendarNotesInsertAdapter(database);
      new CalendarNotesDeleteAdapter(database);
      this.notesDeleteStatement = new CalendarNotesDeleteQuery(database);
   }

   @Override
   public final Object deleteNotes(ArrayList list, Continuation completion) {
      // Deleting by a list of ids is handed to NotesDeleteByIds, and the true flag makes it run
      // inside a transaction.
      return CoroutinesRoom.execute(this.database, true, new NotesDeleteByIds(this, list), completion);
   }

   @Override
   public final void insertNotes(ArrayList list) {
      // Must be called off the main thread. The batch insert runs in one transaction, so a failure
      // partway leaves none of the list written.
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.notesInsertAdapter.insert(list);
         // setTransactionSuccessful() runs only after insert(list) has handled the whole list; if
         // it throws, only endTransaction() runs.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final Object getAllNotes(Continuation<? super List<? extends CalendarNotesRoom>> completion) {
      // No arguments are bound, so the query is acquired with a count of 0.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarNotesRoom", 0);
      // The CancellationSignal is passed to execute so that cancelling the coroutine can also
      // cancel the running query.
      CancellationSignal signal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
         @Override
         public final Object call() throws Exception {
            Cursor cursor = DBUtil.query(CalendarNotesDaoImpl.this.database, statement, false);
            ArrayList list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderEnabled");
               // Presizing with getCount avoids regrowing the list; an empty table yields an empty
               // list, not null.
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

                  // reminderEnabled is stored as an integer, and any nonzero value reads as true.
                  note.reminderEnabled = cursor.getInt(reminderIndex) != 0;
                  list.add(note);
               }
            } finally {
               cursor.close();
               // release() is called right after the cursor closes, in the same finally, as in
               // getNote; the observed queries leave it to finalize instead.
               statement.release();
            }

            return list;
         }
      }, completion);
   }

   @Override
   public final Flow observeNotesByIdPrefix(String prefix) {
      // The prefix is joined to '%' in SQL, so prefix ab matches ids ab, abc and ab1. LIKE also
      // treats any % or _ inside the prefix as wildcards. A null prefix makes the whole pattern
      // NULL, so no row matches.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarNotesRoom WHERE id LIKE ? || '%' ORDER BY id ASC", 1);
      if(prefix == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, prefix);
      }

      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarNotesRoom"}, new NotesPrefixCallable(this, statement));
   }

   @Override
   public final Flow observeNote(String id) {
      // LIKE is used with no added wildcard, so an id matches itself, but SQLite's LIKE ignores
      // ASCII case and reads any % or _ in the id as a wildcard. LIMIT 1 keeps at most the first
      // match.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarNotesRoom WHERE id LIKE ? LIMIT 1", 1);
      statement.bindString(1, id);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarNotesRoom"}, new NoteFirstMatchCallable(this, statement));
   }

   @Override
   public final Object getNote(String id, Continuation<? super CalendarNotesRoom> completion) {
      // Same lookup as observeNote but read once: the query is released in the callable's finally
      // block instead of by a finalizer.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarNotesRoom WHERE id LIKE ? LIMIT 1", 1);
      statement.bindString(1, id);
      CancellationSignal signal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
         @Override
         public final Object call() throws Exception {
            Cursor cursor = DBUtil.query(CalendarNotesDaoImpl.this.database, statement, false);
            CalendarNotesRoom note;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminderEnabled");
               note = null;
               // note stays null when no row matches the pattern.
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
               statement.release();
            }

            return note;
         }
      }, completion);
   }

   @Override
   public final Object deleteNote(String id, Continuation<? super Unit> completion) {
      // Binds the id to the single parameter of the shared delete statement and runs it inside the
      // transaction requested by the true flag.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            SupportSQLiteStatement statement = CalendarNotesDaoImpl.this.notesDeleteStatement.acquire();
            if(id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id);
            }

            CalendarNotesDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               CalendarNotesDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // endTransaction() and release(statement) run on success and failure alike;
               // setTransactionSuccessful() is skipped if executeUpdateDelete() throws.
               CalendarNotesDaoImpl.this.database.endTransaction();
               CalendarNotesDaoImpl.this.notesDeleteStatement.release(statement);
            }
         }
      }, completion);
   }

   @Override
   public final Object insertNote(CalendarNotesRoom note, Continuation<? super Unit> completion) {
      // The single note goes through the same insert adapter as insertNotes, inside the
      // transaction opened by execute and the explicit one below.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            CalendarNotesDaoImpl.this.database.beginTransaction();

            try {
               // setTransactionSuccessful() follows insert(note) only when the insert returns
               // normally.
               CalendarNotesDaoImpl.this.notesInsertAdapter.insert(note);
               CalendarNotesDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CalendarNotesDaoImpl.this.database.endTransaction();
            }
         }
      }, completion);
   }

   @Override
   public final Flow observeNotesByIntPrefix(int prefix) {
      // The int is bound as a number, and SQLite's || turns it into text. Prefix 12 therefore
      // builds the pattern '12%' and matches ids such as 120 and 12a.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarNotesRoom WHERE id LIKE ? || '%' ORDER BY id ASC", 1);
      statement.bindLong(1, prefix);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarNotesRoom"}, new CalendarNotesQuery(this, statement));
   }

   @Override
   public final Flow searchNotes(String text) {
      // Wildcards on both sides make this a substring search over the note text: text ab matches
      // notes ab, cab and abc, ignoring ASCII case. A null text makes the pattern NULL, so nothing
      // matches.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarNotesRoom WHERE notes LIKE '%' || ? || '%'", 1);
      if(text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      // The Flow re-runs NotesContainingCallable whenever the CalendarNotesRoom table changes.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarNotesRoom"}, new NotesContainingCallable(this, statement));
   }
}
