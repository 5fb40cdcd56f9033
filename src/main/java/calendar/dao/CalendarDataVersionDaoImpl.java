/*
 * Implements CalendarDataVersion access over Room. Inserts and deletes by year are suspending
 * calls through CoroutinesRoom.execute, each wrapped in its own transaction. Reads are exposed as
 * a Flow that re-runs CalendarDataVersionQueryCallable whenever the CalendarDataVersion table
 * changes. updateState is a blocking call that must run off the main thread. The insert and update
 * adapters and the delete-by-year statement are built once in the constructor, reused across
 * calls, and acquired and released around each use.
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
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked","deprecation"})
public final class CalendarDataVersionDaoImpl implements CalendarDataVersionDao {

    public final RoomDatabase database;

    public final CalendarDataVersionInsertAdapter insertAdapter;

    public final CalendarDataVersionUpdateAdapter updateAdapter;

    public final CalendarDataVersionDeleteByYearQuery deleteAllQuery;

    public CalendarDataVersionDaoImpl(AppRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CalendarDataVersionInsertAdapter(database);
        new CalendarDataVersionDeleteAdapter(database);
        this.updateAdapter = new CalendarDataVersionUpdateAdapter(database);
        this.deleteAllQuery = new CalendarDataVersionDeleteByYearQuery(database);
    }

    @Override
    public Object insertCalendarDataVersion(final CalendarDataVersionRoom entity, Continuation<? super Unit> $cont) {
        // The true argument marks the work as transactional for CoroutinesRoom. The adapter's
        // INSERT OR REPLACE overwrites any row the new one conflicts with.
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
    public Object deleteByYear(final int year, Continuation<? super Unit> $cont) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The year is bound before beginTransaction(); release(_stmt) in the finally
                // returns the statement even when execution throws.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, year);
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
    public Flow observeCalendarDataVersion(int year) {

        final String _sql = "SELECT * FROM CalendarDataVersion WHERE year = ? LIMIT 1";
        // A pooled query with one argument slot is acquired and year fills slot 1. The statement
        // is handed to the callable, which keeps it for every re-run of the flow instead of
        // releasing it here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, year);

        // The table name array tells Room which table's changes trigger a new emission, and false
        // keeps the read outside a transaction. The flow emits null when no row exists for the
        // year.
        return CoroutinesRoom.createFlow(database, false, new String[]{"CalendarDataVersion"}, new CalendarDataVersionQueryCallable(this, _statement));
    }

    // This runs directly in the caller, not through CoroutinesRoom like the Object-returning
    // methods. assertNotMainThread() comes before beginTransaction().
    @Override
    public void updateState(CalendarDataVersionUpdate calendarDataVersionUpdate) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // The inner finally returns the statement before setTransactionSuccessful(). If
            // execution throws, setTransactionSuccessful() is skipped and only endTransaction()
            // runs.
            SupportSQLiteStatement statement = this.updateAdapter.acquire();

            try {
                // bind writes year into both the SET slot and the WHERE slot, so only state
                // actually changes; for example, year 2024 is rewritten to 2024.
                this.updateAdapter.bind(statement, calendarDataVersionUpdate);
                statement.executeUpdateDelete();
            } finally {
                this.updateAdapter.release(statement);
            }

            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}
