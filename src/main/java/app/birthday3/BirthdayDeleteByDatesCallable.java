/*
 * Deletes every birthday row whose calendarDate appears in a given list, using a single statement
 * run inside a transaction. The SQL is built on each call with one placeholder per list entry, and
 * the entries are then bound in list order.
 */
package app.birthday3;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class BirthdayDeleteByDatesCallable implements Callable<Unit> {
    public final BirthdayDaoImpl dao;
    public final List<String> dates;

    public BirthdayDeleteByDatesCallable(BirthdayDaoImpl dao, ArrayList list) {
        this.dao = dao;
        // The list is stored by reference, so call() sees its size and entries as they are at the
        // moment call() runs.
        this.dates = list;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StringBuilder builder = new StringBuilder("DELETE from birthday where calendarDate in (");
        // one "?" placeholder per date
        StringUtil.appendPlaceholders(builder, this.dates.size());
        builder.append(")");
        // For three dates the compiled SQL reads DELETE from birthday where calendarDate in
        // (?,?,?).
        SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());
        Iterator<String> it = this.dates.iterator();
        // Bind indices start at 1, so the nth date goes to index n, matching the placeholder
        // count.
        int i = 1;
        while (it.hasNext()) {
            String next = it.next();
            // A null entry binds NULL, which matches no row under IN.
            if (next == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, next);
            }
            i++;
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
