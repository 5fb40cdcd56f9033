/*
 * Reads the first ChineseZodiacMonth row from a bound query into a ChineseZodiacMonthRoom,
 * decoding the chineseZodiacs text column as a JSON list with kotlinx.serialization. A
 * ChineseZodiacMonthDao_Impl Flow runs call() each time the table changes, and the query goes back
 * to Room's pool only in finalize().
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import android.database.Cursor;

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom;

import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.serialization.SerializationException;

public final class ChineseZodiacMonthQueryCallable implements Callable<ChineseZodiacMonthRoom> {
    public final ChineseZodiacMonthDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ChineseZodiacMonthQueryCallable(ChineseZodiacMonthDao_Impl chineseZodiacMonthDao_Impl, RoomSQLiteQuery query) {
        this.dao = chineseZodiacMonthDao_Impl;
        this.query = query;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public ChineseZodiacMonthRoom call() throws Exception {
        // false: the cursor is read in place, not copied.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        ChineseZodiacMonthRoom chineseZodiacMonthRoom = null;
        try {
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int chineseZodiacsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chineseZodiacs");
            // No rows gives null; with several rows only the first is read.
            if (cursor.moveToFirst()) {
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                String chineseZodiacsJson = cursor.isNull(chineseZodiacsIndex) ? null : cursor.getString(chineseZodiacsIndex);
                // Blank or unparsable JSON leaves the zodiac list null.
                List<ChineseZodiac> chineseZodiacs = null;
                // For example a NULL column or "  " skips decoding, and "[]" yields an empty list.
                if (!(chineseZodiacsJson == null || StringsKt.isBlank(chineseZodiacsJson))) {
                    try {
                        // Json.Default uses the library defaults, so an unknown key inside an
                        // element makes decoding fail with a SerializationException.
                        chineseZodiacs = (List<ChineseZodiac>) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(ChineseZodiac.Companion.serializer()), chineseZodiacsJson);
                    } catch (SerializationException e) {
                        e.printStackTrace();
                    }
                }
                // The row is still returned after a failed decode, keeping its year, month and
                // version.
                chineseZodiacMonthRoom = new ChineseZodiacMonthRoom(year, month, version, chineseZodiacs);
            }
        } finally {
            cursor.close();
        }
        return chineseZodiacMonthRoom;
    }
}
