package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

public final class SolnoLixYearVersionDeleteQuery extends c5.c0_2 {
    public SolnoLixYearVersionDeleteQuery(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // Both conditions must hold. Rows of the same year under other versions are kept.
        return "DELETE from SolnoLixLocalisedData where year = ? AND version = ?";
    }
}
