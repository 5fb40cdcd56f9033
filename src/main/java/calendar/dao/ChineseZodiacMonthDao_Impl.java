/*
 * Gives coroutine and Flow access to the ChineseZodiacMonth table: a suspending delete of all rows
 * for one year and version, and a Flow that re-reads the row for one year and month. The delete
 * borrows deleteZodiacMonthQuery's shared compiled statement for each run, while the Flow hands a
 * bound query to a ChineseZodiacMonthQueryCallable that reads through this object's database
 * field.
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

import java.util.concurrent.Callable;

public final class ChineseZodiacMonthDao_Impl implements ChineseZodiacMonthDao {
    public final RoomDatabase database;
    /**
     * Shared compiled DELETE keyed on year and version; each acquire() must be paired with
     * release(statement) so the next call can reuse it.
     */
    public final DeleteChineseZodiacMonthQuery deleteZodiacMonthQuery;
    public final CalendarJson converters = CalendarJson.INSTANCE;

    public ChineseZodiacMonthDao_Impl(AppRoomDatabase appRoomDatabase) {
        this.database = appRoomDatabase;
        // The other generated adapters are created but not kept.
        new ChineseZodiacMonthInsertAdapter(this, appRoomDatabase);
        new ChineseZodiacMonthDeleteAdapter(appRoomDatabase);
        new ChineseZodiacMonthDeleteByVersionQuery(appRoomDatabase);
        this.deleteZodiacMonthQuery = new DeleteChineseZodiacMonthQuery(appRoomDatabase);
    }

    @Override // calendar.dao.ChineseZodiacMonthDao
    public final Object deleteByYearAndVersion(int year, String version, Continuation<? super Unit> continuation) {
        // true runs the callable through Room's transaction path and suspends the caller until it
        // returns Unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChineseZodiacMonthDao_Impl.this.deleteZodiacMonthQuery.acquire();
                statement.bindLong(1, year);
                // A null version binds NULL, and because version = NULL is never true in SQL, the
                // delete then matches no rows.
                if (version == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, version);
                }
                // executeUpdateDelete() runs between beginTransaction() and endTransaction().
                // setTransactionSuccessful() is reached only when executeUpdateDelete() does not
                // throw. The finally block runs endTransaction() and passes the statement back
                // through release(statement) on both paths.
                ChineseZodiacMonthDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChineseZodiacMonthDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChineseZodiacMonthDao_Impl.this.database.endTransaction();
                    ChineseZodiacMonthDao_Impl.this.deleteZodiacMonthQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override // calendar.dao.ChineseZodiacMonthDao
    public final Flow observeByYearAndMonth(int year, int month) {
        // The query is bound once here and handed over; the callable keeps it for every re-run of
        // the Flow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChineseZodiacMonth WHERE year = ? AND month = ?", 2);
        query.bindLong(1, year);
        query.bindLong(2, month);
        // The Flow re-queries whenever a write invalidates ChineseZodiacMonth and emits the first
        // matching row or null.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ChineseZodiacMonth"}, new ChineseZodiacMonthQueryCallable(this, query));
    }
}
