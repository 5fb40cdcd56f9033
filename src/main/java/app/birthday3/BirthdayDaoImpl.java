/*
 * Implements the birthday store on Room. One-shot reads and writes are wrapped in Callables and
 * run through CoroutinesRoom.execute. observeAll and observeByContent instead return Flows that
 * rerun their query each time the birthday table is invalidated. Every read maps the calendarDate
 * and content columns to a Birthday, turning SQL NULL into null. Writes pass the transaction flag
 * and also open an explicit transaction, so a failure commits nothing. Queries built per call are
 * released in their Callable's finally block. The two Flow queries are instead owned by
 * BirthdayListCallable and BirthdaySearchCallable, which reuse them across reruns.
 */
package app.birthday3;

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

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BirthdayDaoImpl implements BirthdayRepository {
    /**
     * This database field is shared with BirthdayDeleteByDatesCallable and the two Flow Callables,
     * which reach it through their dao reference.
     */
    public final RoomDatabase database;
    public final BirthdayInsertionAdapter insertionAdapter;
    public final BirthdayDeleteByDateQuery deleteByDateQuery;

    public BirthdayDaoImpl(AppRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new BirthdayInsertionAdapter(database);
        new BirthdayDeletionAdapter(database);
        new BirthdayUpdateAdapter(database);
        this.deleteByDateQuery = new BirthdayDeleteByDateQuery(database);
    }

    /**
     * setTransactionSuccessful() follows insert() only if no row throws; endTransaction() in
     * finally runs either way.
     */
    @Override // app.birthday3.BirthdayRepository
    public Object insertAll(Birthday[] birthdayArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                BirthdayDaoImpl.this.database.beginTransaction();
                try {
                    // An empty array commits an empty transaction. Because the statement is INSERT
                    // OR REPLACE, a row that clashes on a constraint replaces the old one rather
                    // than failing the whole batch.
                    BirthdayDaoImpl.this.insertionAdapter.insert(birthdayArr);
                    BirthdayDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BirthdayDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object getAll(Continuation<? super List<Birthday>> continuation) {
        // Each call gets a fresh query object, and release() runs on it after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM birthday", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<Birthday> call() throws Exception {
                // Columns are resolved by name, so the mapping stays correct whatever order SELECT
                // * returns them in.
                Cursor cursorQuery = DBUtil.query(BirthdayDaoImpl.this.database, query, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "calendarDate");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object getByDate(String str, Continuation<? super Birthday> continuation) {
        // A LIKE pattern without wildcards compares the whole value, but ignores ASCII case, and
        // any % or _ in the argument still acts as a wildcard. LIMIT 1 keeps at most one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM birthday WHERE calendarDate lIKE ? LIMIT 1", 1);
        // A null argument binds SQL NULL. Since x LIKE NULL evaluates to NULL, no row matches and
        // the method returns null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public Birthday call() throws Exception {
                Cursor cursorQuery = DBUtil.query(BirthdayDaoImpl.this.database, query, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "calendarDate");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
                    // moveToFirst() is false on an empty result, so the method yields null instead
                    // of throwing. When several rows match, which one comes back depends on
                    // SQLite's row order.
                    return cursorQuery.moveToFirst() ? new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)) : null;
                } finally {
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object searchByDate(String str, Continuation<? super List<Birthday>> continuation) {
        // The expression '%' || ? builds a pattern that ends with the argument, so this matches
        // every date ending in it. For example, the argument 25 matches 0125 and 1225 but not
        // 2512.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM birthday WHERE calendarDate lIKE '%' || ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<Birthday> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(BirthdayDaoImpl.this.database, query, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "calendarDate");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Flow observeAll() {
        // The table array tells Room which invalidations rerun the Callable. The query is acquired
        // once here and reused for every emission, so it is not released per call.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"birthday"}, new BirthdayListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM birthday", 0)));
    }

    @Override // app.birthday3.BirthdayRepository
    public Flow observeByContent(String str) {
        // Wrapping the argument in % on both sides matches any content that contains it. For
        // example, cake matches Birthday Cake, since LIKE ignores ASCII case.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM birthday WHERE content LIKE '%' || ? || '%'", 1);
        // A null argument makes the whole pattern NULL, so every emission is an empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // The argument is bound before the Flow is built, so the search text is fixed for the
        // Flow's lifetime. A different search needs a new observeByContent call.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"birthday"}, new BirthdaySearchCallable(this, query));
    }

    @Override // app.birthday3.BirthdayRepository
    public Object deleteByDate(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                // The statement is taken with acquire() before beginTransaction() and handed back
                // through release(statement) after endTransaction() in finally. A null date deletes
                // nothing, since calendarDate = NULL is never true.
                SupportSQLiteStatement statement = BirthdayDaoImpl.this.deleteByDateQuery.acquire();
                String str2 = str;
                if (str2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str2);
                }
                BirthdayDaoImpl.this.database.beginTransaction();
                try {
                    // The deleted-row count is ignored. A date with no rows still commits and
                    // returns Unit.
                    statement.executeUpdateDelete();
                    BirthdayDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BirthdayDaoImpl.this.database.endTransaction();
                    BirthdayDaoImpl.this.deleteByDateQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object deleteByDates(ArrayList list, Continuation continuation) {
        // The IN list is assembled inside the Callable, so its SQL is built and compiled on the
        // executor that runs it.
        return CoroutinesRoom.execute(this.database, true, new BirthdayDeleteByDatesCallable(this, list), continuation);
    }
}
