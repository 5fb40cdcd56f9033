package calendar.dao;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom;

import c5.a0_2;

import java.util.concurrent.Callable;

/**
 * Reads at most one CalendarDataVersion row for the observed query. The statement lives across
 * runs and reaches g() only in finalize.
 */
public final class CalendarDataVersionQueryCallable implements Callable<CalendarDataVersionRoom> {

    public final a0_2 statement;

    public final CalendarDataVersionDaoImpl dao;

    public CalendarDataVersionQueryCallable(CalendarDataVersionDaoImpl dao, a0_2 statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public CalendarDataVersionRoom call() throws Exception {
        Cursor cursor = e5.a_2.g(dao.database, statement, false);
        try {
            final int columnIndexOfYear = f.e_2.G(cursor, "year");
            final int columnIndexOfVersion = f.e_2.G(cursor, "version");
            final int columnIndexOfState = f.e_2.G(cursor, "state");
            final int columnIndexOfLastUpdateStartDateTime = f.e_2.G(cursor, "lastUpdateStartDateTime");
            final CalendarDataVersionRoom _result;

            // No row for the year yields null rather than a default entity.
            if (cursor.moveToFirst()) {
                final int _yearInt = cursor.getInt(columnIndexOfYear);
                String _versionString = null;
                if (!cursor.isNull(columnIndexOfVersion)) {
                    _versionString = cursor.getString(columnIndexOfVersion);
                }
                // state and lastUpdateStartDateTime are read as primitives with no null check;
                // only version may come back null.
                final int _stateInt = cursor.getInt(columnIndexOfState);
                final long _lastUpdateStartDateTimeLong = cursor.getLong(columnIndexOfLastUpdateStartDateTime);
                _result = new CalendarDataVersionRoom(_yearInt, _versionString, _stateInt, _lastUpdateStartDateTimeLong);
            } else {
                _result = null;
            }

            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.g();
    }

}
