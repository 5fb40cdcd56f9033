package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import app.calendar.serialization.CalendarJson;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

import java.util.List;
import java.util.concurrent.Callable;

public final class FestiveDayDaoImpl implements FestiveDayDao {
   public final c5.y_2 database;
   public final FestiveDayInsertAdapter festiveInsertAdapter;
   public final CalendarJson calendarJson = new CalendarJson();
   public final FestiveDayDeleteByYearStatement deleteByYearStatement;
   public final FestiveDayDeleteByYearVersionStatement deleteByYearVersionStatement;

   public FestiveDayDaoImpl(AppRoomDatabase database) {
      this.database = database;
      this.festiveInsertAdapter = new FestiveDayInsertAdapter(this, database);
      new FestiveDayDeleteAdapter(database);
      this.deleteByYearStatement = new FestiveDayDeleteByYearStatement(database);
      this.deleteByYearVersionStatement = new FestiveDayDeleteByYearVersionStatement(database);
   }

   @Override
   public final Object deleteFestiveDaysByYearAndVersion(int year, String version, mu.d_2<? super iu.n_2> completion) {
      return p2_2.d(this.database, new Callable() {
         @Override
         public final Object call() throws Exception {
            // The statement from a() is handed back through c() in finally, after l(), whether or
            // not n() throws.
            g5.f_2 statement = FestiveDayDaoImpl.this.deleteByYearVersionStatement.a();
            statement.q0(1, year);
            // A null version binds SQL NULL, and version = NULL is never true, so nothing is
            // deleted for that year.
            if(version == null) {
               statement.I0(2);
            } else {
               statement.a0(2, version);
            }

            FestiveDayDaoImpl.this.database.c();

            try {
               statement.n();
               FestiveDayDaoImpl.this.database.p();
               return iu.n_2.a;
            } finally {
               FestiveDayDaoImpl.this.database.l();
               FestiveDayDaoImpl.this.deleteByYearVersionStatement.c(statement);
            }
         }
      }, completion);
   }

   @Override
   public final Object deleteFestiveDaysByYear(int year, mu.d_2<? super iu.n_2> completion) {
      return p2_2.d(this.database, new Callable() {
         @Override
         public final Object call() throws Exception {
            g5.f_2 statement = FestiveDayDaoImpl.this.deleteByYearStatement.a();
            // Year is the only binding, so every version of that year is deleted.
            statement.q0(1, year);
            FestiveDayDaoImpl.this.database.c();

            try {
               statement.n();
               FestiveDayDaoImpl.this.database.p();
               return iu.n_2.a;
            } finally {
               FestiveDayDaoImpl.this.database.l();
               FestiveDayDaoImpl.this.deleteByYearStatement.c(statement);
            }
         }
      }, completion);
   }

   @Override
   public final void insertFestiveDays(List<FestiveDayRoom> list) {
      this.database.b();
      this.database.c();

      try {
         this.festiveInsertAdapter.e(list);
         // Reached only if e(list) inserts without throwing; otherwise l() runs without p().
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public final vx.m0_2 observeFestiveDays(int year) {
      // Rows of every version for the year are returned, ordered by id.
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM FestiveDay WHERE year = ? ORDER by id ASC");
      statement.q0(1, year);
      return p2_2.b(this.database, new String[]{"FestiveDay"}, new FestiveDayQueryCallable(this, statement));
   }
}
