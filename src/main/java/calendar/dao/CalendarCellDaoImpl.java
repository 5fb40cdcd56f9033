/*
 * Reads and writes CalendarCell rows through Room. Batch inserts are blocking and run in one
 * transaction, deletes by year and version are suspend calls run through CoroutinesRoom.execute,
 * and the Flow queries re-run whenever the CalendarCell table changes. Each observe method builds
 * and binds a RoomSQLiteQuery, then hands it to a separate Callable that reads the cursor into
 * entity objects; that callable then owns the query and releases it itself. The insert adapter and
 * the shared delete statement are created once in the constructor and reused for every call.
 */
package calendar.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.calendar.serialization.CalendarJson;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class CalendarCellDaoImpl implements CalendarCellDao {
   public final CalendarJson calendarJson = CalendarJson.INSTANCE;
   public final RoomDatabase database;
   public final CalendarCellInsertAdapter cellInsertAdapter;
   public final CalendarCellDeleteQuery cellDeleteStatement;

   public CalendarCellDaoImpl(AppRoomDatabase database) {
      this.database = database;
      this.cellInsertAdapter = new CalendarCellInsertAdapter(this, database);
      new CalendarCellDeleteAdapter(database);
      new CalendarCellVersionDeleteQuery(database);
      new CalendarCellYearDeleteQuery(database);
      this.cellDeleteStatement = new CalendarCellDeleteQuery(database);
   }

   @Override
   public final void insertCalendarCells(ArrayList list) {
      // assertNotMainThread throws when called on the main thread unless the database allows it,
      // so insertCalendarCells must run on a background thread. The whole list goes in one
      // transaction, so a failure partway leaves none of the batch written.
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.cellInsertAdapter.insert(list);
         // setTransactionSuccessful() is reached only if insert(list) returns normally; if it
         // throws, endTransaction() still runs but setTransactionSuccessful() is skipped.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final Flow observeCalendarCells(int year, int month) {
      // The two ? marks are bound in order: index 1 takes the year and index 2 the month, and
      // matching rows come back sorted by id.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarCell WHERE year = ? AND month = ? ORDER by id ASC", 2);
      statement.bindLong(1, year);
      statement.bindLong(2, month);
      // createFlow with the CalendarCell table name re-runs the callable each time a write
      // invalidates that table and emits the fresh result; every run reuses this same bound
      // statement.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarCell"}, new CalendarCellQueryAlt(this, statement));
   }

   @Override
   public final Flow observeCalendarCell(String id) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CalendarCell WHERE id = ? LIMIT 1", 1);
      statement.bindString(1, id);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarCell"}, new CalendarCellRoomCallable(this, statement));
   }

   @Override
   public final Object deleteCellsByYearAndVersion(int year, String version, Continuation<? super Unit> completion) {
      // Passing true makes CoroutinesRoom.execute run the callable inside a transaction on Room's
      // transaction executor.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            // The statement from acquire() goes back through release() in the finally block,
            // whether the delete succeeds or throws.
            SupportSQLiteStatement statement = CalendarCellDaoImpl.this.cellDeleteStatement.acquire();
            statement.bindLong(1, year);
            // A null version is bound as SQL NULL; because version = NULL is never true in SQL, no
            // rows are deleted in that case.
            if(version == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, version);
            }

            CalendarCellDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               CalendarCellDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CalendarCellDaoImpl.this.database.endTransaction();
               CalendarCellDaoImpl.this.cellDeleteStatement.release(statement);
            }
         }
      }, completion);
   }

   @Override
   public final Flow observeCalendarCellsByIds(ArrayList ids) {
      // For three ids the finished SQL reads IN (?,?,?) ORDER by id ASC. The statement is acquired
      // with a count of 3, so each placeholder gets exactly one binding.
      StringBuilder builder = new StringBuilder("SELECT * FROM CalendarCell WHERE id IN (");
      int size = ids.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(") ORDER by id ASC");
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), 0 + size);
      Iterator iterator = ids.iterator();

      // Binding indexes start at 1 to match SQLite's 1-based parameters, and the loop walks the
      // list in order, so the nth id fills the nth ?.
      for(int index = 1; iterator.hasNext(); ++index) {
         String id = (String)iterator.next();
         if(id == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, id);
         }
      }

      return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarCell"}, new CalendarCellQuery(this, statement));
   }
}
