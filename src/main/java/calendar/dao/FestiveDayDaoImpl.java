/*
 * Writes and reads FestiveDay rows. It offers a blocking batch insert in one transaction, two
 * suspend deletes and a Flow of one year's rows. One delete removes a year's rows wholesale and
 * the other only those of one version. Both deletes follow the same pattern: acquire the reusable
 * statement, bind the year and possibly the version, run it inside a transaction, then release the
 * statement in finally. The statements and the insert adapter are built once in the constructor
 * and shared across calls.
 */
package calendar.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.calendar.serialization.CalendarJson;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

import java.util.List;
import java.util.concurrent.Callable;

public final class FestiveDayDaoImpl implements FestiveDayDao {
   public final RoomDatabase database;
   public final FestiveDayInsertAdapter festiveInsertAdapter;
   public final CalendarJson calendarJson = CalendarJson.INSTANCE;
   public final FestiveDayDeleteByYearStatement deleteByYearStatement;
   public final FestiveDayDeleteByYearVersionStatement deleteByYearVersionStatement;

   public FestiveDayDaoImpl(AppRoomDatabase database) {
      this.database = database;
      this.festiveInsertAdapter = new FestiveDayInsertAdapter(this, database);
      new FestiveDayDeleteAdapter(database);
      this.deleteByYearStatement = new FestiveDayDeleteByYearStatement(database);
      this.deleteByYearVersionStatement = new FestiveDayDeleteByYearVersionStatement(database);
   }

   @Override
   public final Object deleteFestiveDaysByYearAndVersion(int year, String version, Continuation<? super Unit> completion) {
      // Passing true asks CoroutinesRoom.execute to run the callable within a transaction.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            // The statement from acquire() is handed back through release() in finally, after
            // endTransaction(), whether or not executeUpdateDelete() throws.
            SupportSQLiteStatement statement = FestiveDayDaoImpl.this.deleteByYearVersionStatement.acquire();
            statement.bindLong(1, year);
            // A null version is bound as NULL; since version = NULL is never true in SQL, the
            // delete then removes nothing.
            if(version == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, version);
            }

            FestiveDayDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               FestiveDayDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               FestiveDayDaoImpl.this.database.endTransaction();
               FestiveDayDaoImpl.this.deleteByYearVersionStatement.release(statement);
            }
         }
      }, completion);
   }

   @Override
   public final Object deleteFestiveDaysByYear(int year, Continuation<? super Unit> completion) {
      // Removes every FestiveDay row for the year whatever its version; only the one year
      // parameter is bound.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            SupportSQLiteStatement statement = FestiveDayDaoImpl.this.deleteByYearStatement.acquire();
            statement.bindLong(1, year);
            FestiveDayDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               FestiveDayDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               FestiveDayDaoImpl.this.database.endTransaction();
               FestiveDayDaoImpl.this.deleteByYearStatement.release(statement);
            }
         }
      }, completion);
   }

   @Override
   public final void insertFestiveDays(List<FestiveDayRoom> list) {
      // Throws when called on the main thread, so callers must run it on a background thread. The
      // list is inserted as one transaction.
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.festiveInsertAdapter.insert(list);
         // Reached only if insert(list) inserts without throwing; otherwise endTransaction() runs
         // without setTransactionSuccessful().
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final Flow observeFestiveDays(int year) {
      // Rows are sorted by id. createFlow below re-runs FestiveDayQueryCallable with this bound
      // statement each time FestiveDay is written.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FestiveDay WHERE year = ? ORDER by id ASC", 1);
      statement.bindLong(1, year);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"FestiveDay"}, new FestiveDayQueryCallable(this, statement));
   }
}
