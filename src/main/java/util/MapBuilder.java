package util;

import androidx.room.util.TableInfo;

import java.util.HashSet;
import java.util.Map;

/**
 * Helper of AppRoomDatabase_Impl's schema check: adds a table's last expected column and starts the
 * table's foreign-key set.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * Puts column under name and returns a new, empty foreign-key set sized for foreignKeyCount
     * keys.
     */
    public static HashSet<TableInfo.ForeignKey> putAndCreateSet(Map<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }
}
