/*
 * Implements the cache of notes awaiting upload over Room, with every operation suspending through
 * CoroutinesRoom.execute. The batch insert and delete-all each run inside their own transaction.
 * The read builds a fresh one-shot query per call and returns every cached note as a list. The
 * insert adapter and delete-all statement are created once in the constructor and shared by every
 * call, so each use acquires and releases the statement around its own work.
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

import android.database.Cursor;
import android.os.CancellationSignal;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarNotesUploadCacheDaoImpl implements CalendarNotesUploadDao {
  public final RoomDatabase database;

  public final CalendarNotesUploadCacheInsertAdapter insertAdapter;

  public final CalendarNotesDeleteAllQuery deleteAllQuery;

  public CalendarNotesUploadCacheDaoImpl(AppRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new CalendarNotesUploadCacheInsertAdapter(database);
    new CalendarNotesUploadCacheDeleteAdapter(database);
    new CalendarNotesDeleteByIdQuery(database);
    this.deleteAllQuery = new CalendarNotesDeleteAllQuery(database);
  }

  @Override
  public Object insertNotes(final List<CalendarNotesUploadCacheRoom> notes,
      Continuation<? super Unit> $cont) {
    // endTransaction() runs from the finally whether or not the batch throws;
    // setTransactionSuccessful() is reached only after every note is inserted.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // insert(List) binds and runs the statement once per note, and INSERT OR REPLACE lets a
          // note overwrite a stored row it conflicts with. An empty list inserts nothing but still
          // commits.
          insertAdapter.insert(notes);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $cont);
  }

  @Override
  public Object deleteAllNotes(Continuation<? super Unit> $cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no arguments, so nothing is bound before the transaction starts;
        // release in the finally returns it even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllQuery.release(_stmt);
        }
      }
    }, $cont);
  }

  @Override
  public Object getAllNotes(Continuation<? super List<CalendarNotesUploadCacheRoom>> $cont) {
    final String _sql = "SELECT * FROM CalendarNotesUploadCacheRoom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets CoroutinesRoom abort the query when the calling coroutine is
    // cancelled. The false argument below runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CalendarNotesUploadCacheRoom>>() {
      @Override
      public List<CalendarNotesUploadCacheRoom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<CalendarNotesUploadCacheRoom> _result = new ArrayList<CalendarNotesUploadCacheRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarNotesUploadCacheRoom _item;
            final String _tmpId;
            // id and notes are each read as null when the column holds SQL NULL, so a row can
            // produce an item with null fields.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item = new CalendarNotesUploadCacheRoom(_tmpId,_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so release() runs right after the cursor closes. The observing
          // callables call release() only from finalize.
          _statement.release();
        }
      }
    }, $cont);
  }
}
