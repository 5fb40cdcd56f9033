package calendar.dao;

import app.calendar.serialization.CalendarJson;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

import java.util.List;

/**
 * Writes FestiveDayRoom rows. Placeholder indexes 1 to 15 follow the column list in b().
 */
public final class FestiveDayInsertAdapter extends c5.i_2 {
    public final FestiveDayDaoImpl dao;

    public FestiveDayInsertAdapter(FestiveDayDaoImpl festiveDayDaoImpl, AppRoomDatabase appRoomDatabase) {
        this.dao = festiveDayDaoImpl;
        super(appRoomDatabase);
    }

    @Override // c5.i_2
    public final void d(g5.f_2 statement, Object entity) {
        // Any entity that is not a FestiveDayRoom fails this cast with ClassCastException.
        FestiveDayRoom festiveDayRoom = (FestiveDayRoom) entity;
        statement.q0(1, festiveDayRoom.getId());
        if (festiveDayRoom.getVersion() == null) {
            statement.I0(2);
        } else {
            statement.a0(2, festiveDayRoom.getVersion());
        }
        List<Label> festLabels = festiveDayRoom.getFestLabels();
        // festLabels becomes one text column, read back by FestiveDayQueryCallable through
        // CalendarJson.decodeLabels.
        String encodeLabels = CalendarJson.encodeLabels(festLabels);
        if (encodeLabels == null) {
            statement.I0(3);
        } else {
            statement.a0(3, encodeLabels);
        }
        if (festiveDayRoom.getImageName() == null) {
            statement.I0(4);
        } else {
            statement.a0(4, festiveDayRoom.getImageName());
        }
        if (festiveDayRoom.getImageUrl() == null) {
            statement.I0(5);
        } else {
            statement.a0(5, festiveDayRoom.getImageUrl());
        }
        statement.q0(6, festiveDayRoom.getCulture());
        // Booleans are written as 1 or 0. FestiveDayQueryCallable reads any nonzero value as true.
        statement.q0(7, festiveDayRoom.isVisible() ? 1L : 0L);
        statement.q0(8, festiveDayRoom.isOptionalHoliday() ? 1L : 0L);
        statement.q0(9, festiveDayRoom.isPublicHoliday() ? 1L : 0L);
        statement.q0(10, festiveDayRoom.isNationalHoliday() ? 1L : 0L);
        if (festiveDayRoom.getRegionKeys() == null) {
            statement.I0(11);
        } else {
            statement.a0(11, festiveDayRoom.getRegionKeys());
        }
        if (festiveDayRoom.getOptionalRegionKeys() == null) {
            statement.I0(12);
        } else {
            statement.a0(12, festiveDayRoom.getOptionalRegionKeys());
        }
        statement.q0(13, festiveDayRoom.getYear());
        statement.q0(14, festiveDayRoom.getMonth());
        statement.q0(15, festiveDayRoom.getDay());
    }

    @Override // c5.i_2
    public final String b() {
        // nullif(?, 0) sends an id of 0 as NULL; any other id is inserted as given. With OR
        // REPLACE, inserting id 7 again replaces the stored row 7.
        return "INSERT OR REPLACE INTO `FestiveDay` (`id`,`version`,`festLabels`,`imageName`,`imageUrl`,`culture`,`isVisible`,`isOptionalHoliday`,`isPublicHoliday`,`isNationalHoliday`,`regionKeys`,`optionalRegionKeys`,`year`,`month`,`day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
