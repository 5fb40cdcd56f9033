/*
 * Runs the ordered Region query on each flow emission and turns the cursor into a list of
 * RegionRoom, one per row, in cursor order. Region names are stored as a string column and rebuilt
 * through CalendarJson.decodeLabels, the reverse of what RegionInsertAdapter writes.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import app.calendar.serialization.CalendarJson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every Region row to a RegionRoom for getAllRegions. The statement serves every run and
 * reaches release() only from finalize.
 */
public final class RegionQueryCallable implements Callable<List<RegionRoom>> {

    public final RoomSQLiteQuery statement;

    public final RegionDaoImpl dao;

    public RegionQueryCallable(RegionDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public List<RegionRoom> call() throws Exception {
        // The finally closes the cursor on every path, but the statement stays open for the next
        // run.
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        try {
            // getColumnIndexOrThrow fails the whole read if any of the three columns is missing.
            final int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int columnIndexOfRegionNames = CursorUtil.getColumnIndexOrThrow(cursor, "regionNames");
            // Capacity comes from the row count; an empty table gives an empty list.
            final List<RegionRoom> _result = new ArrayList<RegionRoom>(cursor.getCount());

            while (cursor.moveToNext()) {
                final RegionRoom regionRoom;
                String idString = null;
                // SQL NULL in id, version or regionNames leaves the matching local null; a null
                // labels string is still passed to decodeLabels.
                if (!cursor.isNull(columnIndexOfId)) idString = cursor.getString(columnIndexOfId);
                String versionString = null;
                if (!cursor.isNull(columnIndexOfVersion))
                    versionString = cursor.getString(columnIndexOfVersion);

                String labelsString = null;
                if (!cursor.isNull(columnIndexOfRegionNames))
                    labelsString = cursor.getString(columnIndexOfRegionNames);
                List<Label> labels = CalendarJson.decodeLabels(labelsString);

                regionRoom = new RegionRoom(idString, versionString, labels);
                _result.add(regionRoom);
            }

            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
