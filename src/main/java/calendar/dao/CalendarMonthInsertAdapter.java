package calendar.dao;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom;

import app.calendar.serialization.CalendarJson;

import java.util.List;

/**
 * Writes CalendarMonthRoom rows using the INSERT statement from b(). Placeholder indexes 1 to 12
 * follow that statement's column list, so a new column needs a matching index here.
 */
public final class CalendarMonthInsertAdapter extends c5.i_2 {
    public final CalendarMonthDao_Impl dao;

    public CalendarMonthInsertAdapter(CalendarMonthDao_Impl calendarMonthDao_Impl, AppRoomDatabase appRoomDatabase) {
        this.dao = calendarMonthDao_Impl;
        super(appRoomDatabase);
    }

    @Override // c5.i_2
    public final void d(g5.f_2 statement, Object entity) {
        // Every entity passed in must be a CalendarMonthRoom, or this cast throws
        // ClassCastException.
        CalendarMonthRoom calendarMonthRoom = (CalendarMonthRoom) entity;
        statement.q0(1, calendarMonthRoom.getYear());
        statement.q0(2, calendarMonthRoom.getMonth());
        if (calendarMonthRoom.getVersion() == null) {
            statement.I0(3);
        } else {
            statement.a0(3, calendarMonthRoom.getVersion());
        }
        List<Label> monthTitles = calendarMonthRoom.getMonthTitles();
        // monthTitles is stored as one text column. CalendarMonthQueryCallable reads it back with
        // CalendarJson.decodeLabels. A null result from encodeLabels takes its own branch.
        String encodeLabels = CalendarJson.encodeLabels(monthTitles);
        if (encodeLabels == null) {
            statement.I0(4);
        } else {
            statement.a0(4, encodeLabels);
        }
        if (calendarMonthRoom.getHijriLabelTitle() == null) {
            statement.I0(5);
        } else {
            statement.a0(5, calendarMonthRoom.getHijriLabelTitle());
        }
        if (calendarMonthRoom.getHijriLabelDescription() == null) {
            statement.I0(6);
        } else {
            statement.a0(6, calendarMonthRoom.getHijriLabelDescription());
        }
        if (calendarMonthRoom.getHindiLabelTitle() == null) {
            statement.I0(7);
        } else {
            statement.a0(7, calendarMonthRoom.getHindiLabelTitle());
        }
        if (calendarMonthRoom.getHindiLabelDescription() == null) {
            statement.I0(8);
        } else {
            statement.a0(8, calendarMonthRoom.getHindiLabelDescription());
        }
        if (calendarMonthRoom.getTamilLabelTitle() == null) {
            statement.I0(9);
        } else {
            statement.a0(9, calendarMonthRoom.getTamilLabelTitle());
        }
        if (calendarMonthRoom.getTamilLabelDescription() == null) {
            statement.I0(10);
        } else {
            statement.a0(10, calendarMonthRoom.getTamilLabelDescription());
        }
        if (calendarMonthRoom.getJawaLabel() == null) {
            statement.I0(11);
        } else {
            statement.a0(11, calendarMonthRoom.getJawaLabel());
        }
        if (calendarMonthRoom.getChineseLunarLabel() == null) {
            statement.I0(12);
        } else {
            statement.a0(12, calendarMonthRoom.getChineseLunarLabel());
        }
    }

    @Override // c5.i_2
    public final String b() {
        // With OR REPLACE, a row that clashes on a primary or unique key is replaced rather than
        // failing the insert.
        return "INSERT OR REPLACE INTO `CalendarMonth` (`year`,`month`,`version`,`monthTitles`,`hijriLabelTitle`,`hijriLabelDescription`,`hindiLabelTitle`,`hindiLabelDescription`,`tamilLabelTitle`,`tamilLabelDescription`,`jawaLabel`,`chineseLunarLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
