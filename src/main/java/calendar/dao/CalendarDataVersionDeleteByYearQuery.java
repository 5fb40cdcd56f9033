package calendar.dao;

import c5.c0_2;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class CalendarDataVersionDeleteByYearQuery extends c0_2 {

    public CalendarDataVersionDeleteByYearQuery(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only rows for one year are removed, even though the DAO holds this query in a field
        // named deleteAllQuery.
        final String _query = "DELETE FROM CalendarDataVersion WHERE year = ?";
        return _query;
    }

}
