/*
 * Implements the birthday cache source on top of Room. insert, getAll and deleteAll each wrap
 * their database work in a Callable that is handed to CoroutinesRoom.execute, which runs it for
 * the suspending caller and returns the result through the continuation. The two writes pass true
 * as the transaction flag and also open an explicit transaction, so a failure part-way commits
 * nothing. getAll builds one BirthdayCache per cursor row from the calendarDate and content
 * columns. The constructor creates the insertion adapter and the clear statement that these
 * methods rely on.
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

import android.database.Cursor;
import android.os.CancellationSignal;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BirthdayCacheDaoImpl implements BirthdayCacheSource {
    /**
     * The shared Room database. Every statement here is compiled and run against it, and the
     * writes use it to begin and end their transactions.
     */
    public final RoomDatabase database;
    public final BirthdayCacheInsertionAdapter insertionAdapter;
    public final BirthdayCacheClearQuery clearQuery;

    public BirthdayCacheDaoImpl(AppRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new BirthdayCacheInsertionAdapter(database);
        new BirthdayCacheDeletionAdapter(database);
        new BirthdayCacheUpdateAdapter(database);
        new BirthdayCacheDeleteByDateQuery(database);
        this.clearQuery = new BirthdayCacheClearQuery(database);
    }

    /**
     * setTransactionSuccessful() is reached only when insert() returns without throwing for the
     * whole array; endTransaction() runs in finally either way.
     */
    @Override // app.birthday3.BirthdayCacheSource
    public Object insert(BirthdayCache[] birthdayCacheArr, Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom run the Callable on the database's transaction
        // executor rather than its query executor.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                BirthdayCacheDaoImpl.this.database.beginTransaction();
                try {
                    // Each array element is bound and executed with the adapter's INSERT OR
                    // REPLACE statement. An empty array inserts nothing and still commits.
                    BirthdayCacheDaoImpl.this.insertionAdapter.insert(birthdayCacheArr);
                    BirthdayCacheDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BirthdayCacheDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayCacheSource
    public Object getAll(Continuation<? super List<BirthdayCache>> continuation) {
        // The query has zero bind arguments. RoomSQLiteQuery.acquire may hand out a pooled object,
        // so the query must not be used after it is released.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM birthdaycache", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false marks this as a read, so it runs on Room's query executor.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<BirthdayCache> call() throws Exception {
                // false turns off cursor copying. Columns are then looked up by name, so the order
                // SELECT * returns them in does not matter, and a missing column throws.
                Cursor cursorQuery = DBUtil.query(BirthdayCacheDaoImpl.this.database, query, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "calendarDate");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Each column maps SQL NULL to a Java null instead of calling getString on
                        // it. For example, a row whose content is NULL gives a BirthdayCache with
                        // null content.
                        arrayList.add(new BirthdayCache(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed first and release() runs on the query after it, both
                    // even when reading throws.
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayCacheSource
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                // There is no WHERE clause, so every cached row goes. The statement from acquire()
                // is handed back through release() in finally after endTransaction(), also on
                // failure.
                SupportSQLiteStatement statement = BirthdayCacheDaoImpl.this.clearQuery.acquire();
                BirthdayCacheDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, but that count is
                    // discarded and the method result is always Unit.
                    statement.executeUpdateDelete();
                    BirthdayCacheDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BirthdayCacheDaoImpl.this.database.endTransaction();
                    BirthdayCacheDaoImpl.this.clearQuery.release(statement);
                }
            }
        }, continuation);
    }
}
