package calendar.dao;

import android.database.Cursor;

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom;

import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.serialization.SerializationException;

/**
 * Maps the first row of a year and month query to a ChineseZodiacMonthRoom, or to null when there
 * is no row.
 */
public final class ChineseZodiacMonthQueryCallable implements Callable<ChineseZodiacMonthRoom> {
    public final ChineseZodiacMonthDao_Impl dao;
    public final c5.a0_2 query;

    public ChineseZodiacMonthQueryCallable(ChineseZodiacMonthDao_Impl chineseZodiacMonthDao_Impl, c5.a0_2 query) {
        this.dao = chineseZodiacMonthDao_Impl;
        this.query = query;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.query.g();
    }

    @Override // java.util.concurrent.Callable
    public ChineseZodiacMonthRoom call() throws Exception {
        Cursor cursor = e5.a_2.g(this.dao.database, this.query, false);
        ChineseZodiacMonthRoom chineseZodiacMonthRoom = null;
        try {
            int yearIndex = f.e_2.G(cursor, "year");
            int monthIndex = f.e_2.G(cursor, "month");
            int versionIndex = f.e_2.G(cursor, "version");
            int chineseZodiacsIndex = f.e_2.G(cursor, "chineseZodiacs");
            // Only the first row is read; any further matching rows are ignored.
            if (cursor.moveToFirst()) {
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                String chineseZodiacsJson = cursor.isNull(chineseZodiacsIndex) ? null : cursor.getString(chineseZodiacsIndex);
                // Blank or unparsable JSON leaves the zodiac list null.
                List<ChineseZodiac> chineseZodiacs = null;
                if (!(chineseZodiacsJson == null || lx.l_2.I(chineseZodiacsJson))) {
                    try {
                        chineseZodiacs = (List<ChineseZodiac>) gy.a_2.d.a(bw.z_2.c(ChineseZodiac.Companion.serializer()), chineseZodiacsJson);
                    } catch (SerializationException e) {
                        e.printStackTrace();
                    }
                }
                chineseZodiacMonthRoom = new ChineseZodiacMonthRoom(year, month, version, chineseZodiacs);
            }
        } finally {
            cursor.close();
        }
        return chineseZodiacMonthRoom;
    }
}
