package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom;

public final class SolnoLixDeleteAdapter extends c5.h_2<SolnoLixLocalisedDataRoom> {
    public SolnoLixDeleteAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    public final String b() {
        // The match ignores version. A row whose regionId is NULL can never be removed here,
        // because = with NULL is never true.
        return "DELETE FROM `SolnoLixLocalisedData` WHERE `year` = ? AND `isSpecialSolnoLix` = ? AND `regionId` = ?";
    }
}
