package calendar.dao;

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom;

import c5.i_2;
import g5.f_2;

import java.util.List;

import kotlinx.serialization.SerializationException;

public final class ChineseZodiacMonthInsertAdapter extends i_2 {
    public final ChineseZodiacMonthDao_Impl dao;

    public ChineseZodiacMonthInsertAdapter(ChineseZodiacMonthDao_Impl dao, AppRoomDatabase database) {
        super(database);

        this.dao = dao;
    }

    @Override
    public final void d(f_2 statement, Object value) {
        final ChineseZodiacMonthRoom entity = (ChineseZodiacMonthRoom) value;
        // year and month bind first, the same pair the delete adapter matches on.
        statement.q0(1, entity.getYear());
        statement.q0(2, entity.getMonth());
        if (entity.getVersion() == null) {
            statement.I0(3);
        } else {
            statement.a0(3, entity.getVersion());
        }

        final List<ChineseZodiac> chineseZodiacs = entity.getChineseZodiacs();
        String _tmp = null;
        // A null list and a failed encode both end as NULL at index 4. A failed encode is logged,
        // and the insert proceeds instead of throwing.
        if (chineseZodiacs != null) {
            try {
                _tmp = gy.a_2.d.b(bw.z_2.c(ChineseZodiac.Companion.serializer()), chineseZodiacs);
            } catch (SerializationException e) {
                e.printStackTrace();
            }
        }
        if (_tmp == null) {
            statement.I0(4);
        } else {
            statement.a0(4, _tmp);
        }
    }

    @Override
    public final String b() {
        // A row colliding on year and month, or on any other unique key, is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `ChineseZodiacMonth` (`year`,`month`,`version`,`chineseZodiacs`) VALUES (?,?,?,?)";
    }

}
