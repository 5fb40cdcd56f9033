package calendar.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes, in one statement, every note whose id is in the list.
 */
public final class NotesDeleteByIds implements Callable {
    public final List ids;
    public final CalendarNotesDaoImpl dao;

    public NotesDeleteByIds(CalendarNotesDaoImpl calendarNotesDaoImpl, ArrayList arrayList) {
        this.dao = calendarNotesDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder builder = android.support.v4.media.c_2.c("DELETE from CalendarNotesRoom where id in (");
        // The IN list needs exactly one placeholder per id. The loop binds them from 1 upward in
        // list order.
        e5.b_2.i(builder, this.ids.size());
        builder.append(")");
        g5.f_2 statement = this.dao.database.d(builder.toString());
        Iterator it = this.ids.iterator();
        int index = 1;
        while (it.hasNext()) {
            String id = (String) it.next();
            // A null entry deletes nothing, because id IN (NULL) is never true in SQL.
            if (id == null) {
                statement.I0(index);
            } else {
                statement.a0(index, id);
            }
            index++;
        }
        this.dao.database.c();
        try {
            statement.n();
            // p() is reached only if n() returns without throwing. l() runs on every path.
            this.dao.database.p();
            return iu.n_2.a;
        } finally {
            this.dao.database.l();
        }
    }
}
