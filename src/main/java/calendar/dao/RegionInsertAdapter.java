package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import c5.i_2;
import converters.Converters;
import g5.f_2;

public final class RegionInsertAdapter extends i_2 {
    public final RegionDaoImpl regionDao;

    public RegionInsertAdapter(RegionDaoImpl regionDao, AppRoomDatabase database) {
        super(database);

        this.regionDao = regionDao;

    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final RegionRoom region = (RegionRoom) entity;
        // A null id or version binds NULL rather than a string.
        if (region.getId() == null) {
            statement.I0(1);
        } else {
            statement.a0(1, region.getId());
        }
        if (region.getVersion() == null) {
            statement.I0(2);
        } else {
            statement.a0(2, region.getVersion());
        }

        // Region names are stored as the converter's string; a null result binds NULL at index 3.
        final String _tmp = Converters.labelListToString(region.getRegionNames());
        if (_tmp == null) {
            statement.I0(3);
        } else {
            statement.a0(3, _tmp);
        }
    }

    @Override
    public final String b() {
        // The column order id, version, regionNames sets indexes 1 to 3 in d(); colliding rows are
        // replaced.
        return "INSERT OR REPLACE INTO `Region` (`id`,`version`,`regionNames`) VALUES (?,?,?)";
    }


}
