package calendar.dao;

import android.database.Cursor;

import app.calendar.serialization.CalendarJson;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the first row of a year and month query to a CalendarMonthRoom, or to null when no row
 * matches.
 */
public final class CalendarMonthQueryCallable implements Callable<CalendarMonthRoom> {
    public final CalendarMonthDao_Impl dao;
    public final c5.a0_2 query;

    public CalendarMonthQueryCallable(CalendarMonthDao_Impl calendarMonthDao_Impl, c5.a0_2 query) {
        this.dao = calendarMonthDao_Impl;
        this.query = query;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.query.g();
    }

    @Override // java.util.concurrent.Callable
    public CalendarMonthRoom call() throws Exception {
        CalendarMonthRoom calendarMonthRoom = null;
        Cursor cursor = e5.a_2.g(this.dao.database, this.query, false);
        try {
            int yearIndex = f.e_2.G(cursor, "year");
            int monthIndex = f.e_2.G(cursor, "month");
            int versionIndex = f.e_2.G(cursor, "version");
            int monthTitlesIndex = f.e_2.G(cursor, "monthTitles");
            int hijriLabelTitleIndex = f.e_2.G(cursor, "hijriLabelTitle");
            int hijriLabelDescriptionIndex = f.e_2.G(cursor, "hijriLabelDescription");
            int hindiLabelTitleIndex = f.e_2.G(cursor, "hindiLabelTitle");
            int hindiLabelDescriptionIndex = f.e_2.G(cursor, "hindiLabelDescription");
            int tamilLabelTitleIndex = f.e_2.G(cursor, "tamilLabelTitle");
            int tamilLabelDescriptionIndex = f.e_2.G(cursor, "tamilLabelDescription");
            int jawaLabelIndex = f.e_2.G(cursor, "jawaLabel");
            int chineseLunarLabelIndex = f.e_2.G(cursor, "chineseLunarLabel");
            // Only the first row is used; any further rows for the same year and month are
            // ignored.
            if (cursor.moveToFirst()) {
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                String chineseLunarLabel = null;
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                String monthTitlesJson = cursor.isNull(monthTitlesIndex) ? null : cursor.getString(monthTitlesIndex);
                // The counterpart of encodeLabels in CalendarMonthInsertAdapter. A NULL column
                // hands null to decodeLabels.
                List<Label> decodeLabels = CalendarJson.decodeLabels(monthTitlesJson);
                String hijriLabelTitle = cursor.isNull(hijriLabelTitleIndex) ? null : cursor.getString(hijriLabelTitleIndex);
                String hijriLabelDescription = cursor.isNull(hijriLabelDescriptionIndex) ? null : cursor.getString(hijriLabelDescriptionIndex);
                String hindiLabelTitle = cursor.isNull(hindiLabelTitleIndex) ? null : cursor.getString(hindiLabelTitleIndex);
                String hindiLabelDescription = cursor.isNull(hindiLabelDescriptionIndex) ? null : cursor.getString(hindiLabelDescriptionIndex);
                String tamilLabelTitle = cursor.isNull(tamilLabelTitleIndex) ? null : cursor.getString(tamilLabelTitleIndex);
                String tamilLabelDescription = cursor.isNull(tamilLabelDescriptionIndex) ? null : cursor.getString(tamilLabelDescriptionIndex);
                String jawaLabel = cursor.isNull(jawaLabelIndex) ? null : cursor.getString(jawaLabelIndex);
                // When the column is NULL, chineseLunarLabel keeps its null starting value.
                if (!cursor.isNull(chineseLunarLabelIndex)) {
                    chineseLunarLabel = cursor.getString(chineseLunarLabelIndex);
                }
                // Arguments follow the constructor order: year, month, version, titles, the hijri,
                // hindi and tamil title and description pairs, then jawa and chinese lunar.
                calendarMonthRoom = new CalendarMonthRoom(year, month, version, decodeLabels, hijriLabelTitle, hijriLabelDescription, hindiLabelTitle, hindiLabelDescription, tamilLabelTitle, tamilLabelDescription, jawaLabel, chineseLunarLabel);
            }
        } finally {
            cursor.close();
        }
        return calendarMonthRoom;
    }
}
