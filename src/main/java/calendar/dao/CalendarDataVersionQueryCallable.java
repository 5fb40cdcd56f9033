/*
 * Runs the year-filtered CalendarDataVersion query each time the observing flow asks, turning the
 * first cursor row into a CalendarDataVersionRoom or returning null when the cursor is empty. The
 * dao field supplies the database, and the statement arrives already bound from
 * observeCalendarDataVersion.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

import java.util.concurrent.Callable;

/**
 * Reads at most one CalendarDataVersion row for the observed query. The statement lives across
 * runs and reaches release() only in finalize.
 */
public final class CalendarDataVersionQueryCallable implements Callable<CalendarDataVersionRoom> {

    public final RoomSQLiteQuery statement;

    public final CalendarDataVersionDaoImpl dao;

    public CalendarDataVersionQueryCallable(CalendarDataVersionDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public CalendarDataVersionRoom call() throws Exception {
        // The finally closes the cursor on every path, including when a column lookup throws.
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a schema lacking any of
            // these four columns fails the read rather than returning partial data.
            final int columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int columnIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int columnIndexOfLastUpdateStartDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateStartDateTime");
            final CalendarDataVersionRoom _result;

            if (cursor.moveToFirst()) {
                final int _yearInt = cursor.getInt(columnIndexOfYear);
                // version stays null when the column holds SQL NULL; getString is called only on
                // non-null values.
                String _versionString = null;
                if (!cursor.isNull(columnIndexOfVersion)) {
                    _versionString = cursor.getString(columnIndexOfVersion);
                }
                final int _stateInt = cursor.getInt(columnIndexOfState);
                final long _lastUpdateStartDateTimeLong = cursor.getLong(columnIndexOfLastUpdateStartDateTime);
                _result = new CalendarDataVersionRoom(_yearInt, _versionString, _stateInt, _lastUpdateStartDateTimeLong);
            } else {
                _result = null;
            }

            return _result;
        } finally {
            // Only the cursor is closed here; the bound statement survives for the next emission.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }

}
