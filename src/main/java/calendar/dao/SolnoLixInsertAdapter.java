/*
 * Prepares SolnoLixLocalisedDataRoom entities for an INSERT OR REPLACE into SolnoLixLocalisedData.
 * Room calls bind() once per entity on the statement it compiled from createQuery(). version and
 * regionId may be null and are then stored as NULL, while year and the flag are stored as
 * integers. The Region object and the list of SolnoLixLocalisedYear are encoded with Json.Default,
 * and a SerializationException during encoding is printed and leaves NULL in that column.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedYear;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom;

import java.util.List;

import kotlinx.serialization.SerializationException;

/**
 * Writes a SolnoLixLocalisedDataRoom into the six columns of createQuery(), in that order. region
 * and solnoLixData are stored as JSON text.
 */
public final class SolnoLixInsertAdapter extends EntityInsertionAdapter {
    public final SolnoLixDaoImpl converters;

    public SolnoLixInsertAdapter(SolnoLixDaoImpl solnoLixDaoImpl, AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
        this.converters = solnoLixDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SolnoLixLocalisedDataRoom solnoLixLocalisedDataRoom = (SolnoLixLocalisedDataRoom) obj;
        // Nullable strings are checked first because a missing value has to go through bindNull.
        if (solnoLixLocalisedDataRoom.getVersion() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, solnoLixLocalisedDataRoom.getVersion());
        }
        statement.bindLong(2, solnoLixLocalisedDataRoom.getYear());
        // The flag is stored as 1 or 0. SolnoLixDeleteAdapter binds the same values to match the
        // row.
        statement.bindLong(3, (long) (solnoLixLocalisedDataRoom.isSpecialSolnoLix() ? 1 : 0));
        if (solnoLixLocalisedDataRoom.getRegionId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, solnoLixLocalisedDataRoom.getRegionId());
        }
        Region region = solnoLixLocalisedDataRoom.getRegion();
        // Starts null because the solnoLixData catch block does not reset it. regionJson, in
        // contrast, is set on every branch.
        String solnoLixDataJson = null;
        String regionJson;
        if (region != null) {
            try {
                regionJson = Json.Default.encodeToString(Region.Companion.serializer(), region);
            } catch (SerializationException e) {
                e.printStackTrace();
                regionJson = null;
            }
        } else {
            regionJson = null;
        }
        // A null region and a region that failed to encode both end up as NULL at 5, so they
        // cannot be told apart later.
        if (regionJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, regionJson);
        }
        List<SolnoLixLocalisedYear> solnoLixData = solnoLixLocalisedDataRoom.getSolnoLixData();
        if (solnoLixData != null) {
            try {
                // On failure solnoLixDataJson keeps its initial null, and column 6 stores NULL
                // while the row is still written.
                solnoLixDataJson = Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(SolnoLixLocalisedYear.Companion.serializer()), solnoLixData);
            } catch (SerializationException e) {
                e.printStackTrace();
            }
        }
        if (solnoLixDataJson == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, solnoLixDataJson);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with this one on a key or unique constraint is
        // replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `SolnoLixLocalisedData` (`version`,`year`,`isSpecialSolnoLix`,`regionId`,`region`,`solnoLixData`) VALUES (?,?,?,?,?,?)";
    }
}
