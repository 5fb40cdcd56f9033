/*
 * Reads the first CalendarMonth row produced by a bound query and turns it into a
 * CalendarMonthRoom, or returns null when the query yields nothing. CalendarMonthDao_Impl builds
 * one instance per Flow, and the Flow may run call() many times on the same bound query. Column
 * positions are looked up by name on every run, and month titles are decoded through CalendarJson,
 * the reverse of CalendarMonthInsertAdapter.
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.calendar.serialization.CalendarJson;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom;

import java.util.List;
import java.util.concurrent.Callable;

public final class CalendarMonthQueryCallable implements Callable<CalendarMonthRoom> {
    public final CalendarMonthDao_Impl dao;
    public final RoomSQLiteQuery query;

    public CalendarMonthQueryCallable(CalendarMonthDao_Impl calendarMonthDao_Impl, RoomSQLiteQuery query) {
        this.dao = calendarMonthDao_Impl;
        this.query = query;
    }

    /**
     * Returning the query to Room's pool here, and not at the end of call(), keeps its year and
     * month bindings alive for every re-run.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public CalendarMonthRoom call() throws Exception {
        CalendarMonthRoom calendarMonthRoom = null;
        // false: the cursor is read directly rather than copied first.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing, so a renamed
            // column fails here before any row is read.
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int monthTitlesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthTitles");
            int hijriLabelTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hijriLabelTitle");
            int hijriLabelDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hijriLabelDescription");
            int hindiLabelTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hindiLabelTitle");
            int hindiLabelDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hindiLabelDescription");
            int tamilLabelTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tamilLabelTitle");
            int tamilLabelDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tamilLabelDescription");
            int jawaLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jawaLabel");
            int chineseLunarLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chineseLunarLabel");
            // Only the first row is used: with no rows the result stays null, and any further rows
            // are ignored.
            if (cursor.moveToFirst()) {
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                String chineseLunarLabel = null;
                // Each nullable text column is checked with isNull first, so a SQL NULL becomes a
                // Java null.
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                String monthTitlesJson = cursor.isNull(monthTitlesIndex) ? null : cursor.getString(monthTitlesIndex);
                // A NULL monthTitles column reaches decodeLabels as null.
                List<Label> decodeLabels = CalendarJson.decodeLabels(monthTitlesJson);
                String hijriLabelTitle = cursor.isNull(hijriLabelTitleIndex) ? null : cursor.getString(hijriLabelTitleIndex);
                String hijriLabelDescription = cursor.isNull(hijriLabelDescriptionIndex) ? null : cursor.getString(hijriLabelDescriptionIndex);
                String hindiLabelTitle = cursor.isNull(hindiLabelTitleIndex) ? null : cursor.getString(hindiLabelTitleIndex);
                String hindiLabelDescription = cursor.isNull(hindiLabelDescriptionIndex) ? null : cursor.getString(hindiLabelDescriptionIndex);
                String tamilLabelTitle = cursor.isNull(tamilLabelTitleIndex) ? null : cursor.getString(tamilLabelTitleIndex);
                String tamilLabelDescription = cursor.isNull(tamilLabelDescriptionIndex) ? null : cursor.getString(tamilLabelDescriptionIndex);
                String jawaLabel = cursor.isNull(jawaLabelIndex) ? null : cursor.getString(jawaLabelIndex);
                if (!cursor.isNull(chineseLunarLabelIndex)) {
                    chineseLunarLabel = cursor.getString(chineseLunarLabelIndex);
                }
                // Constructor arguments follow the insert statement's column order, year through
                // chineseLunarLabel.
                calendarMonthRoom = new CalendarMonthRoom(year, month, version, decodeLabels, hijriLabelTitle, hijriLabelDescription, hindiLabelTitle, hindiLabelDescription, tamilLabelTitle, tamilLabelDescription, jawaLabel, chineseLunarLabel);
            }
        } finally {
            // Closing in finally frees the cursor even when a lookup or decode throws.
            cursor.close();
        }
        return calendarMonthRoom;
    }
}
