package com.velrobex.yunocalendar.revamp.data.local.db.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.birthday3.BirthdayCacheSource
import app.birthday3.BirthdayRepository
import calendar.dao.CalendarDataVersionDao
import calendar.dao.CalendarEventDao
import calendar.dao.CalendarNotesDao
import calendar.dao.CalendarNotesUploadDao
import calendar.dao.FestiveDayDao
import calendar.dao.HolidayDao
import calendar.dao.SolnoLixCacheDao
import calendar.dao.SolnoLixDao
import calendar.dao.RegionDao

abstract class AppRoomDatabase : RoomDatabase() {
    abstract fun birthdayCacheSource(): BirthdayCacheSource
    abstract fun birthdayRepository(): BirthdayRepository
    abstract fun calendarDataVersionDao(): CalendarDataVersionDao
    abstract fun calendarEventDao(): CalendarEventDao
    abstract fun calendarNotesDao(): CalendarNotesDao
    abstract fun calendarNotesUploadDao(): CalendarNotesUploadDao
    abstract fun festiveDayDao(): FestiveDayDao
    abstract fun holidayDao(): HolidayDao
    abstract fun solnoLixCacheDao(): SolnoLixCacheDao
    abstract fun solnoLixDao(): SolnoLixDao
    abstract fun regionDao(): RegionDao

    companion object {
        /**
         * Each migration advances one version and Room chains them, so a version 2 database runs 2
         * to 3, 3 to 4, then 4 to 5.
         */
        @JvmField
        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
				// SQLite only allows adding a NOT NULL column when it has a default, so existing
				// notes get 0.
				database.execSQL("ALTER TABLE CalendarNotesRoom ADD COLUMN reminderEnabled INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // After migrating, Room checks each table against its entity, so these column
                // types and primary keys must match them exactly.
                database.execSQL("CREATE TABLE IF NOT EXISTS CalendarNotesUploadCacheRoom (id TEXT NOT NULL, notes TEXT NOT NULL, PRIMARY KEY(id))")
            }
        }

        @JvmField
        val migration4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS Birthday (calendarDate TEXT NOT NULL, content TEXT NOT NULL, PRIMARY KEY(calendarDate))")
                database.execSQL("CREATE TABLE IF NOT EXISTS BirthdayCache (calendarDate TEXT NOT NULL, content TEXT NOT NULL, PRIMARY KEY(calendarDate))")
            }
        }
    }
}
