/*
 * Declares the Room database over thirteen entity tables at schema version 6, with eleven DAO
 * getters that Room implements. Upgrades run as a chain: three hand-written migrations step from 2
 * to 3, 3 to 4 and 4 to 5, and the declared auto migration covers 5 to 6 from exported schema
 * history. The hand-written steps apply only when they are passed to the database builder. Each
 * SQL statement must produce exactly the table shape Room expects for its entity, or schema
 * validation fails when the database opens.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.birthday3.BirthdayCacheSource
import app.birthday3.BirthdayRepository
import calendar.dao.CalendarCellDao
import calendar.dao.CalendarDataVersionDao
import calendar.dao.CalendarMonthDao
import calendar.dao.CalendarNotesDao
import calendar.dao.CalendarNotesUploadDao
import calendar.dao.ChineseZodiacMonthDao
import calendar.dao.FestiveDayDao
import calendar.dao.SolnoLixDao
import calendar.dao.RegionDao
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseDate
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.TongShengRoom

/**
 * No annotation processor runs here: AppRoomDatabase_Impl is the checked-in generated code for
 * this declaration (schema version 6, the calendar tables added by the 5 to 6 auto migration).
 */
@Database(
    entities = [ChineseDate::class, TongShengRoom::class, CalendarNotesRoom::class, CalendarNotesUploadCacheRoom::class,
        Birthday::class, BirthdayCache::class, CalendarCellRoom::class, CalendarMonthRoom::class, ChineseZodiacMonthRoom::class,
        FestiveDayRoom::class, SolnoLixLocalisedDataRoom::class, RegionRoom::class, CalendarDataVersionRoom::class],
    version = 6,
    autoMigrations = [AutoMigration(from = 5, to = 6)],
)
/**
 * Room supplies the concrete subclass, and each abstract getter returns its generated
 * implementation of that DAO, bound to this database.
 */
abstract class AppRoomDatabase : RoomDatabase() {
    /**
     * These two birthday types are returned as DAOs, so they are Room DAO declarations whatever
     * their names suggest.
     */
    abstract fun birthdayCacheDao(): BirthdayCacheSource
    abstract fun birthdayDao(): BirthdayRepository
    abstract fun calendarDataVersionDao(): CalendarDataVersionDao
    abstract fun calendarCellDao(): CalendarCellDao
    abstract fun calendarNotesDao(): CalendarNotesDao
    abstract fun calendarNotesUploadDao(): CalendarNotesUploadDao
    abstract fun festiveDayDao(): FestiveDayDao
    abstract fun calendarMonthDao(): CalendarMonthDao
    abstract fun chineseZodiacMonthDao(): ChineseZodiacMonthDao
    abstract fun solnoLixDao(): SolnoLixDao
    abstract fun regionDao(): RegionDao

    companion object {
        /**
         * JvmField exposes each migration as a static field, so Java builder code can pass it in
         * without going through the companion.
         */
        @JvmField
        val firstMigration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
				// SQLite needs the DEFAULT because existing rows must get a value for the new NOT
				// NULL column, so every note saved before version 3 gets 0.
				database.execSQL("ALTER TABLE CalendarNotesRoom ADD COLUMN reminderEnabled INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val secondMigration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS keeps this step from failing when the table is already there, and
                // id as primary key allows one cached row per id.
                database.execSQL("CREATE TABLE IF NOT EXISTS CalendarNotesUploadCacheRoom (id TEXT NOT NULL, notes TEXT NOT NULL, PRIMARY KEY(id))")
            }
        }

        @JvmField
        val thirdMigration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Birthday and BirthdayCache get identical shapes keyed on calendarDate, which
                // allows one row per date in each table.
                database.execSQL("CREATE TABLE IF NOT EXISTS Birthday (calendarDate TEXT NOT NULL, content TEXT NOT NULL, PRIMARY KEY(calendarDate))")
                database.execSQL("CREATE TABLE IF NOT EXISTS BirthdayCache (calendarDate TEXT NOT NULL, content TEXT NOT NULL, PRIMARY KEY(calendarDate))")
            }
        }
    }
}
