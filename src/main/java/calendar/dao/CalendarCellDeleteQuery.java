package calendar.dao;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarCellDeleteQuery extends c0_2 {
  public CalendarCellDeleteQuery(AppRoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // Removes only rows matching both year and version; year is the first argument, version the
    // second.
    final String _query = "DELETE from CalendarCell where year = ? AND version = ?";
    return _query;
  }
}
