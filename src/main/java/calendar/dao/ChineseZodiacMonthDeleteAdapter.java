package calendar.dao;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom;

import c5.h_2;

public final class ChineseZodiacMonthDeleteAdapter extends h_2<ChineseZodiacMonthRoom> {

    public ChineseZodiacMonthDeleteAdapter(AppRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Both year and month must match; deleting a whole year needs a different query.
        return "DELETE FROM `ChineseZodiacMonth` WHERE `year` = ? AND `month` = ?";
    }
}
