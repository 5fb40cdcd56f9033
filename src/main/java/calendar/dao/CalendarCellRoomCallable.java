/*
 * Turns the single row returned by the lookup in CalendarCellDaoImpl.observeCalendarCell into one
 * CalendarCellRoom, or into null when nothing matches. Each time the Flow re-runs, call() queries
 * with the shared bound statement and resolves the column indexes by name. It reads scalar columns
 * directly and passes the text-stored calendar dates and festival list through CalendarJson
 * decoders. The statement outlives individual calls and is released only in finalize.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.calendar.serialization.CalendarJson;

import com.velrobex.calendardatamodel.model.CLunarDate;
import com.velrobex.calendardatamodel.model.HijriDate;
import com.velrobex.calendardatamodel.model.HindiDate;
import com.velrobex.calendardatamodel.model.JawaDate;
import com.velrobex.calendardatamodel.model.KLunarDate;
import com.velrobex.calendardatamodel.model.TamilDate;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom;

import java.util.List;
import java.util.concurrent.Callable;

public final class CalendarCellRoomCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final CalendarCellDaoImpl dao;

   public CalendarCellRoomCallable(CalendarCellDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      // The false argument asks DBUtil.query for a plain cursor rather than a copied one. The
      // cursor is closed in finally even when a column lookup throws.
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
      CalendarCellRoom cell;
      try {
         // Each column is found by name, so the code does not depend on the table's column order,
         // but it throws if a named column is missing.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
         int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
         int dayOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayOfWeek");
         int chineseLunarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chineseLunarDate");
         int koreanLunarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "koreanLunarDate");
         int hijriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hijriDate");
         int jawaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jawaDate");
         int hindiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hindiDate");
         int tamilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tamilDate");
         int schoolHolidayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSchoolHoliday");
         int festDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "festDays");
         // The query's LIMIT 1 allows at most one row; on an empty result moveToFirst returns
         // false and cell stays null.
         boolean moveToFirst = cursor.moveToFirst();
         String festDays = null;
         cell = null;
         if(moveToFirst) {
            // Text columns are checked with isNull first, so a SQL NULL becomes a Java null.
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
            int year = cursor.getInt(yearIndex);
            int month = cursor.getInt(monthIndex);
            int type = cursor.getInt(typeIndex);
            int day = cursor.getInt(dayIndex);
            int dayOfWeek = cursor.getInt(dayOfWeekIndex);
            String chineseLunar = cursor.isNull(chineseLunarIndex) ? null : cursor.getString(chineseLunarIndex);
            // The calendar date columns hold serialized text, and each goes through its own
            // CalendarJson decoder; that decoder receives null when the column is NULL.
            CLunarDate chineseLunarDate = CalendarJson.decodeLunarDate(chineseLunar);
            String koreanLunar = cursor.isNull(koreanLunarIndex) ? null : cursor.getString(koreanLunarIndex);
            KLunarDate koreanLunarDate = CalendarJson.decodeKLunarDate(koreanLunar);
            String hijri = cursor.isNull(hijriIndex) ? null : cursor.getString(hijriIndex);
            HijriDate hijriDate = CalendarJson.decodeHijriDate(hijri);
            String jawa = cursor.isNull(jawaIndex) ? null : cursor.getString(jawaIndex);
            JawaDate jawaDate = CalendarJson.decodeJawaDate(jawa);
            String hindi = cursor.isNull(hindiIndex) ? null : cursor.getString(hindiIndex);
            HindiDate hindiDate = CalendarJson.decodeHindiDate(hindi);
            String tamil = cursor.isNull(tamilIndex) ? null : cursor.getString(tamilIndex);
            TamilDate tamilDate = CalendarJson.decodeTamilDate(tamil);
            // The flag is stored as an integer: any nonzero value, such as 1, reads as true, and 0
            // reads as false.
            boolean isSchoolHoliday = cursor.getInt(schoolHolidayIndex) != 0;
            // festDays was set to null before the row check, so it is overwritten only when the
            // column holds text.
            if(!cursor.isNull(festDaysIndex)) {
               festDays = cursor.getString(festDaysIndex);
            }

            List festDayList = CalendarJson.decodeFestDays(festDays);
            cell = new CalendarCellRoom(id, version, year, month, type, day, dayOfWeek, chineseLunarDate, koreanLunarDate, hijriDate, jawaDate, hindiDate, tamilDate, isSchoolHoliday, festDayList);
         }
      } finally {
         cursor.close();
      }

      return cell;
   }

   // Releases the query once this callable is no longer referenced.
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
