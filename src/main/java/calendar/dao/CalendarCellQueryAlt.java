package calendar.dao;

import android.database.Cursor;

import app.calendar.serialization.CalendarJson;
import com.velrobex.calendardatamodel.model.CLunarDate;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.HijriDate;
import com.velrobex.calendardatamodel.model.HindiDate;
import com.velrobex.calendardatamodel.model.JawaDate;
import com.velrobex.calendardatamodel.model.KLunarDate;
import com.velrobex.calendardatamodel.model.TamilDate;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns each row of the query into a CalendarCellRoom and returns them in cursor order. No rows
 * gives an empty list.
 */
public final class CalendarCellQueryAlt implements Callable {
    public final c5.a0_2 query;
    public final CalendarCellDaoImpl dao;

    public CalendarCellQueryAlt(CalendarCellDaoImpl calendarCellDaoImpl, c5.a0_2 roomQuery) {
        this.dao = calendarCellDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = e5.a_2.g(this.dao.database, this.query, false);
        // Closing in finally releases the cursor even when a row fails to decode.
        try {
            int idIndex = f.e_2.G(cursor, "id");
            int versionIndex = f.e_2.G(cursor, "version");
            int yearIndex = f.e_2.G(cursor, "year");
            int monthIndex = f.e_2.G(cursor, "month");
            int typeIndex = f.e_2.G(cursor, "type");
            int dayIndex = f.e_2.G(cursor, "day");
            int dayOfWeekIndex = f.e_2.G(cursor, "dayOfWeek");
            int chineseLunarDateIndex = f.e_2.G(cursor, "chineseLunarDate");
            int koreanLunarDateIndex = f.e_2.G(cursor, "koreanLunarDate");
            int hijriDateIndex = f.e_2.G(cursor, "hijriDate");
            int jawaDateIndex = f.e_2.G(cursor, "jawaDate");
            int hindiDateIndex = f.e_2.G(cursor, "hindiDate");
            int tamilDateIndex = f.e_2.G(cursor, "tamilDate");
            int isSchoolHolidayIndex = f.e_2.G(cursor, "isSchoolHoliday");
            int festDaysIndex = f.e_2.G(cursor, "festDays");
            // Capacity comes from the row count, so the list does not reallocate during the loop.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and version may be SQL NULL. isNull is tested first so that such a value
                // becomes Java null rather than going through getString.
                boolean isNull = cursor.isNull(idIndex);
                String festDaysJson = null;
                String id = isNull ? null : cursor.getString(idIndex);
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                // Numeric columns are taken as they are, with no null handling.
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                int type = cursor.getInt(typeIndex);
                int day = cursor.getInt(dayIndex);
                int dayOfWeek = cursor.getInt(dayOfWeekIndex);
                // Date columns are JSON strings. A NULL column hands null to its decoder instead
                // of text.
                String chineseLunarJson = cursor.isNull(chineseLunarDateIndex) ? null : cursor.getString(chineseLunarDateIndex);
                CLunarDate chineseLunarDate = CalendarJson.decodeLunarDate(chineseLunarJson);
                String koreanLunarJson = cursor.isNull(koreanLunarDateIndex) ? null : cursor.getString(koreanLunarDateIndex);
                KLunarDate koreanLunarDate = CalendarJson.decodeKLunarDate(koreanLunarJson);
                String hijriJson = cursor.isNull(hijriDateIndex) ? null : cursor.getString(hijriDateIndex);
                HijriDate hijriDate = CalendarJson.decodeHijriDate(hijriJson);
                String jawaJson = cursor.isNull(jawaDateIndex) ? null : cursor.getString(jawaDateIndex);
                JawaDate jawaDate = CalendarJson.decodeJawaDate(jawaJson);
                String hindiJson = cursor.isNull(hindiDateIndex) ? null : cursor.getString(hindiDateIndex);
                HindiDate hindiDate = CalendarJson.decodeHindiDate(hindiJson);
                String tamilJson = cursor.isNull(tamilDateIndex) ? null : cursor.getString(tamilDateIndex);
                TamilDate tamilDate = CalendarJson.decodeTamilDate(tamilJson);
                // Nonzero means true and 0 means false. This matches the 1 or 0 written by the
                // insert adapter.
                boolean isSchoolHoliday = cursor.getInt(isSchoolHolidayIndex) != 0;
                if (!cursor.isNull(festDaysIndex)) {
                    festDaysJson = cursor.getString(festDaysIndex);
                }
                List<FestDay> festDays = CalendarJson.decodeFestDays(festDaysJson);
                arrayList.add(new CalendarCellRoom(id, version, year, month, type, day, dayOfWeek, chineseLunarDate, koreanLunarDate, hijriDate, jawaDate, hindiDate, tamilDate, isSchoolHoliday, festDays));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Tied to finalization rather than to call(), so the query stays in place for every call()
     * made before collection.
     */
    @Override
    public final void finalize() {
        this.query.g();
    }
}
