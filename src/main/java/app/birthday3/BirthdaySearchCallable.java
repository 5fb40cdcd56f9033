/*
 * Runs the content-search query behind a Room Flow. Each call() executes the already-bound LIKE
 * query and maps the matching rows to Birthdays. The bound argument stays on the query object
 * between calls, so every rerun searches the same text.
 */
package app.birthday3;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BirthdaySearchCallable implements Callable<List<Birthday>> {
    public final BirthdayDaoImpl dao;
    /**
     * The query arrives with its argument already bound by observeByContent, and this class never
     * rebinds it.
     */
    public final RoomSQLiteQuery statement;

    public BirthdaySearchCallable(BirthdayDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public List<Birthday> call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "calendarDate");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
            // The list is presized to the match count. No match gives an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new Birthday(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2)));
            }
            return arrayList;
        } finally {
            // Closing only the cursor keeps the bound query ready for the next call triggered by
            // an invalidation.
            cursorQuery.close();
        }
    }

    /**
     * release() is kept out of call(), so the bound query outlives each call; it runs only at
     * finalization.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
