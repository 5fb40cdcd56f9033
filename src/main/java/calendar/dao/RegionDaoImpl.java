/*
 * Implements Region storage over Room. insertRegions is a blocking batch write that asserts it is
 * off the main thread and runs in one transaction. getAllRegions returns a Flow that re-runs
 * RegionQueryCallable, ordered by id, whenever the Region table changes. The insert adapter built
 * in the constructor is shared across calls.
 */
package calendar.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import app.calendar.serialization.CalendarJson;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDaoImpl implements RegionDao {
    public final CalendarJson converters = CalendarJson.INSTANCE;

    public final RoomDatabase database;

    public final RegionInsertAdapter insertAdapter;

    public RegionDaoImpl(AppRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RegionInsertAdapter(this, database);
        new RegionDeleteAdapter(database);
        new RegionDeleteByVersionQuery(database);
    }

    @Override
    public void insertRegions(List<RegionRoom> regionRooms) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // Each RegionRoom is bound and executed in turn, and the adapter replaces conflicting
            // rows.
            this.insertAdapter.insert(regionRooms);
            // setTransactionSuccessful() is reached only if the whole list inserts; a failure skips
            // it and endTransaction() still runs.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow getAllRegions() {
        final String _sql = "SELECT * FROM Region ORDER by id ASC";
        // The query has no placeholders, so it is acquired with zero arguments and needs no
        // binding; the callable keeps it for every re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Region"}, new RegionQueryCallable(this, _statement));
    }
}
