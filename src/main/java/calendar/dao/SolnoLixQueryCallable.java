/*
 * Runs the filtered SolnoLixLocalisedData query on each flow emission and turns the first cursor
 * row into a SolnoLixLocalisedDataRoom, or returns null for an empty cursor. Plain columns are
 * read directly, the flag is rebuilt from an integer, and the region and per-year data are decoded
 * from JSON text with kotlinx.serialization's default Json. A decoding failure does not abort the
 * read: the failing field becomes null and the rest of the row is kept.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import android.database.Cursor;

import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedYear;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom;

import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.serialization.SerializationException;

/**
 * Builds the single SolnoLixLocalisedData row for an observed query. The same statement serves
 * every run and reaches release() only from finalize.
 */
public final class SolnoLixQueryCallable implements Callable<SolnoLixLocalisedDataRoom> {
    public final RoomSQLiteQuery statement;

    public final SolnoLixDaoImpl dao;

    public SolnoLixQueryCallable(SolnoLixDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public SolnoLixLocalisedDataRoom call() throws Exception {
        // The finally closes the cursor on every path; the statement itself stays bound for the
        // next run.
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        try {
            // All six columns must exist; getColumnIndexOrThrow aborts the read otherwise, so a
            // renamed or dropped column fails every emission.
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int _cursorIndexOfIsSpecialSolnoLix = CursorUtil.getColumnIndexOrThrow(cursor, "isSpecialSolnoLix");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(cursor, "regionId");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfSolnoLixData = CursorUtil.getColumnIndexOrThrow(cursor, "solnoLixData");
            final SolnoLixLocalisedDataRoom _result;
            // Only the first row is used; if several rows match the filters, the rest are ignored.
            if(cursor.moveToFirst()) {
                final String _tmpVersion;
                if (cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                }
                final int _tmpYear;
                _tmpYear = cursor.getInt(_cursorIndexOfYear);
                final boolean _tmpIsSpecialSolnoLix;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsSpecialSolnoLix);
                // Any non-zero stored value reads as true: 1 gives true and 0 gives false,
                // mirroring the 1/0 binding in observeSolnoLixData.
                _tmpIsSpecialSolnoLix = _tmp != 0;
                final String _tmpRegionId;
                if (cursor.isNull(_cursorIndexOfRegionId)) {
                    _tmpRegionId = null;
                } else {
                    _tmpRegionId = cursor.getString(_cursorIndexOfRegionId);
                }
                Region _tmpRegion;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfRegion)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfRegion);
                }
                // Blank or missing JSON maps to no region
                if (_tmp_1 != null && !StringsKt.isBlank(_tmp_1)) {
                    // A SerializationException is printed and the region set to null, so malformed
                    // JSON still yields a row rather than an error.
                    try {
                        _tmpRegion = (Region) Json.Default.decodeFromString(Region.Companion.serializer(), _tmp_1);
                    } catch (SerializationException e) {
                        e.printStackTrace();
                        _tmpRegion = null;
                    }
                } else {
                    _tmpRegion = null;
                }
                List<SolnoLixLocalisedYear> _tmpSolnoLixData;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfSolnoLixData)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfSolnoLixData);
                }
                // The data column follows the same rule as region: null or blank text gives a null
                // list. Text that fails to decode as a JSON array of SolnoLixLocalisedYear is
                // printed and also gives null. For example, text of only spaces is blank and skips
                // decoding entirely.
                if (_tmp_2 != null && !StringsKt.isBlank(_tmp_2)) {
                    try {
                        _tmpSolnoLixData = (List<SolnoLixLocalisedYear>) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(SolnoLixLocalisedYear.Companion.serializer()), _tmp_2);
                    } catch (SerializationException e) {
                        e.printStackTrace();
                        _tmpSolnoLixData = null;
                    }
                } else {
                    _tmpSolnoLixData = null;
                }
                // The arguments follow the column order version, year, flag, regionId, region,
                // data, any of which except year and flag may be null.
                _result = new SolnoLixLocalisedDataRoom(_tmpVersion,_tmpYear,_tmpIsSpecialSolnoLix,_tmpRegionId,_tmpRegion,_tmpSolnoLixData);
            } else {
                _result = null;
            }
            return _result;
        }finally {
            cursor.close();
        }
    }

    /**
     * call() runs once per emission and never calls release() itself, so release() is left to
     * finalize.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
