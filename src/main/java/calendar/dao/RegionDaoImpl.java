package calendar.dao;

import androidx.compose.ui.platform.p2_2;

import c5.a0_2;
import c5.y_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import converters.Converters;
import vx.m0_2;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDaoImpl implements RegionDao {
    public final Converters converters = new Converters();

    public final y_2 database;

    public final RegionInsertAdapter insertAdapter;

    public RegionDaoImpl(AppRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RegionInsertAdapter(this, database);
        new RegionDeleteAdapter(database);
        new RegionDeleteByVersionQuery(database);
    }

    @Override
    public void insertRegions(List<RegionRoom> regionRooms) {
        this.database.b();
        this.database.c();

        try {
            this.insertAdapter.e(regionRooms);
            // p() is reached only if the whole list inserts; a failure skips it and l() still
            // runs.
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    @Override
    public m0_2 getAllRegions() {
        // Rows come sorted by id ascending; SQLite sorts NULL ids first.
        final String _sql = "SELECT * FROM Region ORDER by id ASC";
        final a0_2 _statement = a0_2.c(0, _sql);
        return p2_2.b(this.database, new String[]{"Region"}, new RegionQueryCallable(this, _statement));
    }
}
