/*
 * Reads every row produced by a bound FestiveDay query into a list of FestiveDayRoom, in cursor
 * order. It mirrors FestiveDayInsertAdapter: labels are decoded from JSON text through
 * CalendarJson, integer flags become booleans, and SQL NULL text becomes Java null. The query
 * comes bound from the constructor, is reused on every call(), and goes back to Room's pool only
 * in finalize().
 */
package calendar.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.calendar.serialization.CalendarJson;

import com.velrobex.calendardatamodel.model.Label;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FestiveDayQueryCallable implements Callable<List<FestiveDayRoom>> {
    public final FestiveDayDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FestiveDayQueryCallable(FestiveDayDaoImpl festiveDayDaoImpl, RoomSQLiteQuery query) {
        this.dao = festiveDayDaoImpl;
        this.query = query;
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Releasing here rather than in call() keeps the bound query usable for each repeated run.
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public List<FestiveDayRoom> call() throws Exception {
        // false: the cursor is read in place without being copied.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Indexes are resolved by name once per call; a missing column throws
            // IllegalArgumentException before any row is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int festLabelsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "festLabels");
            int imageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int cultureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "culture");
            int isVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVisible");
            int isOptionalHolidayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOptionalHoliday");
            int isPublicHolidayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublicHoliday");
            int isNationalHolidayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNationalHoliday");
            int regionKeysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionKeys");
            int optionalRegionKeysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionalRegionKeys");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            // Sized to the row count up front; with no rows the result is an empty list, never
            // null.
            ArrayList<FestiveDayRoom> festiveDays = new ArrayList<>(cursor.getCount());
            // A fresh cursor starts before the first row, so the first moveToNext() lands on row
            // one and the loop stops after the last.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                String festLabelsJson;
                if (cursor.isNull(festLabelsIndex)) {
                    festLabelsJson = null;
                } else {
                    festLabelsJson = cursor.getString(festLabelsIndex);
                }
                // festLabels goes through the same CalendarJson decoder as month titles, receiving
                // null for a NULL column.
                List<Label> decodeLabels = CalendarJson.decodeLabels(festLabelsJson);
                String imageName = cursor.isNull(imageNameIndex) ? null : cursor.getString(imageNameIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                int culture = cursor.getInt(cultureIndex);
                // Any nonzero stored value reads as true, so 1 or 5 both give true and only 0
                // gives false.
                boolean isVisible = cursor.getInt(isVisibleIndex) != 0;
                boolean isOptionalHoliday = cursor.getInt(isOptionalHolidayIndex) != 0;
                boolean isPublicHoliday = cursor.getInt(isPublicHolidayIndex) != 0;
                boolean isNationalHoliday = cursor.getInt(isNationalHolidayIndex) != 0;
                String regionKeys = cursor.isNull(regionKeysIndex) ? null : cursor.getString(regionKeysIndex);
                String optionalRegionKeys;
                if (cursor.isNull(optionalRegionKeysIndex)) {
                    optionalRegionKeys = null;
                } else {
                    optionalRegionKeys = cursor.getString(optionalRegionKeysIndex);
                }
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                int day = cursor.getInt(dayIndex);
                // Argument order matches the insert adapter's column order, id first and day last.
                festiveDays.add(new FestiveDayRoom(id, version, decodeLabels, imageName, imageUrl, culture, isVisible, isOptionalHoliday, isPublicHoliday, isNationalHoliday, regionKeys, optionalRegionKeys, year, month, day));
            }
            // Returned inside try; the finally block still closes the cursor before the list
            // reaches the caller.
            return festiveDays;
        } finally {
            cursor.close();
        }
    }
}
