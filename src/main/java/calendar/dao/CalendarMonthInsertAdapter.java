/*
 * Turns a CalendarMonthRoom into bound arguments for an insert-or-replace into CalendarMonth, and
 * Room's insertion base class runs that statement once for each entity it is given. Nullable
 * strings bind SQL NULL rather than text, and the month titles list is stored as one JSON text
 * column through CalendarJson, which CalendarMonthQueryCallable later decodes.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom;

import app.calendar.serialization.CalendarJson;

import java.util.List;

/**
 * Writes CalendarMonthRoom rows using the INSERT statement from createQuery(). Placeholder indexes
 * 1 to 12 follow that statement's column list, so a new column needs a matching index here.
 */
public final class CalendarMonthInsertAdapter extends EntityInsertionAdapter {
    public final CalendarMonthDao_Impl dao;

    public CalendarMonthInsertAdapter(CalendarMonthDao_Impl calendarMonthDao_Impl, AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
        this.dao = calendarMonthDao_Impl;
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any other entity type, so only CalendarMonthRoom
        // objects may be passed to insert().
        CalendarMonthRoom calendarMonthRoom = (CalendarMonthRoom) entity;
        // year and month are bound as integers with no null check.
        statement.bindLong(1, calendarMonthRoom.getYear());
        statement.bindLong(2, calendarMonthRoom.getMonth());
        if (calendarMonthRoom.getVersion() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, calendarMonthRoom.getVersion());
        }
        List<Label> monthTitles = calendarMonthRoom.getMonthTitles();
        // When the encoder returns null, column 4 gets NULL instead of text.
        String encodeLabels = CalendarJson.encodeLabels(monthTitles);
        if (encodeLabels == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, encodeLabels);
        }
        // Columns 5 to 12 follow one pattern: a null getter result binds NULL, anything else is
        // bound as text at the index of its place in createQuery().
        if (calendarMonthRoom.getHijriLabelTitle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, calendarMonthRoom.getHijriLabelTitle());
        }
        if (calendarMonthRoom.getHijriLabelDescription() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, calendarMonthRoom.getHijriLabelDescription());
        }
        if (calendarMonthRoom.getHindiLabelTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, calendarMonthRoom.getHindiLabelTitle());
        }
        if (calendarMonthRoom.getHindiLabelDescription() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, calendarMonthRoom.getHindiLabelDescription());
        }
        if (calendarMonthRoom.getTamilLabelTitle() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, calendarMonthRoom.getTamilLabelTitle());
        }
        if (calendarMonthRoom.getTamilLabelDescription() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, calendarMonthRoom.getTamilLabelDescription());
        }
        if (calendarMonthRoom.getJawaLabel() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, calendarMonthRoom.getJawaLabel());
        }
        if (calendarMonthRoom.getChineseLunarLabel() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, calendarMonthRoom.getChineseLunarLabel());
        }
    }

    @Override // EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE means a row that collides on a key or unique column is deleted and replaced
        // by the new values instead of failing, so inserting a month whose key already exists
        // overwrites it and re-inserting the same list is not an error.
        return "INSERT OR REPLACE INTO `CalendarMonth` (`year`,`month`,`version`,`monthTitles`,`hijriLabelTitle`,`hijriLabelDescription`,`hindiLabelTitle`,`hindiLabelDescription`,`tamilLabelTitle`,`tamilLabelDescription`,`jawaLabel`,`chineseLunarLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
