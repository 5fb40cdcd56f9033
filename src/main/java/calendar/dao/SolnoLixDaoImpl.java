package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import c5.a0_2;
import c5.y_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom;

import converters.Converters;
import g5.f_2;
import iu.n_2;
import mu.d_2;
import vx.m0_2;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SolnoLixDaoImpl implements SolnoLixDao {
  public final Converters converters = new Converters();

  public final y_2 database;

  public final SolnoLixInsertAdapter insertAdapter;

  public final SolnoLixDeleteByYearAndRegionQuery deleteByYearAndRegionQuery;

  // Only insertAdapter and deleteByYearAndRegionQuery are kept in fields; the other two objects
  // are built here and not stored.
  public SolnoLixDaoImpl(AppRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SolnoLixInsertAdapter(this, database);
    new SolnoLixDeleteAdapter(database);
    new SolnoLixDeleteByVersionQuery(database);
    this.deleteByYearAndRegionQuery = new SolnoLixDeleteByYearAndRegionQuery(database);
  }

  @Override
  public Object insertSolnoLixData(final SolnoLixLocalisedDataRoom entity,
      d_2<? super n_2> $cont) {
    // The finally makes l() run whether the insert returns or throws; p() is reached only after a
    // successful insert.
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
  public Object deleteByYearAndRegion(final int year, final String regionId,
      d_2<? super n_2> $cont) {
    return p2_2.d(database, new Callable<n_2>() {
      @Override
      public n_2 call() throws Exception {
        // Arguments are bound before c(); the statement goes back through c(_stmt) in the finally
        // even when execution throws.
        final f_2 _stmt = deleteByYearAndRegionQuery.a();
        int _argIndex = 1;
        _stmt.q0(_argIndex, year);
        _argIndex = 2;
        // A null regionId binds SQL NULL, and `regionId = NULL` never matches, so nothing is
        // deleted.
        if (regionId == null) {
          _stmt.I0(_argIndex);
        } else {
          _stmt.a0(_argIndex, regionId);
        }
        database.c();
        try {
          _stmt.n();
          database.p();
          return n_2.a;
        } finally {
          database.l();
          deleteByYearAndRegionQuery.c(_stmt);
        }
      }
    }, $cont);
  }

  @Override
  public m0_2 observeSolnoLixData(final int year, final String regionId,
      final boolean isSpecialSolnoLix) {
    // Placeholder order is year, isSpecialSolnoLix, regionId, so argument indexes 1, 2, 3 must
    // follow it.
    final String _sql = "SELECT * FROM SolnoLixLocalisedData WHERE year = ? AND isSpecialSolnoLix = ? AND regionId = ?";
    final a0_2 _statement = a0_2.c(3, _sql);
    int _argIndex = 1;
    _statement.q0(_argIndex, year);
    _argIndex = 2;
    // The flag is stored as an integer: true binds 1, false binds 0.
    final int _tmp = isSpecialSolnoLix ? 1 : 0;
    _statement.q0(_argIndex, (long) _tmp);
    _argIndex = 3;
    // A null regionId matches no row here either, so the callable yields null.
    if (regionId == null) {
      _statement.I0(_argIndex);
    } else {
      _statement.a0(_argIndex, regionId);
    }
    return p2_2.b(database, new String[]{"SolnoLixLocalisedData"}, new SolnoLixQueryCallable(this, _statement));
  }
}
