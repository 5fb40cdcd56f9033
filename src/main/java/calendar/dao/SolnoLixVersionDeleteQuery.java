package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class SolnoLixVersionDeleteQuery extends c5.c0_2 {
    public SolnoLixVersionDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Removes every year and region stored under this version, not a single row.
        return "DELETE from SolnoLixLocalisedData where version = ?";
    }
}
