/*
 * Turns a FestiveDayRoom into bound arguments for an insert-or-replace into FestiveDay, filling
 * the placeholders of createQuery() in column order. Labels are stored as one JSON text column
 * through CalendarJson, flags as 1 or 0, and nullable strings as SQL NULL; FestiveDayQueryCallable
 * reads the same columns back.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.calendar.serialization.CalendarJson;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

import java.util.List;

/**
 * Writes FestiveDayRoom rows. Placeholder indexes 1 to 15 follow the column list in createQuery().
 */
public final class FestiveDayInsertAdapter extends EntityInsertionAdapter {
    public final FestiveDayDaoImpl dao;

    public FestiveDayInsertAdapter(FestiveDayDaoImpl festiveDayDaoImpl, AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
        this.dao = festiveDayDaoImpl;
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any entity that is not a FestiveDayRoom.
        FestiveDayRoom festiveDayRoom = (FestiveDayRoom) entity;
        // The id is always bound as a number, but nullif in the SQL turns 0 into NULL.
        statement.bindLong(1, festiveDayRoom.getId());
        if (festiveDayRoom.getVersion() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, festiveDayRoom.getVersion());
        }
        List<Label> festLabels = festiveDayRoom.getFestLabels();
        String encodeLabels = CalendarJson.encodeLabels(festLabels);
        if (encodeLabels == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, encodeLabels);
        }
        if (festiveDayRoom.getImageName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, festiveDayRoom.getImageName());
        }
        if (festiveDayRoom.getImageUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, festiveDayRoom.getImageUrl());
        }
        statement.bindLong(6, festiveDayRoom.getCulture());
        // Each flag is stored as 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        statement.bindLong(7, festiveDayRoom.isVisible() ? 1L : 0L);
        statement.bindLong(8, festiveDayRoom.isOptionalHoliday() ? 1L : 0L);
        statement.bindLong(9, festiveDayRoom.isPublicHoliday() ? 1L : 0L);
        statement.bindLong(10, festiveDayRoom.isNationalHoliday() ? 1L : 0L);
        if (festiveDayRoom.getRegionKeys() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, festiveDayRoom.getRegionKeys());
        }
        if (festiveDayRoom.getOptionalRegionKeys() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, festiveDayRoom.getOptionalRegionKeys());
        }
        statement.bindLong(13, festiveDayRoom.getYear());
        statement.bindLong(14, festiveDayRoom.getMonth());
        statement.bindLong(15, festiveDayRoom.getDay());
    }

    @Override // EntityInsertionAdapter
    public final String createQuery() {
        // nullif(?, 0) gives NULL when the bound id is 0, so an entity with id 0 leaves the id for
        // the database to assign if the column is an auto-assigned key; an id such as 42 is kept
        // and, through OR REPLACE, replaces a row that already has that key.
        return "INSERT OR REPLACE INTO `FestiveDay` (`id`,`version`,`festLabels`,`imageName`,`imageUrl`,`culture`,`isVisible`,`isOptionalHoliday`,`isPublicHoliday`,`isNationalHoliday`,`regionKeys`,`optionalRegionKeys`,`year`,`month`,`day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
