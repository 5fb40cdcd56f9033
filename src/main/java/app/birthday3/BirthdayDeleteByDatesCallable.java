package app.birthday3;

import e5.b_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class BirthdayDeleteByDatesCallable implements Callable<iu.n_2> {
    public final BirthdayDaoImpl dao;
    public final List<String> dates;

    public BirthdayDeleteByDatesCallable(BirthdayDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.dates = list;
    }

    @Override // java.util.concurrent.Callable
    public iu.n_2 call() throws Exception {
        // The SQL is rebuilt on every call because the placeholder count depends on the list. For
        // example, three dates give three placeholders, bound at 1 to 3 in list order.
        StringBuilder builder = android.support.v4.media.c_2.c("DELETE from birthday where calendarDate in (");
        // one "?" placeholder per date
        b_2.i(builder, this.dates.size());
        builder.append(")");
        g5.f_2 statement = this.dao.database.d(builder.toString());
        Iterator<String> it = this.dates.iterator();
        int i = 1;
        while (it.hasNext()) {
            String next = it.next();
            // A null entry compares as NULL and so removes no row.
            if (next == null) {
                statement.I0(i);
            } else {
                statement.a0(i, next);
            }
            i++;
        }
        this.dao.database.c();
        try {
            statement.n();
            this.dao.database.p();
            return iu.n_2.a;
        } finally {
            this.dao.database.l();
        }
    }
}
