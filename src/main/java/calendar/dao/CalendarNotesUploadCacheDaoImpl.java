package calendar.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.p2_2;

import c5.a0_2;
import c5.y_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

import g5.f_2;
import iu.n_2;
import mu.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Notes upload cache access: batch insert, clearing the whole table, and a one-shot read of every
 * cached row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarNotesUploadCacheDaoImpl implements CalendarNotesUploadCacheDao {
  public final y_2 database;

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
      d_2<? super n_2> $cont) {
    // l() runs from the finally whether or not the batch throws; p() is reached only after every
    // note is inserted.
    return p2_2.d(database, new Callable<n_2>() {
      @Override
      public n_2 call() throws Exception {
        database.c();
        try {
          insertAdapter.e(notes);
          database.p();
          return n_2.a;
        } finally {
          database.l();
        }
      }
    }, $cont);
  }

  @Override
  public Object deleteAllNotes(d_2<? super n_2> $cont) {
    return p2_2.d(database, new Callable<n_2>() {
      @Override
      public n_2 call() throws Exception {
        // No arguments are bound, because the query clears the whole table.
        final f_2 _stmt = deleteAllQuery.a();
        database.c();
        try {
          _stmt.n();
          database.p();
          return n_2.a;
        } finally {
          database.l();
          deleteAllQuery.c(_stmt);
        }
      }
    }, $cont);
  }

  @Override
  public Object getAllNotes(d_2<? super List<CalendarNotesUploadCacheRoom>> $cont) {
    final String _sql = "SELECT * FROM CalendarNotesUploadCacheRoom";
    // The query has no placeholders, so the statement is created with an argument count of 0.
    final a0_2 _statement = a0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return p2_2.c(database, _cancellationSignal, new Callable<List<CalendarNotesUploadCacheRoom>>() {
      @Override
      public List<CalendarNotesUploadCacheRoom> call() throws Exception {
        final Cursor _cursor = e5.a_2.g(database, _statement, false);
        try {
          final int _cursorIndexOfId = f.e_2.G(_cursor, "id");
          final int _cursorIndexOfNotes = f.e_2.G(_cursor, "notes");
          // Capacity comes from getCount(); an empty table returns an empty list, never null.
          final List<CalendarNotesUploadCacheRoom> _result = new ArrayList<CalendarNotesUploadCacheRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarNotesUploadCacheRoom _item;
            final String _tmpId;
            // Null columns pass through as null fields; such rows are not skipped.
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
          // This is a one-shot read, so g() runs right after the cursor closes. The observing
          // callables call g() only from finalize.
          _statement.g();
        }
      }
    }, $cont);
  }
}
