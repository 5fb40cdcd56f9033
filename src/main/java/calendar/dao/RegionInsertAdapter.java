/*
 * Writes a RegionRoom as one Region row. Id and version are bound as strings or NULL, and the list
 * of region names is turned into a string by CalendarJson.encodeLabels before binding.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import app.calendar.serialization.CalendarJson;

public final class RegionInsertAdapter extends EntityInsertionAdapter {
    public final RegionDaoImpl regionDao;

    public RegionInsertAdapter(RegionDaoImpl regionDao, AppRoomDatabase database) {
        super(database);

        this.regionDao = regionDao;

    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException if the raw adapter receives anything but a
        // RegionRoom.
        final RegionRoom region = (RegionRoom) entity;
        if (region.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, region.getId());
        }
        if (region.getVersion() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, region.getVersion());
        }

        // When encodeLabels returns null, regionNames is stored as SQL NULL. RegionQueryCallable
        // reads the column back through CalendarJson.decodeLabels.
        final String _tmp = CalendarJson.encodeLabels(region.getRegionNames());
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmp);
        }
    }

    @Override
    public final String createQuery() {
        // The column order id, version, regionNames sets indexes 1 to 3 in bind(); colliding rows
        // are replaced.
        return "INSERT OR REPLACE INTO `Region` (`id`,`version`,`regionNames`) VALUES (?,?,?)";
    }


}
