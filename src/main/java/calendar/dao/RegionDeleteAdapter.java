package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;

import c5.h_2;

public final class RegionDeleteAdapter extends h_2<RegionRoom> {

    public RegionDeleteAdapter(AppRoomDatabase database) {
        super(database);

    }

    @Override
    public final String b() {
        // Deletes by id only; version is not part of the match.
        return "DELETE FROM `Region` WHERE `id` = ?";
    }
}
