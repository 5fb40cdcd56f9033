package calendar.dao;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class RegionDeleteByVersionQuery extends c0_2 {

    public RegionDeleteByVersionQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Removes every region carrying the given version, whatever its id.
        final String _query = "DELETE from Region where version = ?";
        return _query;
    }
}
