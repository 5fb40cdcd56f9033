package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import app.calendar.serialization.CalendarJson;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.concurrent.Callable;

public final class ChineseZodiacMonthDao_Impl implements ChineseZodiacMonthDao {
    public final c5.y_2 database;
    public final DeleteChineseZodiacMonthQuery deleteZodiacMonthQuery;
    public final CalendarJson converters = new CalendarJson();

    public ChineseZodiacMonthDao_Impl(AppRoomDatabase appRoomDatabase) {
        this.database = appRoomDatabase;
        // The other generated adapters are created but not kept.
        new ChineseZodiacMonthInsertAdapter(this, appRoomDatabase);
        new ChineseZodiacMonthDeleteAdapter(appRoomDatabase);
        new DeleteChineseZodiacMonthByVersionQuery(appRoomDatabase);
        this.deleteZodiacMonthQuery = new DeleteChineseZodiacMonthQuery(appRoomDatabase);
    }

    @Override // calendar.dao.ChineseZodiacMonthDao
    public final Object deleteByYearAndVersion(int year, String version, mu.d_2<? super iu.n_2> continuation) {
        return p2_2.d(this.database, new Callable<iu.n_2>() {
            @Override // java.util.concurrent.Callable
            public iu.n_2 call() throws Exception {
                g5.f_2 statement = ChineseZodiacMonthDao_Impl.this.deleteZodiacMonthQuery.a();
                statement.q0(1, year);
                if (version == null) {
                    statement.I0(2);
                } else {
                    statement.a0(2, version);
                }
                // n() runs between c() and l(). p() is reached only when n() does not throw. The
                // finally block runs l() and passes the statement back through c(statement) on
                // both paths.
                ChineseZodiacMonthDao_Impl.this.database.c();
                try {
                    statement.n();
                    ChineseZodiacMonthDao_Impl.this.database.p();
                    return iu.n_2.a;
                } finally {
                    ChineseZodiacMonthDao_Impl.this.database.l();
                    ChineseZodiacMonthDao_Impl.this.deleteZodiacMonthQuery.c(statement);
                }
            }
        }, continuation);
    }

    @Override // calendar.dao.ChineseZodiacMonthDao
    public final vx.m0_2 observeByYearAndMonth(int year, int month) {
        c5.a0_2 query = c5.a0_2.c(2, "SELECT * FROM ChineseZodiacMonth WHERE year = ? AND month = ?");
        query.q0(1, year);
        query.q0(2, month);
        // The table list names only the table the SELECT reads. Keep the two in step if the query
        // changes.
        return p2_2.b(this.database, new String[]{"ChineseZodiacMonth"}, new ChineseZodiacMonthQueryCallable(this, query));
    }
}
