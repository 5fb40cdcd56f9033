/*
 * Writes a ChineseZodiacMonthRoom as one row, replacing any conflicting row. Year, month and
 * version are bound directly, and the list of ChineseZodiac values is stored as a JSON string in
 * the fourth column. The dao reference is kept from construction.
 */
package calendar.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom;

import java.util.List;

import kotlinx.serialization.SerializationException;

public final class ChineseZodiacMonthInsertAdapter extends EntityInsertionAdapter {
    public final ChineseZodiacMonthDao_Impl dao;

    public ChineseZodiacMonthInsertAdapter(ChineseZodiacMonthDao_Impl dao, AppRoomDatabase database) {
        super(database);

        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        final ChineseZodiacMonthRoom entity = (ChineseZodiacMonthRoom) value;
        statement.bindLong(1, entity.getYear());
        statement.bindLong(2, entity.getMonth());
        if (entity.getVersion() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getVersion());
        }

        // The list is encoded with kotlinx.serialization's default Json and a list serializer
        // built from ChineseZodiac's serializer, so the column holds a JSON array.
        final List<ChineseZodiac> chineseZodiacs = entity.getChineseZodiacs();
        String _tmp = null;
        if (chineseZodiacs != null) {
            // A SerializationException is printed and swallowed, leaving _tmp null. The row is
            // then still written, with NULL in chineseZodiacs, instead of failing the insert. A
            // null list takes the same NULL path.
            try {
                _tmp = Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(ChineseZodiac.Companion.serializer()), chineseZodiacs);
            } catch (SerializationException e) {
                e.printStackTrace();
            }
        }
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmp);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ChineseZodiacMonth` (`year`,`month`,`version`,`chineseZodiacs`) VALUES (?,?,?,?)";
    }

}
