package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import app.calendar.serialization.CalendarJson;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CalendarMonthDao_Impl implements CalendarMonthDao {
    public final c5.y_2 database;
    public final DeleteCalendarMonthByYearAndVersionQuery deleteQuery;
    public final CalendarJson converters = new CalendarJson();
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
    public final Object deleteByYearAndVersion(int year, String version, mu.d_2<? super iu.n_2> continuation) {
        return p2_2.d(this.database, new Callable<iu.n_2>() {
            @Override // java.util.concurrent.Callable
            public iu.n_2 call() throws Exception {
                g5.f_2 statement = CalendarMonthDao_Impl.this.deleteQuery.a();
                statement.q0(1, year);
                if (version == null) {
                    statement.I0(2);
                } else {
                    statement.a0(2, version);
                }
                // p() is reached only if n() returns normally. l() and the hand-back of the
                // statement through c(statement) run on both paths.
                CalendarMonthDao_Impl.this.database.c();
                try {
                    statement.n();
                    CalendarMonthDao_Impl.this.database.p();
                    return iu.n_2.a;
                } finally {
                    CalendarMonthDao_Impl.this.database.l();
                    CalendarMonthDao_Impl.this.deleteQuery.c(statement);
                }
            }
        }, continuation);
    }

    @Override // calendar.dao.CalendarMonthDao
    public final void insert(ArrayList list) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(list);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    @Override // calendar.dao.CalendarMonthDao
    public final vx.m0_2 observeByYearAndMonth(int year, int month) {
        c5.a0_2 query = c5.a0_2.c(2, "SELECT * FROM CalendarMonth WHERE year = ? AND month = ?");
        query.q0(1, year);
        query.q0(2, month);
        // The table list holds only the table the SELECT reads. Change both together.
        return p2_2.b(this.database, new String[]{"CalendarMonth"}, new CalendarMonthQueryCallable(this, query));
    }
}
