package calendar.dao;

import android.database.Cursor;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import c5.a0_2;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every Region row to a RegionRoom for getAllRegions. The statement serves every run and
 * reaches g() only from finalize.
 */
public final class RegionQueryCallable implements Callable<List<RegionRoom>> {

    public final a0_2 statement;

    public final RegionDaoImpl dao;

    public RegionQueryCallable(RegionDaoImpl dao, a0_2 statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public List<RegionRoom> call() throws Exception {
        Cursor cursor = e5.a_2.g(dao.database, statement, false);
        try {
            final int columnIndexOfId = f.e_2.G(cursor, "id");
            final int columnIndexOfVersion = f.e_2.G(cursor, "version");
            final int columnIndexOfRegionNames = f.e_2.G(cursor, "regionNames");
            // Presized from getCount(); no rows gives an empty list.
            final List<RegionRoom> _result = new ArrayList<RegionRoom>(cursor.getCount());

            while (cursor.moveToNext()) {
                final RegionRoom regionRoom;
                String idString = null;
                // A null id or version stays null in the RegionRoom.
                if (!cursor.isNull(columnIndexOfId)) idString = cursor.getString(columnIndexOfId);
                String versionString = null;
                if (!cursor.isNull(columnIndexOfVersion))
                    versionString = cursor.getString(columnIndexOfVersion);

                String labelsString = null;
                if (!cursor.isNull(columnIndexOfRegionNames))
                    labelsString = cursor.getString(columnIndexOfRegionNames);
                // The converter is called even when the column is NULL, so it decides what a null
                // string becomes.
                List<Label> labels = Converters.stringToLabelList(labelsString);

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
        statement.g();
    }
}
