/*
 * Deletes SolnoLixLocalisedData rows matched on year, flag and regionId together, one entity per
 * run of the DELETE that Room builds from createQuery().
 */
package calendar.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom;

public final class SolnoLixDeleteAdapter extends EntityDeletionOrUpdateAdapter<SolnoLixLocalisedDataRoom> {
    public SolnoLixDeleteAdapter(AppRoomDatabase appRoomDatabase) {
        super(appRoomDatabase);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, SolnoLixLocalisedDataRoom entity) {
        // Binds follow the WHERE order, and the flag is 1 or 0 as SolnoLixInsertAdapter stores it.
        // regionId goes to bindString with no null branch, so it must be non-null.
        statement.bindLong(1, entity.getYear());
        statement.bindLong(2, entity.isSpecialSolnoLix() ? 1L : 0L);
        statement.bindString(3, entity.getRegionId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SolnoLixLocalisedData` WHERE `year` = ? AND `isSpecialSolnoLix` = ? AND `regionId` = ?";
    }
}
