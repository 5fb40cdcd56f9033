package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import app.calendar.serialization.CalendarJson;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class CalendarCellDaoImpl implements CalendarEventDao {
   public final CalendarJson calendarJson = new CalendarJson();
   public final c5.y_2 database;
   public final CalendarCellInsertAdapter cellInsertAdapter;
   public final CalendarCellDeleteQuery cellDeleteStatement;

   public CalendarCellDaoImpl(AppRoomDatabase database) {
      this.database = database;
      this.cellInsertAdapter = new CalendarCellInsertAdapter(this, database);
      new CalendarCellDeleteAdapter(database);
      new CalendarCellVersionDeleteQuery(database);
      new CalendarCellYearDeleteQuery(database);
      this.cellDeleteStatement = new CalendarCellDeleteQuery(database);
   }

   @Override
   public final void insertCalendarCells(ArrayList list) {
      this.database.b();
      this.database.c();

      try {
         this.cellInsertAdapter.e(list);
         // p() is reached only if e(list) returns normally; if it throws, l() still runs but p()
         // is skipped.
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public final vx.m0_2 observeCalendarCells(int year, int month) {
      // Two placeholders: year binds at position 1 and month at 2, and rows come back ordered by
      // id.
      c5.a0_2 statement = c5.a0_2.c(2, "SELECT * FROM CalendarCell WHERE year = ? AND month = ? ORDER by id ASC");
      statement.q0(1, year);
      statement.q0(2, month);
      return p2_2.b(this.database, new String[]{"CalendarCell"}, new CalendarCellQueryAlt(this, statement));
   }

   @Override
   public final vx.m0_2 observeCalendarCell(String id) {
      c5.a0_2 statement = c5.a0_2.c(1, "SELECT * FROM CalendarCell WHERE id = ? LIMIT 1");
      statement.a0(1, id);
      return p2_2.b(this.database, new String[]{"CalendarCell"}, new CalendarCellRoomCallable(this, statement));
   }

   @Override
   public final Object deleteCellsByYearAndVersion(int year, String version, mu.d_2<? super iu.n_2> completion) {
      return p2_2.d(this.database, new Callable() {
         @Override
         public final Object call() throws Exception {
            // The statement from a() goes back through c() in the finally block, whether the
            // delete succeeds or throws.
            g5.f_2 statement = CalendarCellDaoImpl.this.cellDeleteStatement.a();
            statement.q0(1, year);
            // A null version binds SQL NULL at position 2 instead of a string.
            if(version == null) {
               statement.I0(2);
            } else {
               statement.a0(2, version);
            }

            CalendarCellDaoImpl.this.database.c();

            try {
               statement.n();
               CalendarCellDaoImpl.this.database.p();
               return iu.n_2.a;
            } finally {
               CalendarCellDaoImpl.this.database.l();
               CalendarCellDaoImpl.this.cellDeleteStatement.c(statement);
            }
         }
      }, completion);
   }

   @Override
   public final vx.m0_2 observeCalendarCellsByIds(ArrayList ids) {
      StringBuilder builder = android.support.v4.media.c_2.c("SELECT * FROM CalendarCell WHERE id IN (");
      int size = ids.size();
      e5.b_2.i(builder, size);
      builder.append(") ORDER by id ASC");
      // The count passed matches the number of ids the loop below binds.
      c5.a0_2 statement = c5.a0_2.c(0 + size, builder.toString());
      Iterator iterator = ids.iterator();

      // Positions start at 1, so ids ["a", "b"] bind at 1 and 2; a null id binds SQL NULL, which
      // IN never matches.
      for(int index = 1; iterator.hasNext(); ++index) {
         String id = (String)iterator.next();
         if(id == null) {
            statement.I0(index);
         } else {
            statement.a0(index, id);
         }
      }

      return p2_2.b(this.database, new String[]{"CalendarCell"}, new CalendarCellQuery(this, statement));
   }
}
