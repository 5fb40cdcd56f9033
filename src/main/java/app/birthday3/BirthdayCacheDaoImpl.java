package app.birthday3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.p2_2;

import c5.a0_2;
import c5.y_2;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BirthdayCacheDaoImpl implements BirthdayCacheSource {
    public final y_2 database;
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
     * p() is reached only when g() returns without throwing for the whole array; l() runs in
     * finally either way.
     */
    @Override // app.birthday3.BirthdayCacheSource
    public Object insert(BirthdayCache[] birthdayCacheArr, mu.d_2<? super iu.n_2> continuation) {
        return p2_2.d(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                BirthdayCacheDaoImpl.this.database.c();
                try {
                    BirthdayCacheDaoImpl.this.insertionAdapter.g(birthdayCacheArr);
                    BirthdayCacheDaoImpl.this.database.p();
                    return iu.n_2.a;
                } finally {
                    BirthdayCacheDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayCacheSource
    public Object getAll(mu.d_2<? super List<BirthdayCache>> continuation) {
        // No bind arguments. Columns are looked up by name below, so the column order of SELECT *
        // is not relied on.
        final a0_2 query = a0_2.c(0, "SELECT * FROM birthdaycache");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return p2_2.c(this.database, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<BirthdayCache> call() throws Exception {
                Cursor cursorQuery = e5.a_2.g(BirthdayCacheDaoImpl.this.database, query, false);
                try {
                    int columnIndex = f.e_2.G(cursorQuery, "calendarDate");
                    int columnIndex2 = f.e_2.G(cursorQuery, "content");
                    // Capacity comes from getCount, so the list is not regrown; an empty table
                    // gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new BirthdayCache(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed first and g() runs on the query after it, both even
                    // when reading throws.
                    cursorQuery.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayCacheSource
    public Object deleteAll(mu.d_2<? super iu.n_2> continuation) {
        return p2_2.d(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                // There is no WHERE clause, so every cached row goes. The statement from a() is
                // handed back through c() in finally after l(), also on failure.
                g5.f_2 statement = BirthdayCacheDaoImpl.this.clearQuery.a();
                BirthdayCacheDaoImpl.this.database.c();
                try {
                    statement.n();
                    BirthdayCacheDaoImpl.this.database.p();
                    return iu.n_2.a;
                } finally {
                    BirthdayCacheDaoImpl.this.database.l();
                    BirthdayCacheDaoImpl.this.clearQuery.c(statement);
                }
            }
        }, continuation);
    }
}
