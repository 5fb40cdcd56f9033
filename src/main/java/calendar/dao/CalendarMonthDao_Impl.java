/*
 * Gives coroutine and Flow access to the CalendarMonth table: a suspending delete by year and
 * version, a blocking batch insert, and a Flow that re-reads one month. The delete borrows
 * deleteQuery's shared compiled statement for each run, insert hands the whole list to
 * insertAdapter inside one transaction, and the Flow passes each read to a
 * CalendarMonthQueryCallable that reads through this object's database field.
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

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CalendarMonthDao_Impl implements CalendarMonthDao {
    public final RoomDatabase database;
    public final DeleteCalendarMonthByYearAndVersionQuery deleteQuery;
    public final CalendarJson converters = CalendarJson.INSTANCE;
    public final CalendarMonthInsertAdapter insertAdapter;

    public CalendarMonthDao_Impl(AppRoomDatabase appRoomDatabase) {
        this.database = appRoomDatabase;
        this.insertAdapter = new CalendarMonthInsertAdapter(this, appRoomDatabase);
        // The other generated adapters are created but not kept.
        new DeleteCalendarMonthKeyAdapter(appRoomDatabase);
        new DeleteCalendarMonthByVersionQuery(appRoomDatabase);
        this.deleteQuery = new DeleteCalendarMonthByYearAndVersionQuery(appRoomDatabase);
    }

    @Override // calendar.dao.CalendarMonthDao
    public final Object deleteByYearAndVersion(int year, String version, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable on its transaction path, and the caller
        // suspends until Unit comes back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = CalendarMonthDao_Impl.this.deleteQuery.acquire();
                statement.bindLong(1, year);
                // A null version binds SQL NULL, and version = NULL is never true in SQL, so that
                // call deletes no rows; a version such as "v1" removes only that year's rows
                // stamped exactly "v1".
                if (version == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, version);
                }
                // setTransactionSuccessful() is reached only if executeUpdateDelete() returns
                // normally. endTransaction() and the hand-back of the statement through
                // release(statement) run on both paths.
                CalendarMonthDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CalendarMonthDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CalendarMonthDao_Impl.this.database.endTransaction();
                    CalendarMonthDao_Impl.this.deleteQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override // calendar.dao.CalendarMonthDao
    public final void insert(ArrayList list) {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        // If any row fails, setTransactionSuccessful() is skipped and endTransaction() rolls back
        // every row of the list.
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // calendar.dao.CalendarMonthDao
    public final Flow observeByYearAndMonth(int year, int month) {
        // The query stays bound and is handed to the callable, which re-runs it on each change.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CalendarMonth WHERE year = ? AND month = ?", 2);
        query.bindLong(1, year);
        query.bindLong(2, month);
        // Any write that invalidates CalendarMonth makes the Flow run the callable again and emit
        // the row or null.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"CalendarMonth"}, new CalendarMonthQueryCallable(this, query));
    }
}
