package app.birthday3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.p2_2;

import c5.a0_2;
import c5.y_2;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import vx.m0_2;

/**
 * Only the insertion adapter and the delete-by-date query are kept as fields; every read builds
 * its own query on each call.
 */
public final class BirthdayDaoImpl implements BirthdayRepository {
    public final y_2 database;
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
     * p() follows g() only if no row throws; l() in finally runs either way.
     */
    @Override // app.birthday3.BirthdayRepository
    public Object insertAll(Birthday[] birthdayArr, mu.d_2<? super iu.n_2> continuation) {
        return p2_2.d(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                BirthdayDaoImpl.this.database.c();
                try {
                    BirthdayDaoImpl.this.insertionAdapter.g(birthdayArr);
                    BirthdayDaoImpl.this.database.p();
                    return iu.n_2.a;
                } finally {
                    BirthdayDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object getAll(mu.d_2<? super List<Birthday>> continuation) {
        // Each call gets a fresh query object, and g() runs on it after the cursor closes.
        final a0_2 query = a0_2.c(0, "SELECT * FROM birthday");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return p2_2.c(this.database, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<Birthday> call() throws Exception {
                Cursor cursorQuery = e5.a_2.g(BirthdayDaoImpl.this.database, query, false);
                try {
                    int columnIndex = f.e_2.G(cursorQuery, "calendarDate");
                    int columnIndex2 = f.e_2.G(cursorQuery, "content");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object getByDate(String str, mu.d_2<? super Birthday> continuation) {
        // LIKE with no wildcard of its own still ignores ASCII case and treats % or _ in the
        // argument as wildcards. With LIMIT 1 and moveToFirst the result is null when nothing
        // matches, and a null argument also gives null.
        final a0_2 query = a0_2.c(1, "SELECT * FROM birthday WHERE calendarDate lIKE ? LIMIT 1");
        if (str == null) {
            query.I0(1);
        } else {
            query.a0(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return p2_2.c(this.database, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public Birthday call() throws Exception {
                Cursor cursorQuery = e5.a_2.g(BirthdayDaoImpl.this.database, query, false);
                try {
                    int columnIndex = f.e_2.G(cursorQuery, "calendarDate");
                    int columnIndex2 = f.e_2.G(cursorQuery, "content");
                    return cursorQuery.moveToFirst() ? new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)) : null;
                } finally {
                    cursorQuery.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object searchByDate(String str, mu.d_2<? super List<Birthday>> continuation) {
        // Matches dates that end with the argument: "25" matches "1225" and "0325". An empty
        // argument matches every non-null date; null matches none, since '%' || NULL is NULL.
        final a0_2 query = a0_2.c(1, "SELECT * FROM birthday WHERE calendarDate lIKE '%' || ?");
        if (str == null) {
            query.I0(1);
        } else {
            query.a0(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return p2_2.c(this.database, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<Birthday> call() throws Exception {
                Cursor cursorQuery = e5.a_2.g(BirthdayDaoImpl.this.database, query, false);
                try {
                    int columnIndex = f.e_2.G(cursorQuery, "calendarDate");
                    int columnIndex2 = f.e_2.G(cursorQuery, "content");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public m0_2 observeAll() {
        // The table array names the one table in the FROM clause; keep the two matched if the
        // query changes. The query is built once and reused by every run of the callable.
        return p2_2.b(this.database, new String[]{"birthday"}, new BirthdayListCallable(this, a0_2.c(0, "SELECT * FROM birthday")));
    }

    @Override // app.birthday3.BirthdayRepository
    public m0_2 observeByContent(String str) {
        // Substring match anywhere in content, ignoring ASCII case: "cake" matches "Birthday
        // Cake". An empty argument matches every non-null content, and a null one matches none.
        a0_2 query = a0_2.c(1, "SELECT * FROM birthday WHERE content LIKE '%' || ? || '%'");
        if (str == null) {
            query.I0(1);
        } else {
            query.a0(1, str);
        }
        return p2_2.b(this.database, new String[]{"birthday"}, new BirthdaySearchCallable(this, query));
    }

    @Override // app.birthday3.BirthdayRepository
    public Object deleteByDate(final String str, mu.d_2<? super iu.n_2> continuation) {
        return p2_2.d(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                // The statement is taken with a() before c() and handed back through c(statement)
                // after l() in finally. A null date deletes nothing, since calendarDate = NULL is
                // never true.
                g5.f_2 statement = BirthdayDaoImpl.this.deleteByDateQuery.a();
                String str2 = str;
                if (str2 == null) {
                    statement.I0(1);
                } else {
                    statement.a0(1, str2);
                }
                BirthdayDaoImpl.this.database.c();
                try {
                    statement.n();
                    BirthdayDaoImpl.this.database.p();
                    return iu.n_2.a;
                } finally {
                    BirthdayDaoImpl.this.database.l();
                    BirthdayDaoImpl.this.deleteByDateQuery.c(statement);
                }
            }
        }, continuation);
    }

    @Override // app.birthday3.BirthdayRepository
    public Object deleteByDates(ArrayList list, mu.d_2 continuation) {
        // The callable builds its own statement because the placeholder count follows the size of
        // the list.
        return p2_2.d(this.database, new BirthdayDeleteByDatesCallable(this, list), continuation);
    }
}
