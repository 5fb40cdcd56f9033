/*
 * Supplies the SQL for a reusable statement that removes CalendarCell rows matching both a year
 * and a version; callers bind year at index 1 and version at index 2.
 */
package calendar.dao;

import androidx.room.SharedSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarCellDeleteQuery extends SharedSQLiteStatement {
  public CalendarCellDeleteQuery(AppRoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE from CalendarCell where year = ? AND version = ?";
    return _query;
  }
}
