/*
 * Turns a CalendarCellRoom into the fifteen parameters of an INSERT OR REPLACE into CalendarCell.
 * Room's insertion adapter compiles createQuery() once and calls bind() for each entity. Plain
 * fields are bound directly and the boolean as 1 or 0, while the six date objects and the fest-day
 * list are written as JSON text with Json.Default. A null value, or a value whose encoding throws
 * SerializationException, is bound as NULL, and the row is still written.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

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
 * Writes one CalendarCellRoom into the fifteen columns listed in createQuery(). Parameter n is the
 * n-th column there, so adding or moving a column means renumbering every later bind.
 */
public final class CalendarCellInsertAdapter extends EntityInsertionAdapter {
    public final CalendarCellDaoImpl database;

    public CalendarCellInsertAdapter(CalendarCellDaoImpl calendarCellDaoImpl, AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
        this.database = calendarCellDaoImpl;
    }

    /**
     * Each nullable value goes through the same two steps: it is computed first, encoded to JSON
     * where needed, and then bound as NULL or as the string at its fixed number. For example, a
     * cell with a Hijri date but no Tamil date gets JSON at 10 and NULL at 13.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CalendarCellRoom calendarCellRoom = (CalendarCellRoom) obj;
        // id may be null here and is then bound as NULL, unlike the delete adapter, which binds it
        // with no null branch.
        if (calendarCellRoom.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, calendarCellRoom.getId());
        }
        if (calendarCellRoom.getVersion() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, calendarCellRoom.getVersion());
        }
        // The five int fields are widened to long because SQLite integers are bound through
        // bindLong. No range check is made on year, month or day here.
        statement.bindLong(3, calendarCellRoom.getYear());
        statement.bindLong(4, calendarCellRoom.getMonth());
        statement.bindLong(5, calendarCellRoom.getType());
        statement.bindLong(6, calendarCellRoom.getDay());
        statement.bindLong(7, calendarCellRoom.getDayOfWeek());
        CLunarDate chineseLunarDate = calendarCellRoom.getChineseLunarDate();
        // Declared null up front because its catch branch, unlike the others, does not reset it.
        // On failure this start value is what gets bound at 15.
        String encodeFestDayList = null;
        String encodeLunarDate;
        if (chineseLunarDate != null) {
            try {
                // A SerializationException is printed and swallowed, so the column is stored as
                // NULL, exactly as for a cell with no Chinese lunar date.
                encodeLunarDate = Json.Default.encodeToString(CLunarDate.Companion.serializer(), chineseLunarDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeLunarDate = null;
            }
        } else {
            encodeLunarDate = null;
        }
        if (encodeLunarDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, encodeLunarDate);
        }
        KLunarDate koreanLunarDate = calendarCellRoom.getKoreanLunarDate();
        String encodeKLunarDate;
        if (koreanLunarDate != null) {
            try {
                encodeKLunarDate = Json.Default.encodeToString(KLunarDate.Companion.serializer(), koreanLunarDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeKLunarDate = null;
            }
        } else {
            encodeKLunarDate = null;
        }
        if (encodeKLunarDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, encodeKLunarDate);
        }
        HijriDate hijriDate = calendarCellRoom.getHijriDate();
        String encodeHijriDate;
        if (hijriDate != null) {
            try {
                encodeHijriDate = Json.Default.encodeToString(HijriDate.Companion.serializer(), hijriDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeHijriDate = null;
            }
        } else {
            encodeHijriDate = null;
        }
        if (encodeHijriDate == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, encodeHijriDate);
        }
        JawaDate jawaDate = calendarCellRoom.getJawaDate();
        String encodeJawaDate;
        if (jawaDate != null) {
            try {
                encodeJawaDate = Json.Default.encodeToString(JawaDate.Companion.serializer(), jawaDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeJawaDate = null;
            }
        } else {
            encodeJawaDate = null;
        }
        if (encodeJawaDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, encodeJawaDate);
        }
        HindiDate hindiDate = calendarCellRoom.getHindiDate();
        String encodeHindiDate;
        if (hindiDate != null) {
            try {
                encodeHindiDate = Json.Default.encodeToString(HindiDate.Companion.serializer(), hindiDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeHindiDate = null;
            }
        } else {
            encodeHindiDate = null;
        }
        if (encodeHindiDate == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, encodeHindiDate);
        }
        TamilDate tamilDate = calendarCellRoom.getTamilDate();
        String encodeTamilDate;
        if (tamilDate != null) {
            try {
                encodeTamilDate = Json.Default.encodeToString(TamilDate.Companion.serializer(), tamilDate);
            } catch (SerializationException e) {
                e.printStackTrace();
                encodeTamilDate = null;
            }
        } else {
            encodeTamilDate = null;
        }
        if (encodeTamilDate == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, encodeTamilDate);
        }
        // Stored as 1 or 0. The query classes turn any nonzero value back into true.
        statement.bindLong(14, (long) (calendarCellRoom.isSchoolHoliday() ? 1 : 0));
        List<FestDay> festDays = calendarCellRoom.getFestDays();
        if (festDays != null) {
            try {
                // The list serializer wraps the per-item FestDay serializer. An empty list is
                // therefore stored as the text [] and stays distinct from a null list, which is
                // stored as NULL.
                encodeFestDayList = Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(FestDay.Companion.serializer()), festDays);
            } catch (SerializationException e) {
                e.printStackTrace();
            }
        }
        if (encodeFestDayList == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, encodeFestDayList);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a key or unique constraint
        // deletes the old row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `CalendarCell` (`id`,`version`,`year`,`month`,`type`,`day`,`dayOfWeek`,`chineseLunarDate`,`koreanLunarDate`,`hijriDate`,`jawaDate`,`hindiDate`,`tamilDate`,`isSchoolHoliday`,`festDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
