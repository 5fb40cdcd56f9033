package calendar.dao;

import com.velrobex.calendardatamodel.model.CLunarDate;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.HijriDate;
import com.velrobex.calendardatamodel.model.HindiDate;
import com.velrobex.calendardatamodel.model.JawaDate;
import com.velrobex.calendardatamodel.model.KLunarDate;
import com.velrobex.calendardatamodel.model.TamilDate;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom;

import java.util.List;

import kotlinx.serialization.SerializationException;

/**
 * Writes one CalendarCellRoom into the fifteen columns listed in b(). Parameter n is the n-th
 * column there, so adding or moving a column means renumbering every later bind.
 */
public final class CalendarCellInsertAdapter extends c5.i_2 {
    public final CalendarCellDaoImpl database;

    public CalendarCellInsertAdapter(CalendarCellDaoImpl calendarCellDaoImpl, AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
        this.database = calendarCellDaoImpl;
    }

    @Override
    public final void d(g5.f_2 statement, Object obj) {
        CalendarCellRoom calendarCellRoom = (CalendarCellRoom) obj;
        if (calendarCellRoom.getId() == null) {
            statement.I0(1);
        } else {
            statement.a0(1, calendarCellRoom.getId());
        }
        if (calendarCellRoom.getVersion() == null) {
            statement.I0(2);
        } else {
            statement.a0(2, calendarCellRoom.getVersion());
        }
        // year, month, type, day and dayOfWeek are bound as integers straight from their getters,
        // with no null branch.
        statement.q0(3, calendarCellRoom.getYear());
        statement.q0(4, calendarCellRoom.getMonth());
        statement.q0(5, calendarCellRoom.getType());
        statement.q0(6, calendarCellRoom.getDay());
        statement.q0(7, calendarCellRoom.getDayOfWeek());
        // Each calendar date is stored as JSON from its own serializer. Either a null date or a
        // SerializationException leaves the column NULL. The exception is only printed, so the row
        // is still written.
        CLunarDate chineseLunarDate = calendarCellRoom.getChineseLunarDate();
        // Starts as null, so a failed fest-day encode below falls through to the NULL branch
        // without any assignment in the catch.
        String encodeFestDayList = null;
        String encodeLunarDate;
        if (chineseLunarDate != null) {
            try {
                encodeLunarDate = gy.a_2.d.b(CLunarDate.Companion.serializer(), chineseLunarDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeLunarDate = null;
            }
        } else {
            encodeLunarDate = null;
        }
        if (encodeLunarDate == null) {
            statement.I0(8);
        } else {
            statement.a0(8, encodeLunarDate);
        }
        KLunarDate koreanLunarDate = calendarCellRoom.getKoreanLunarDate();
        String encodeKLunarDate;
        if (koreanLunarDate != null) {
            try {
                encodeKLunarDate = gy.a_2.d.b(KLunarDate.Companion.serializer(), koreanLunarDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeKLunarDate = null;
            }
        } else {
            encodeKLunarDate = null;
        }
        if (encodeKLunarDate == null) {
            statement.I0(9);
        } else {
            statement.a0(9, encodeKLunarDate);
        }
        HijriDate hijriDate = calendarCellRoom.getHijriDate();
        String encodeHijriDate;
        if (hijriDate != null) {
            try {
                encodeHijriDate = gy.a_2.d.b(HijriDate.Companion.serializer(), hijriDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeHijriDate = null;
            }
        } else {
            encodeHijriDate = null;
        }
        if (encodeHijriDate == null) {
            statement.I0(10);
        } else {
            statement.a0(10, encodeHijriDate);
        }
        JawaDate jawaDate = calendarCellRoom.getJawaDate();
        String encodeJawaDate;
        if (jawaDate != null) {
            try {
                encodeJawaDate = gy.a_2.d.b(JawaDate.Companion.serializer(), jawaDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeJawaDate = null;
            }
        } else {
            encodeJawaDate = null;
        }
        if (encodeJawaDate == null) {
            statement.I0(11);
        } else {
            statement.a0(11, encodeJawaDate);
        }
        HindiDate hindiDate = calendarCellRoom.getHindiDate();
        String encodeHindiDate;
        if (hindiDate != null) {
            try {
                encodeHindiDate = gy.a_2.d.b(HindiDate.Companion.serializer(), hindiDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeHindiDate = null;
            }
        } else {
            encodeHindiDate = null;
        }
        if (encodeHindiDate == null) {
            statement.I0(12);
        } else {
            statement.a0(12, encodeHindiDate);
        }
        TamilDate tamilDate = calendarCellRoom.getTamilDate();
        String encodeTamilDate;
        if (tamilDate != null) {
            try {
                encodeTamilDate = gy.a_2.d.b(TamilDate.Companion.serializer(), tamilDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeTamilDate = null;
            }
        } else {
            encodeTamilDate = null;
        }
        if (encodeTamilDate == null) {
            statement.I0(13);
        } else {
            statement.a0(13, encodeTamilDate);
        }
        // Stored as 1 or 0. Readers treat any nonzero value as true.
        statement.q0(14, (long) (calendarCellRoom.isSchoolHoliday() ? 1 : 0));
        List<FestDay> festDays = calendarCellRoom.getFestDays();
        // Only a null list or an encoding failure stores NULL. An empty list still goes through
        // the encoder.
        if (festDays != null) {
            try {
                encodeFestDayList = gy.a_2.d.b(bw.z_2.c(FestDay.Companion.serializer()), festDays);
            } catch (SerializationException e) {
                e.printStackTrace();
            }
        }
        if (encodeFestDayList == null) {
            statement.I0(15);
        } else {
            statement.a0(15, encodeFestDayList);
        }
    }

    @Override
    public final String b() {
        // A row that collides on a unique key is overwritten instead of making the insert fail.
        return "INSERT OR REPLACE INTO `CalendarCell` (`id`,`version`,`year`,`month`,`type`,`day`,`dayOfWeek`,`chineseLunarDate`,`koreanLunarDate`,`hijriDate`,`jawaDate`,`hindiDate`,`tamilDate`,`isSchoolHoliday`,`festDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
