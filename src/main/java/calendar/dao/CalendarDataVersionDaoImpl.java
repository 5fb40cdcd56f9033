package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import c5.a0_2;
import c5.y_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

import g5.f_2;
import iu.n_2;
import mu.d_2;
import vx.m0_2;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked","deprecation"})
public final class CalendarDataVersionDaoImpl implements CalendarDataVersionDao {

    public final y_2 database;

    public final CalendarDataVersionInsertAdapter insertAdapter;

    public final CalendarDataVersionUpdateAdapter updateAdapter;

    // The name says all, but this holds the per-year delete; deleteByYear is its only user.
    public final CalendarDataVersionDeleteByYearQuery deleteAllQuery;

    public CalendarDataVersionDaoImpl(AppRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CalendarDataVersionInsertAdapter(database);
        new CalendarDataVersionDeleteAdapter(database);
        this.updateAdapter = new CalendarDataVersionUpdateAdapter(database);
        this.deleteAllQuery = new CalendarDataVersionDeleteByYearQuery(database);
    }

    @Override
    public Object insertCalendarDataVersion(final CalendarDataVersionRoom entity, d_2<? super n_2> $cont) {
        return p2_2.d(database, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                database.c();
                try {
                    insertAdapter.f(entity);
                    database.p();
                    return n_2.a;
                } finally {
                    database.l();
                }
            }
        }, $cont);
    }

    @Override
    public Object deleteByYear(final int year, d_2<? super n_2> $cont) {
        return p2_2.d(database, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                // The year is bound before c(); c(_stmt) in the finally returns the statement even
                // when execution throws.
                final f_2 _stmt = deleteAllQuery.a();
                int _argIndex = 1;
                _stmt.q0(_argIndex, year);
                database.c();
                try {
                    _stmt.n();
                    database.p();
                    return n_2.a;
                } finally {
                    database.l();
                    deleteAllQuery.c(_stmt);
                }
            }
        }, $cont);
    }

    @Override
    public m0_2 observeCalendarDataVersion(int year) {

        // LIMIT 1 caps the result at one row; a year with no row emits null.
        final String _sql = "SELECT * FROM CalendarDataVersion WHERE year = ? LIMIT 1";
        final a0_2 _statement = a0_2.c(1, _sql);
        int _argIndex = 1;
        _statement.q0(_argIndex, year);

        // Only CalendarDataVersion is listed, the one table the query reads.
        return p2_2.b(database, new String[]{"CalendarDataVersion"}, new CalendarDataVersionQueryCallable(this, _statement));
    }

    // This runs directly in the caller, not through p2_2 like the Object-returning methods. b()
    // comes before c().
    @Override
    public void updateState(CalendarDataVersionUpdate calendarDataVersionUpdate) {
        this.database.b();
        this.database.c();

        try {
            // The inner finally returns the statement before p(). If execution throws, p() is
            // skipped and only l() runs.
            f_2 statement = this.updateAdapter.a();

            try {
                this.updateAdapter.d(statement, calendarDataVersionUpdate);
                statement.n();
            } finally {
                this.updateAdapter.c(statement);
            }

            this.database.p();
        } finally {
            this.database.l();
        }

    }
}
