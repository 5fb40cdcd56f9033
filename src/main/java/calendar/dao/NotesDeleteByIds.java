/*
 * Deletes the CalendarNotesRoom rows whose ids are in the given list with one statement. The
 * statement is built on each call() with one placeholder per id and runs inside a transaction.
 */
package calendar.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotesDeleteByIds implements Callable {
    public final List ids;
    public final CalendarNotesDaoImpl dao;

    public NotesDeleteByIds(CalendarNotesDaoImpl calendarNotesDaoImpl, ArrayList arrayList) {
        this.dao = calendarNotesDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder builder = new StringBuilder("DELETE from CalendarNotesRoom where id in (");
        // For three ids the SQL becomes DELETE from CalendarNotesRoom where id in (?,?,?), so the
        // placeholder count matches the list size at this moment.
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());
        Iterator it = this.ids.iterator();
        // SQLite parameters are numbered from 1, so the first id binds at 1 and the third at 3.
        int index = 1;
        while (it.hasNext()) {
            String id = (String) it.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // setTransactionSuccessful() is reached only if executeUpdateDelete() returns without
            // throwing. endTransaction() runs on every path.
            this.dao.database.setTransactionSuccessful();
            // Unit.INSTANCE is the Kotlin no-value result. The count of deleted rows is not
            // returned.
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
