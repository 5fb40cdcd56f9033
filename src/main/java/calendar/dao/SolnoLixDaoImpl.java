/*
 * Implements storage of localised SolnoLix data over Room. Insert and delete-by-year-and-region
 * suspend through CoroutinesRoom.execute, each in its own transaction. Observation returns a Flow
 * that re-runs SolnoLixQueryCallable whenever the SolnoLixLocalisedData table changes. The insert
 * adapter and the delete statement are built once in the constructor and shared by every call,
 * acquired and released around each use.
 */
package calendar.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom;

import app.calendar.serialization.CalendarJson;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SolnoLixDaoImpl implements SolnoLixDao {
  public final CalendarJson converters = CalendarJson.INSTANCE;

  public final RoomDatabase database;

  public final SolnoLixInsertAdapter insertAdapter;

  // This is the shared statement run by deleteByYearAndRegion, which binds year at index 1 and
  // regionId at index 2.
  public final SolnoLixYearVersionDeleteQuery deleteByYearAndRegionQuery;

  public SolnoLixDaoImpl(AppRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SolnoLixInsertAdapter(this, database);
    new SolnoLixDeleteAdapter(database);
    new SolnoLixVersionDeleteQuery(database);
    this.deleteByYearAndRegionQuery = new SolnoLixYearVersionDeleteQuery(database);
  }

  @Override
  public Object insertSolnoLixData(final SolnoLixLocalisedDataRoom entity,
      Continuation<? super Unit> $cont) {
    // The finally makes endTransaction() run whether the insert returns or throws;
    // setTransactionSuccessful() is reached only after a successful insert.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $cont);
  }

  @Override
  public Object deleteByYearAndRegion(final int year, final String regionId,
      Continuation<? super Unit> $cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before beginTransaction(); the statement goes back through
        // release(_stmt) in the finally even when execution throws.
        final SupportSQLiteStatement _stmt = deleteByYearAndRegionQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, year);
        _argIndex = 2;
        // A null regionId is bound as SQL NULL rather than passed to bindString.
        if (regionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, regionId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByYearAndRegionQuery.release(_stmt);
        }
      }
    }, $cont);
  }

  @Override
  public Flow observeSolnoLixData(final int year, final String regionId,
      final boolean isSpecialSolnoLix) {
    // Placeholder order is year, isSpecialSolnoLix, regionId, so argument indexes 1, 2, 3 must
    // follow it.
    final String _sql = "SELECT * FROM SolnoLixLocalisedData WHERE year = ? AND isSpecialSolnoLix = ? AND regionId = ?";
    // Three argument slots are reserved, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false, the same
    // encoding SolnoLixQueryCallable reads back with != 0.
    final int _tmp = isSpecialSolnoLix ? 1 : 0;
    _statement.bindLong(_argIndex, (long) _tmp);
    _argIndex = 3;
    // A null regionId binds SQL NULL. Because the query compares with = and NULL never equals
    // anything in SQL, such a query matches no row and emits null.
    if (regionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regionId);
    }
    // Room re-runs the callable whenever SolnoLixLocalisedData changes, and false keeps the read
    // outside a transaction. The flow emits null when no row matches.
    return CoroutinesRoom.createFlow(database, false, new String[]{"SolnoLixLocalisedData"}, new SolnoLixQueryCallable(this, _statement));
  }
}
