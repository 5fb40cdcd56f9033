/*
 * Maps the rows of a prepared Room query into CalendarCellRoom objects the same way
 * CalendarCellQuery does, with call() returning the list. The DAO supplies the database, and the
 * RoomSQLiteQuery carries the SQL and its bound arguments; both are fixed at construction. Each
 * row's JSON columns are decoded through CalendarJson and its integer flag becomes a boolean. The
 * cursor is closed whether mapping succeeds or throws.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

public final class CalendarCellQueryAlt implements Callable {
    public final RoomSQLiteQuery query;
    public final CalendarCellDaoImpl dao;

    public CalendarCellQueryAlt(CalendarCellDaoImpl calendarCellDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = calendarCellDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is opened without copying. The try starts right after it, so the finally
        // block closes the cursor even if a column lookup throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Looking indices up by name makes the mapping independent of column order, but all
            // fifteen names must be present or IllegalArgumentException is thrown.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int dayOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayOfWeek");
            int chineseLunarDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chineseLunarDate");
            int koreanLunarDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "koreanLunarDate");
            int hijriDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hijriDate");
            int jawaDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jawaDate");
            int hindiDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hindiDate");
            int tamilDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tamilDate");
            int isSchoolHolidayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSchoolHoliday");
            int festDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "festDays");
            // The capacity comes from the row count. Zero rows give an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean isNull = cursor.isNull(idIndex);
                // festDaysJson starts null and is filled only when the column is not NULL, so a
                // NULL festDays column reaches decodeFestDays as null.
                String festDaysJson = null;
                String id = isNull ? null : cursor.getString(idIndex);
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                int type = cursor.getInt(typeIndex);
                int day = cursor.getInt(dayIndex);
                int dayOfWeek = cursor.getInt(dayOfWeekIndex);
                String chineseLunarJson = cursor.isNull(chineseLunarDateIndex) ? null : cursor.getString(chineseLunarDateIndex);
                // Each date column is read as text and handed to its own CalendarJson decoder. A
                // NULL column arrives there as null.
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
                // The holiday flag is true for any nonzero stored value. The insert adapter writes
                // 1 for true.
                boolean isSchoolHoliday = cursor.getInt(isSchoolHolidayIndex) != 0;
                if (!cursor.isNull(festDaysIndex)) {
                    festDaysJson = cursor.getString(festDaysIndex);
                }
                List<FestDay> festDays = CalendarJson.decodeFestDays(festDaysJson);
                // Constructor arguments are positional: id, version, year, month, type, day,
                // dayOfWeek, the six dates, the holiday flag and the fest days.
                arrayList.add(new CalendarCellRoom(id, version, year, month, type, day, dayOfWeek, chineseLunarDate, koreanLunarDate, hijriDate, jawaDate, hindiDate, tamilDate, isSchoolHoliday, festDays));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query goes back to Room's pool only when this object is finalized, not at the end of
        // call().
        this.query.release();
    }
}
