/*
 * Defines the Room database that backs the calendar app's local storage: 13 tables plus Room's own
 * room_master_table, and one lazily built DAO per table type except chinesedate and tongsheng.
 * Room calls createOpenHelper once per database instance. The anonymous delegate inside it
 * creates, drops and validates the tables; on each open it stores the connection, starts the
 * invalidation tracker and passes the connection to registered callbacks. Each DAO accessor builds
 * its implementation at most once, passing this database so the DAO runs its queries here.
 * createInvalidationTracker and clearAllTables name the same 13 tables as createAllTables, so any
 * table added or renamed must change in all of them and in onValidateSchema.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room;

import android.content.Context;

import app.birthday3.BirthdayCacheDaoImpl;
import app.birthday3.BirthdayCacheSource;
import app.birthday3.BirthdayDaoImpl;
import app.birthday3.BirthdayRepository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.migration.Migration;

import calendar.dao.CalendarCellDao;
import calendar.dao.CalendarCellDaoImpl;
import calendar.dao.CalendarDataVersionDao;
import calendar.dao.CalendarDataVersionDaoImpl;
import calendar.dao.CalendarMonthDao;
import calendar.dao.CalendarMonthDao_Impl;
import calendar.dao.CalendarNotesDao;
import calendar.dao.CalendarNotesDaoImpl;
import calendar.dao.CalendarNotesUploadCacheDaoImpl;
import calendar.dao.CalendarNotesUploadDao;
import dao.ChineseDateDao;
import calendar.dao.ChineseZodiacMonthDao;
import calendar.dao.ChineseZodiacMonthDao_Impl;
import calendar.dao.FestiveDayDao;
import calendar.dao.FestiveDayDaoImpl;
import calendar.dao.SolnoLixDao;
import calendar.dao.SolnoLixDaoImpl;
import calendar.dao.RegionDao;
import calendar.dao.RegionDaoImpl;
import dao.TongShengDao;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calendar.room.CalendarMigration;

import text.ValidationMessages;

import util.MapBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Concrete database class that fills in the abstract hooks of AppRoomDatabase. The DAO fields
 * below are the only mutable state it adds; every other value is fixed in the method bodies.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Each volatile field caches one DAO and stays null until its accessor is first called. The
     * volatile write means a thread that sees a non-null value on the unlocked fast path also sees
     * the fully built object.
     */
    public volatile CalendarNotesDaoImpl calendarNotesDao;
    /**
     * Backs calendarNotesUploadDao(), even though the field name differs from the accessor name.
     */
    public volatile CalendarNotesUploadCacheDaoImpl calendarNotesUploadCacheDao;
    /**
     * Declared as the implementation class, but birthdayDao() hands it out as BirthdayRepository.
     */
    public volatile BirthdayDaoImpl birthdayDao;
    public volatile BirthdayCacheDaoImpl birthdayCacheDao;
    public volatile CalendarCellDaoImpl calendarCellDao;
    public volatile CalendarMonthDao_Impl calendarMonthDao;
    public volatile ChineseZodiacMonthDao_Impl chineseZodiacMonthDao;
    public volatile FestiveDayDaoImpl festiveDayDao;
    public volatile SolnoLixDaoImpl solnoLixDao;
    public volatile RegionDaoImpl regionDao;
    public volatile CalendarDataVersionDaoImpl calendarDataVersionDao;

    /**
     * Lazily builds the SolnoLixDao with double-checked locking. The first call creates the
     * SolnoLixDaoImpl under the lock and later calls return the cached instance, so every caller
     * shares one object for the life of this database.
     */
    @Override
    public final SolnoLixDao solnoLixDao() {
        SolnoLixDao solnoLixDao2;
        // Fast path with no lock: once the field is set it never changes here, so reading it
        // without the monitor is enough.
        if (this.solnoLixDao != null) {
            return this.solnoLixDao;
        }
        // Locks on this database object, the same monitor every other DAO accessor uses, so
        // first-time creation of any two DAOs never runs at the same moment.
        synchronized (this) {
            // Checked again inside the lock because another thread may have built the DAO between
            // the unlocked check and acquiring the monitor; without it two instances could be
            // made.
            if (this.solnoLixDao == null) {
                this.solnoLixDao = new SolnoLixDaoImpl(this);
            }
            // The value is copied inside the lock so the return below does not re-read the shared
            // field.
            solnoLixDao2 = this.solnoLixDao;
        }
        return solnoLixDao2;
    }

    /**
     * Same once-only creation as solnoLixDao(), producing one RegionDaoImpl bound to this
     * database.
     */
    @Override
    public final RegionDao regionDao() {
        if (this.regionDao != null) {
            return this.regionDao;
        }
        // Returning from inside the synchronized block gives the same result as the copy-to-local
        // form used in getSolnoLixDao.
        synchronized (this) {
            if (this.regionDao == null) {
                this.regionDao = new RegionDaoImpl(this);
            }
            return this.regionDao;
        }
    }

    /**
     * Builds the tracker that watches these 13 tables for changes. The two empty maps mean no
     * shadow tables and no views are registered, so observers can only name the listed tables.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "chinesedate", "tongsheng", "CalendarNotesRoom", "CalendarNotesUploadCacheRoom", "Birthday", "BirthdayCache", "CalendarCell", "CalendarMonth", "ChineseZodiacMonth", "FestiveDay", "SolnoLixLocalisedData", "Region", "CalendarDataVersion");
    }

    /**
     * Room's contract for clearing data, run from a background thread.
     */
    @Override
    public final void clearAllTables() {
        // Empties the 13 tables in one transaction; the tables and room_master_table stay.
        super.assertNotMainThread();
        // Getting the writable database first also opens it if this is the first access, so the
        // transaction below always has a connection.
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        // Goes through Room's beginTransaction, not the raw connection, so the invalidation
        // tracker takes part in the transaction and can report the deleted rows once it ends.
        super.beginTransaction();
        try {
            // None of the CREATE TABLE statements declares a foreign key, so the order of these
            // deletes has no constraint effect.
            database.execSQL("DELETE FROM `chinesedate`");
            database.execSQL("DELETE FROM `tongsheng`");
            database.execSQL("DELETE FROM `CalendarNotesRoom`");
            database.execSQL("DELETE FROM `CalendarNotesUploadCacheRoom`");
            database.execSQL("DELETE FROM `Birthday`");
            database.execSQL("DELETE FROM `BirthdayCache`");
            database.execSQL("DELETE FROM `CalendarCell`");
            database.execSQL("DELETE FROM `CalendarMonth`");
            database.execSQL("DELETE FROM `ChineseZodiacMonth`");
            database.execSQL("DELETE FROM `FestiveDay`");
            database.execSQL("DELETE FROM `SolnoLixLocalisedData`");
            database.execSQL("DELETE FROM `Region`");
            database.execSQL("DELETE FROM `CalendarDataVersion`");
            // Only reached when all 13 deletes succeed; if any execSQL throws, this is skipped and
            // the transaction rolls back, leaving every table as it was.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back, so a failed delete does not
            // leave the connection inside an open transaction.
            super.endTransaction();
        }
    }

    /**
     * Builds the open helper Room uses for every connection to this database. The delegate defines
     * the schema, and RoomOpenHelper decides when to create, migrate, drop or validate.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built with schema version 6, the version RoomOpenHelper compares with
        // the version stored in the file to decide whether to create the tables, run migrations or
        // open as is.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(6) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every statement uses IF NOT EXISTS, so a second run on a database that already
                // has a table leaves that table and its rows untouched.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chinesedate` (`id` TEXT NOT NULL, `zodiac_english` TEXT, `zodiac_chinese` TEXT, `lunar_year` TEXT, `lunar_month` TEXT, `lunar_day` TEXT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tongsheng` (`id` TEXT NOT NULL, `ba_zi` TEXT, `cai_xi` TEXT, `day_practice_details` TEXT, `gan_zhi` TEXT, `ji1` TEXT, `ji_shen` TEXT, `ji_shen_fang_wei` TEXT, `ji_xing` TEXT, `ji_xiong` TEXT, `jie_qi_src` TEXT, `jin_ri_pin_fen` TEXT, `jin_ri_tai_shen` TEXT, `liu_yao` TEXT, `peng_zu_bai_ji` TEXT, `peng_zu_bai_ji_long` TEXT, `ri_lu` TEXT, `sha_fang` TEXT, `sheng_xiao` TEXT, `shi_chen` TEXT, `shi_ji` TEXT, `shi_ke` TEXT, `shi_ri_chong_sha` TEXT, `shi_yi` TEXT, `timing_data_title` TEXT, `wu_xing` TEXT, `xing_shen` TEXT, `xing_yun_sheng_xiao` TEXT, `xiong_sha` TEXT, `yi1` TEXT, `ze_ri_ji_xing` TEXT, `zheng_chong` TEXT, `zi_bai_jiu_xing` TEXT, PRIMARY KEY(`id`))");
                // reminderEnabled is declared NOT NULL DEFAULT 0, so an insert that omits the
                // column stores 0, and the validation entry below expects the same "0" default.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CalendarNotesRoom` (`id` TEXT NOT NULL, `notes` TEXT, `reminderEnabled` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CalendarNotesUploadCacheRoom` (`id` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Birthday` (`calendarDate` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`calendarDate`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BirthdayCache` (`calendarDate` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`calendarDate`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CalendarCell` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `type` INTEGER NOT NULL, `day` INTEGER NOT NULL, `dayOfWeek` INTEGER NOT NULL, `chineseLunarDate` TEXT, `koreanLunarDate` TEXT, `hijriDate` TEXT, `jawaDate` TEXT, `hindiDate` TEXT, `tamilDate` TEXT, `isSchoolHoliday` INTEGER NOT NULL, `festDays` TEXT, PRIMARY KEY(`id`))");
                // CalendarMonth is keyed by (year, month), so one year can hold up to twelve rows,
                // and writing an existing year and month pair collides on the key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CalendarMonth` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `version` TEXT NOT NULL, `monthTitles` TEXT, `hijriLabelTitle` TEXT, `hijriLabelDescription` TEXT, `hindiLabelTitle` TEXT, `hindiLabelDescription` TEXT, `tamilLabelTitle` TEXT, `tamilLabelDescription` TEXT, `jawaLabel` TEXT, `chineseLunarLabel` TEXT, PRIMARY KEY(`year`, `month`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ChineseZodiacMonth` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `version` TEXT NOT NULL, `chineseZodiacs` TEXT, PRIMARY KEY(`year`, `month`))");
                // FestiveDay is the only table with an integer AUTOINCREMENT key, so its ids come
                // from SQLite rather than the caller, and several rows may share the same year,
                // month and day.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FestiveDay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` TEXT NOT NULL, `festLabels` TEXT, `imageName` TEXT, `imageUrl` TEXT, `culture` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isOptionalHoliday` INTEGER NOT NULL, `isPublicHoliday` INTEGER NOT NULL, `isNationalHoliday` INTEGER NOT NULL, `regionKeys` TEXT, `optionalRegionKeys` TEXT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL)");
                // With this three-part key, one year and region can hold two rows, one for each
                // isSpecialSolnoLix value.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SolnoLixLocalisedData` (`version` TEXT NOT NULL, `year` INTEGER NOT NULL, `isSpecialSolnoLix` INTEGER NOT NULL, `regionId` TEXT NOT NULL, `region` TEXT, `solnoLixData` TEXT, PRIMARY KEY(`year`, `isSpecialSolnoLix`, `regionId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `regionNames` TEXT, PRIMARY KEY(`id`))");
                // CalendarDataVersion is keyed by year alone, giving at most one version and state
                // row per year.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CalendarDataVersion` (`year` INTEGER NOT NULL, `version` TEXT NOT NULL, `state` INTEGER NOT NULL, `lastUpdateStartDateTime` INTEGER NOT NULL, PRIMARY KEY(`year`))");
                // room_master_table is not among the 13 app tables, so clearAllTables and
                // dropAllTables both leave it in place.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash is the same string passed as the first hash argument to
                // RoomOpenHelper below. INSERT OR REPLACE on the fixed id keeps exactly one row,
                // so repeated runs overwrite it instead of adding rows.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f23143a59fe060af904832cf0b630159')");
            }

            // Removes all 13 app tables. RoomOpenHelper uses this when it falls back to a
            // destructive migration, after which createAllTables rebuilds them empty.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `chinesedate`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tongsheng`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CalendarNotesRoom`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CalendarNotesUploadCacheRoom`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Birthday`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BirthdayCache`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CalendarCell`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CalendarMonth`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ChineseZodiacMonth`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FestiveDay`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SolnoLixLocalisedData`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Region`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CalendarDataVersion`");
                // mCallbacks comes from the base class and is null when no callbacks were
                // registered, so the loop is guarded.
                List list = AppRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only null-checks each registered callback.
                        AppRoomDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs after createAllTables has built a brand-new database. Each registered
            // callback's class is read, but no callback method is called.
            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = AppRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only null-checks each registered callback.
                        AppRoomDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs each time the database is opened, after RoomOpenHelper has checked the identity
            // hash and finished any create or migration step.
            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open connection in the base class before anything else, so the
                // invalidation tracker and the callbacks below see the live database.
                AppRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Sets up the tracker's bookkeeping on this connection. It must come before the
                // callbacks so that queries they start can already be observed.
                AppRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = AppRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback's onOpen is called in list order with the same connection;
                        // an exception from one stops the loop and the callbacks after it are not
                        // reached.
                        AppRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // After migrations, removes the triggers Room uses to keep FTS tables in sync, using
            // the library helper.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // No step runs before migrations.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Compares each of the 13 tables on disk with the expected layout, in the same order
            // as createAllTables. The nesting stops at the first mismatch: if tongsheng differs,
            // only chinesedate and tongsheng are read. The later tables are never inspected and
            // the failure names tongsheng.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                RoomOpenHelper.ValidationResult validationResult2;
                RoomOpenHelper.ValidationResult validationResult3;
                RoomOpenHelper.ValidationResult validationResult4;
                RoomOpenHelper.ValidationResult validationResult5;
                RoomOpenHelper.ValidationResult validationResult6;
                RoomOpenHelper.ValidationResult validationResult7;
                RoomOpenHelper.ValidationResult validationResult8;
                RoomOpenHelper.ValidationResult validationResult9;
                RoomOpenHelper.ValidationResult validationResult10;
                RoomOpenHelper.ValidationResult validationResult11;
                RoomOpenHelper.ValidationResult validationResult12;
                RoomOpenHelper.ValidationResult validationResult13;
                RoomOpenHelper.ValidationResult validationResult14;
                // The initial capacity equals the column count (9 for chinesedate). It is only a
                // sizing hint and does not affect the comparison.
                HashMap hashMap = new HashMap(9);
                // Column arguments are name, SQLite type affinity, not-null flag, primary-key
                // position (0 = not part of the key), default value and an origin marker. Here id
                // is TEXT NOT NULL and position 1 of the key.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("zodiac_english", new TableInfo.Column("zodiac_english", "TEXT", false, 0, null, 1));
                hashMap.put("zodiac_chinese", new TableInfo.Column("zodiac_chinese", "TEXT", false, 0, null, 1));
                hashMap.put("lunar_year", new TableInfo.Column("lunar_year", "TEXT", false, 0, null, 1));
                hashMap.put("lunar_month", new TableInfo.Column("lunar_month", "TEXT", false, 0, null, 1));
                hashMap.put("lunar_day", new TableInfo.Column("lunar_day", "TEXT", false, 0, null, 1));
                hashMap.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                hashMap.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                // The last column of each table goes to MapBuilder.putAndCreateSet instead of a
                // direct put, and the set it returns is passed to TableInfo as the expected
                // foreign-key set.
                HashSet hashSet = MapBuilder.putAndCreateSet(hashMap, "day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1), 0);
                // The expected table passes an empty index set, so it declares no indices.
                TableInfo tableInfo = new TableInfo("chinesedate", hashMap, hashSet, new HashSet(0));
                // Reads the real layout of chinesedate from the open database for comparison.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "chinesedate");
                // TableInfo.equals compares the table name, the columns and the other sets; any
                // extra, missing or differently typed column fails. For example, dropping
                // lunar_day from chinesedate makes this false and returns a failure naming
                // chinesedate.
                if (tableInfo.equals(read)) {
                    HashMap hashMap2 = new HashMap(33);
                    hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    hashMap2.put("ba_zi", new TableInfo.Column("ba_zi", "TEXT", false, 0, null, 1));
                    hashMap2.put("cai_xi", new TableInfo.Column("cai_xi", "TEXT", false, 0, null, 1));
                    hashMap2.put("day_practice_details", new TableInfo.Column("day_practice_details", "TEXT", false, 0, null, 1));
                    hashMap2.put("gan_zhi", new TableInfo.Column("gan_zhi", "TEXT", false, 0, null, 1));
                    hashMap2.put("ji1", new TableInfo.Column("ji1", "TEXT", false, 0, null, 1));
                    hashMap2.put("ji_shen", new TableInfo.Column("ji_shen", "TEXT", false, 0, null, 1));
                    hashMap2.put("ji_shen_fang_wei", new TableInfo.Column("ji_shen_fang_wei", "TEXT", false, 0, null, 1));
                    hashMap2.put("ji_xing", new TableInfo.Column("ji_xing", "TEXT", false, 0, null, 1));
                    hashMap2.put("ji_xiong", new TableInfo.Column("ji_xiong", "TEXT", false, 0, null, 1));
                    hashMap2.put("jie_qi_src", new TableInfo.Column("jie_qi_src", "TEXT", false, 0, null, 1));
                    hashMap2.put("jin_ri_pin_fen", new TableInfo.Column("jin_ri_pin_fen", "TEXT", false, 0, null, 1));
                    hashMap2.put("jin_ri_tai_shen", new TableInfo.Column("jin_ri_tai_shen", "TEXT", false, 0, null, 1));
                    hashMap2.put("liu_yao", new TableInfo.Column("liu_yao", "TEXT", false, 0, null, 1));
                    hashMap2.put("peng_zu_bai_ji", new TableInfo.Column("peng_zu_bai_ji", "TEXT", false, 0, null, 1));
                    hashMap2.put("peng_zu_bai_ji_long", new TableInfo.Column("peng_zu_bai_ji_long", "TEXT", false, 0, null, 1));
                    hashMap2.put("ri_lu", new TableInfo.Column("ri_lu", "TEXT", false, 0, null, 1));
                    hashMap2.put("sha_fang", new TableInfo.Column("sha_fang", "TEXT", false, 0, null, 1));
                    hashMap2.put("sheng_xiao", new TableInfo.Column("sheng_xiao", "TEXT", false, 0, null, 1));
                    hashMap2.put("shi_chen", new TableInfo.Column("shi_chen", "TEXT", false, 0, null, 1));
                    hashMap2.put("shi_ji", new TableInfo.Column("shi_ji", "TEXT", false, 0, null, 1));
                    hashMap2.put("shi_ke", new TableInfo.Column("shi_ke", "TEXT", false, 0, null, 1));
                    hashMap2.put("shi_ri_chong_sha", new TableInfo.Column("shi_ri_chong_sha", "TEXT", false, 0, null, 1));
                    hashMap2.put("shi_yi", new TableInfo.Column("shi_yi", "TEXT", false, 0, null, 1));
                    hashMap2.put("timing_data_title", new TableInfo.Column("timing_data_title", "TEXT", false, 0, null, 1));
                    hashMap2.put("wu_xing", new TableInfo.Column("wu_xing", "TEXT", false, 0, null, 1));
                    hashMap2.put("xing_shen", new TableInfo.Column("xing_shen", "TEXT", false, 0, null, 1));
                    hashMap2.put("xing_yun_sheng_xiao", new TableInfo.Column("xing_yun_sheng_xiao", "TEXT", false, 0, null, 1));
                    hashMap2.put("xiong_sha", new TableInfo.Column("xiong_sha", "TEXT", false, 0, null, 1));
                    hashMap2.put("yi1", new TableInfo.Column("yi1", "TEXT", false, 0, null, 1));
                    hashMap2.put("ze_ri_ji_xing", new TableInfo.Column("ze_ri_ji_xing", "TEXT", false, 0, null, 1));
                    hashMap2.put("zheng_chong", new TableInfo.Column("zheng_chong", "TEXT", false, 0, null, 1));
                    HashSet hashSet2 = MapBuilder.putAndCreateSet(hashMap2, "zi_bai_jiu_xing", new TableInfo.Column("zi_bai_jiu_xing", "TEXT", false, 0, null, 1), 0);
                    TableInfo tableInfo2 = new TableInfo("tongsheng", hashMap2, hashSet2, new HashSet(0));
                    TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "tongsheng");
                    if (tableInfo2.equals(read2)) {
                        HashMap hashMap3 = new HashMap(3);
                        hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        hashMap3.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                        // reminderEnabled carries the default value "0" to match DEFAULT 0 in
                        // createAllTables; every other column in the schema has a null default.
                        HashSet hashSet3 = MapBuilder.putAndCreateSet(hashMap3, "reminderEnabled", new TableInfo.Column("reminderEnabled", "INTEGER", true, 0, "0", 1), 0);
                        TableInfo tableInfo3 = new TableInfo("CalendarNotesRoom", hashMap3, hashSet3, new HashSet(0));
                        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "CalendarNotesRoom");
                        if (tableInfo3.equals(read3)) {
                            HashMap hashMap4 = new HashMap(2);
                            hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                            // notes is not-null here, unlike the nullable notes column of
                            // CalendarNotesRoom, so the two tables' layouts must not be copied
                            // from each other.
                            HashSet hashSet4 = MapBuilder.putAndCreateSet(hashMap4, "notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1), 0);
                            TableInfo tableInfo4 = new TableInfo("CalendarNotesUploadCacheRoom", hashMap4, hashSet4, new HashSet(0));
                            TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "CalendarNotesUploadCacheRoom");
                            if (tableInfo4.equals(read4)) {
                                HashMap hashMap5 = new HashMap(2);
                                // Birthday and BirthdayCache share one layout, keyed by
                                // calendarDate with non-null content, but are checked as separate
                                // tables.
                                hashMap5.put("calendarDate", new TableInfo.Column("calendarDate", "TEXT", true, 1, null, 1));
                                HashSet hashSet5 = MapBuilder.putAndCreateSet(hashMap5, "content", new TableInfo.Column("content", "TEXT", true, 0, null, 1), 0);
                                TableInfo tableInfo5 = new TableInfo("Birthday", hashMap5, hashSet5, new HashSet(0));
                                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "Birthday");
                                if (tableInfo5.equals(read5)) {
                                    HashMap hashMap6 = new HashMap(2);
                                    hashMap6.put("calendarDate", new TableInfo.Column("calendarDate", "TEXT", true, 1, null, 1));
                                    HashSet hashSet6 = MapBuilder.putAndCreateSet(hashMap6, "content", new TableInfo.Column("content", "TEXT", true, 0, null, 1), 0);
                                    TableInfo tableInfo6 = new TableInfo("BirthdayCache", hashMap6, hashSet6, new HashSet(0));
                                    TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "BirthdayCache");
                                    if (tableInfo6.equals(read6)) {
                                        HashMap hashMap7 = new HashMap(15);
                                        hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                        hashMap7.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                        hashMap7.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("chineseLunarDate", new TableInfo.Column("chineseLunarDate", "TEXT", false, 0, null, 1));
                                        hashMap7.put("koreanLunarDate", new TableInfo.Column("koreanLunarDate", "TEXT", false, 0, null, 1));
                                        hashMap7.put("hijriDate", new TableInfo.Column("hijriDate", "TEXT", false, 0, null, 1));
                                        hashMap7.put("jawaDate", new TableInfo.Column("jawaDate", "TEXT", false, 0, null, 1));
                                        hashMap7.put("hindiDate", new TableInfo.Column("hindiDate", "TEXT", false, 0, null, 1));
                                        hashMap7.put("tamilDate", new TableInfo.Column("tamilDate", "TEXT", false, 0, null, 1));
                                        hashMap7.put("isSchoolHoliday", new TableInfo.Column("isSchoolHoliday", "INTEGER", true, 0, null, 1));
                                        HashSet hashSet7 = MapBuilder.putAndCreateSet(hashMap7, "festDays", new TableInfo.Column("festDays", "TEXT", false, 0, null, 1), 0);
                                        TableInfo tableInfo7 = new TableInfo("CalendarCell", hashMap7, hashSet7, new HashSet(0));
                                        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "CalendarCell");
                                        if (tableInfo7.equals(read7)) {
                                            HashMap hashMap8 = new HashMap(12);
                                            // For the composite key, year gets position 1 and
                                            // month position 2, matching PRIMARY KEY(`year`,
                                            // `month`). Swapping the positions would fail
                                            // validation even with identical columns.
                                            hashMap8.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                                            hashMap8.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                                            hashMap8.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                            hashMap8.put("monthTitles", new TableInfo.Column("monthTitles", "TEXT", false, 0, null, 1));
                                            hashMap8.put("hijriLabelTitle", new TableInfo.Column("hijriLabelTitle", "TEXT", false, 0, null, 1));
                                            hashMap8.put("hijriLabelDescription", new TableInfo.Column("hijriLabelDescription", "TEXT", false, 0, null, 1));
                                            hashMap8.put("hindiLabelTitle", new TableInfo.Column("hindiLabelTitle", "TEXT", false, 0, null, 1));
                                            hashMap8.put("hindiLabelDescription", new TableInfo.Column("hindiLabelDescription", "TEXT", false, 0, null, 1));
                                            hashMap8.put("tamilLabelTitle", new TableInfo.Column("tamilLabelTitle", "TEXT", false, 0, null, 1));
                                            hashMap8.put("tamilLabelDescription", new TableInfo.Column("tamilLabelDescription", "TEXT", false, 0, null, 1));
                                            hashMap8.put("jawaLabel", new TableInfo.Column("jawaLabel", "TEXT", false, 0, null, 1));
                                            HashSet hashSet8 = MapBuilder.putAndCreateSet(hashMap8, "chineseLunarLabel", new TableInfo.Column("chineseLunarLabel", "TEXT", false, 0, null, 1), 0);
                                            TableInfo tableInfo8 = new TableInfo("CalendarMonth", hashMap8, hashSet8, new HashSet(0));
                                            TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "CalendarMonth");
                                            if (tableInfo8.equals(read8)) {
                                                HashMap hashMap9 = new HashMap(4);
                                                hashMap9.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                                                hashMap9.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                                                hashMap9.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                                HashSet hashSet9 = MapBuilder.putAndCreateSet(hashMap9, "chineseZodiacs", new TableInfo.Column("chineseZodiacs", "TEXT", false, 0, null, 1), 0);
                                                TableInfo tableInfo9 = new TableInfo("ChineseZodiacMonth", hashMap9, hashSet9, new HashSet(0));
                                                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "ChineseZodiacMonth");
                                                if (tableInfo9.equals(read9)) {
                                                    HashMap hashMap10 = new HashMap(15);
                                                    // id is expected as INTEGER at key position 1,
                                                    // matching the AUTOINCREMENT key in createAllTables.
                                                    hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                    hashMap10.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                                    hashMap10.put("festLabels", new TableInfo.Column("festLabels", "TEXT", false, 0, null, 1));
                                                    hashMap10.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, 1));
                                                    hashMap10.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                                                    hashMap10.put("culture", new TableInfo.Column("culture", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("isOptionalHoliday", new TableInfo.Column("isOptionalHoliday", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("isPublicHoliday", new TableInfo.Column("isPublicHoliday", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("isNationalHoliday", new TableInfo.Column("isNationalHoliday", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("regionKeys", new TableInfo.Column("regionKeys", "TEXT", false, 0, null, 1));
                                                    hashMap10.put("optionalRegionKeys", new TableInfo.Column("optionalRegionKeys", "TEXT", false, 0, null, 1));
                                                    hashMap10.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                                                    HashSet hashSet10 = MapBuilder.putAndCreateSet(hashMap10, "day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1), 0);
                                                    TableInfo tableInfo10 = new TableInfo("FestiveDay", hashMap10, hashSet10, new HashSet(0));
                                                    TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "FestiveDay");
                                                    if (tableInfo10.equals(read10)) {
                                                        HashMap hashMap11 = new HashMap(6);
                                                        hashMap11.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                                        // year, isSpecialSolnoLix and regionId carry key
                                                        // positions 1, 2 and 3, in the order of PRIMARY
                                                        // KEY(`year`, `isSpecialSolnoLix`, `regionId`).
                                                        // version is put first but is not a key column, and
                                                        // the order of the put calls does not matter because
                                                        // a HashMap keeps none.
                                                        hashMap11.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                                                        hashMap11.put("isSpecialSolnoLix", new TableInfo.Column("isSpecialSolnoLix", "INTEGER", true, 2, null, 1));
                                                        hashMap11.put("regionId", new TableInfo.Column("regionId", "TEXT", true, 3, null, 1));
                                                        hashMap11.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
                                                        HashSet hashSet11 = MapBuilder.putAndCreateSet(hashMap11, "solnoLixData", new TableInfo.Column("solnoLixData", "TEXT", false, 0, null, 1), 0);
                                                        TableInfo tableInfo11 = new TableInfo("SolnoLixLocalisedData", hashMap11, hashSet11, new HashSet(0));
                                                        TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "SolnoLixLocalisedData");
                                                        if (tableInfo11.equals(read11)) {
                                                            HashMap hashMap12 = new HashMap(3);
                                                            hashMap12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                            hashMap12.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                                            HashSet hashSet12 = MapBuilder.putAndCreateSet(hashMap12, "regionNames", new TableInfo.Column("regionNames", "TEXT", false, 0, null, 1), 0);
                                                            TableInfo tableInfo12 = new TableInfo("Region", hashMap12, hashSet12, new HashSet(0));
                                                            TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "Region");
                                                            if (tableInfo12.equals(read12)) {
                                                                HashMap hashMap13 = new HashMap(4);
                                                                hashMap13.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                                                                hashMap13.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                                                hashMap13.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                                                                HashSet hashSet13 = MapBuilder.putAndCreateSet(hashMap13, "lastUpdateStartDateTime", new TableInfo.Column("lastUpdateStartDateTime", "INTEGER", true, 0, null, 1), 0);
                                                                TableInfo tableInfo13 = new TableInfo("CalendarDataVersion", hashMap13, hashSet13, new HashSet(0));
                                                                TableInfo read13 = TableInfo.read(supportSQLiteDatabase, "CalendarDataVersion");
                                                                if (tableInfo13.equals(read13)) {
                                                                    // Success is returned only when all 13 tables have
                                                                    // matched; no other path returns true.
                                                                    return new RoomOpenHelper.ValidationResult(true, null);
                                                                }
                                                                // Each failure message gives the table name, the
                                                                // entity class in parentheses, then the expected and
                                                                // found layouts, so the log shows exactly which
                                                                // table and which side differs.
                                                                validationResult14 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("CalendarDataVersion(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom).\n Expected:\n", tableInfo13, "\n Found:\n", read13));
                                                                return validationResult14;
                                                            }
                                                            validationResult13 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("Region(com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom).\n Expected:\n", tableInfo12, "\n Found:\n", read12));
                                                            return validationResult13;
                                                        }
                                                        validationResult12 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("SolnoLixLocalisedData(com.velrobex.yunocalendar.revamp.data.local.db.room.model.SolnoLixLocalisedDataRoom).\n Expected:\n", tableInfo11, "\n Found:\n", read11));
                                                        return validationResult12;
                                                    }
                                                    validationResult11 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("FestiveDay(com.velrobex.yunocalendar.revamp.data.local.db.room.model.FestiveDayRoom).\n Expected:\n", tableInfo10, "\n Found:\n", read10));
                                                    return validationResult11;
                                                }
                                                validationResult10 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("ChineseZodiacMonth(com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseZodiacMonthRoom).\n Expected:\n", tableInfo9, "\n Found:\n", read9));
                                                return validationResult10;
                                            }
                                            validationResult9 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("CalendarMonth(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom).\n Expected:\n", tableInfo8, "\n Found:\n", read8));
                                            return validationResult9;
                                        }
                                        validationResult8 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("CalendarCell(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom).\n Expected:\n", tableInfo7, "\n Found:\n", read7));
                                        return validationResult8;
                                    }
                                    validationResult7 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("BirthdayCache(com.velrobex.calendardatamodel.model.birthday.BirthdayCache).\n Expected:\n", tableInfo6, "\n Found:\n", read6));
                                    return validationResult7;
                                }
                                validationResult6 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("Birthday(com.velrobex.calendardatamodel.model.birthday.Birthday).\n Expected:\n", tableInfo5, "\n Found:\n", read5));
                                return validationResult6;
                            }
                            validationResult5 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("CalendarNotesUploadCacheRoom(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom).\n Expected:\n", tableInfo4, "\n Found:\n", read4));
                            return validationResult5;
                        }
                        validationResult4 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("CalendarNotesRoom(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
                        return validationResult4;
                    }
                    validationResult3 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("tongsheng(com.velrobex.yunocalendar.revamp.data.local.db.room.model.TongShengRoom).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
                    return validationResult3;
                }
                // Failure result for the first table checked; no later table was read when this is
                // returned.
                validationResult2 = new RoomOpenHelper.ValidationResult(false, ValidationMessages.concat("chinesedate(com.velrobex.yunocalendar.revamp.data.local.db.room.model.ChineseDate).\n Expected:\n", tableInfo, "\n Found:\n", read));
                return validationResult2;
            }
        }, "f23143a59fe060af904832cf0b630159", "93f04284c1712f8d0187a2ea1de6852b");
        // The context comes from the configuration Room built for this database.
        Context context = databaseConfiguration.context;
        // Throws before the factory is called if the configuration has no context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The factory from the configuration creates the real helper, with the RoomOpenHelper
        // above as its callback. The two false flags turn off the no-backup-directory location and
        // data-loss-on-recovery. A null name from the configuration gives an in-memory database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    /**
     * Ignores the map of spec instances and returns a fixed-size list with one new
     * CalendarMigration each time it is called. Room adds the returned migrations to those it can
     * run between schema versions.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        return Arrays.asList(new Migration[]{new CalendarMigration()});
    }

    /**
     * An empty set, so Room requires no AutoMigrationSpec instances to be supplied when the
     * database is built.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps 13 DAO types each to an empty list, telling Room that none of them needs a type
     * converter supplied when the database is built. A new map is built on each call.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ChineseDateDao.class, Collections.emptyList());
        hashMap.put(TongShengDao.class, Collections.emptyList());
        hashMap.put(CalendarNotesDao.class, Collections.emptyList());
        hashMap.put(CalendarNotesUploadDao.class, Collections.emptyList());
        hashMap.put(BirthdayRepository.class, Collections.emptyList());
        hashMap.put(BirthdayCacheSource.class, Collections.emptyList());
        hashMap.put(CalendarCellDao.class, Collections.emptyList());
        hashMap.put(CalendarMonthDao.class, Collections.emptyList());
        hashMap.put(ChineseZodiacMonthDao.class, Collections.emptyList());
        hashMap.put(FestiveDayDao.class, Collections.emptyList());
        hashMap.put(SolnoLixDao.class, Collections.emptyList());
        hashMap.put(RegionDao.class, Collections.emptyList());
        hashMap.put(CalendarDataVersionDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Returns the shared BirthdayCacheDaoImpl typed as BirthdayCacheSource, creating it on the
     * first call under the database monitor.
     */
    @Override
    public final BirthdayCacheSource birthdayCacheDao() {
        BirthdayCacheSource birthdayCacheSource;
        if (this.birthdayCacheDao != null) {
            return this.birthdayCacheDao;
        }
        synchronized (this) {
            if (this.birthdayCacheDao == null) {
                this.birthdayCacheDao = new BirthdayCacheDaoImpl(this);
            }
            birthdayCacheSource = this.birthdayCacheDao;
        }
        return birthdayCacheSource;
    }

    /**
     * Exposes the birthday DAO as BirthdayRepository. The instance is created once, and the return
     * inside the lock reads the field after the write, so it is never null.
     */
    @Override
    public final BirthdayRepository birthdayDao() {
        if (this.birthdayDao != null) {
            return this.birthdayDao;
        }
        synchronized (this) {
            if (this.birthdayDao == null) {
                this.birthdayDao = new BirthdayDaoImpl(this);
            }
            return this.birthdayDao;
        }
    }

    /**
     * First call builds a CalendarCellDaoImpl for this database; every later call, from any
     * thread, gets the same instance.
     */
    @Override
    public final CalendarCellDao calendarCellDao() {
        if (this.calendarCellDao != null) {
            return this.calendarCellDao;
        }
        synchronized (this) {
            if (this.calendarCellDao == null) {
                this.calendarCellDao = new CalendarCellDaoImpl(this);
            }
            return this.calendarCellDao;
        }
    }

    /**
     * The local typed as the implementation class holds the value read under the lock, and the
     * method then returns it as the CalendarDataVersionDao interface.
     */
    @Override
    public final CalendarDataVersionDao calendarDataVersionDao() {
        CalendarDataVersionDaoImpl calendarDataVersionDaoImpl;
        if (this.calendarDataVersionDao != null) {
            return this.calendarDataVersionDao;
        }
        synchronized (this) {
            if (this.calendarDataVersionDao == null) {
                this.calendarDataVersionDao = new CalendarDataVersionDaoImpl(this);
            }
            calendarDataVersionDaoImpl = this.calendarDataVersionDao;
        }
        return calendarDataVersionDaoImpl;
    }

    /**
     * Lazily creates and caches the CalendarMonthDao_Impl; a second check inside the lock prevents
     * a duplicate when two threads miss the fast path together.
     */
    @Override
    public final CalendarMonthDao calendarMonthDao() {
        CalendarMonthDao calendarMonthDao2;
        if (this.calendarMonthDao != null) {
            return this.calendarMonthDao;
        }
        synchronized (this) {
            if (this.calendarMonthDao == null) {
                this.calendarMonthDao = new CalendarMonthDao_Impl(this);
            }
            calendarMonthDao2 = this.calendarMonthDao;
        }
        return calendarMonthDao2;
    }

    /**
     * Shared CalendarNotesDaoImpl, built at most once per database instance.
     */
    @Override
    public final CalendarNotesDao calendarNotesDao() {
        CalendarNotesDao calendarNotesDao2;
        if (this.calendarNotesDao != null) {
            return this.calendarNotesDao;
        }
        synchronized (this) {
            if (this.calendarNotesDao == null) {
                this.calendarNotesDao = new CalendarNotesDaoImpl(this);
            }
            calendarNotesDao2 = this.calendarNotesDao;
        }
        return calendarNotesDao2;
    }

    /**
     * Returns the DAO stored in calendarNotesUploadCacheDao. The field and accessor names differ,
     * so a change to one must follow the other.
     */
    @Override
    public final CalendarNotesUploadDao calendarNotesUploadDao() {
        CalendarNotesUploadCacheDaoImpl calendarNotesUploadCacheDaoImpl;
        if (this.calendarNotesUploadCacheDao != null) {
            return this.calendarNotesUploadCacheDao;
        }
        synchronized (this) {
            if (this.calendarNotesUploadCacheDao == null) {
                this.calendarNotesUploadCacheDao = new CalendarNotesUploadCacheDaoImpl(this);
            }
            calendarNotesUploadCacheDaoImpl = this.calendarNotesUploadCacheDao;
        }
        return calendarNotesUploadCacheDaoImpl;
    }

    /**
     * Same once-only creation for ChineseZodiacMonthDao_Impl, using this database's monitor like
     * the other accessors.
     */
    @Override
    public final ChineseZodiacMonthDao chineseZodiacMonthDao() {
        ChineseZodiacMonthDao chineseZodiacMonthDao2;
        if (this.chineseZodiacMonthDao != null) {
            return this.chineseZodiacMonthDao;
        }
        synchronized (this) {
            if (this.chineseZodiacMonthDao == null) {
                this.chineseZodiacMonthDao = new ChineseZodiacMonthDao_Impl(this);
            }
            chineseZodiacMonthDao2 = this.chineseZodiacMonthDao;
        }
        return chineseZodiacMonthDao2;
    }

    /**
     * Builds the FestiveDayDaoImpl on first use and returns the cached copy afterward. Like every
     * accessor here, it never clears the field, so the DAO lives as long as the database object.
     */
    @Override
    public final FestiveDayDao festiveDayDao() {
        FestiveDayDao festiveDayDao2;
        if (this.festiveDayDao != null) {
            return this.festiveDayDao;
        }
        synchronized (this) {
            if (this.festiveDayDao == null) {
                this.festiveDayDao = new FestiveDayDaoImpl(this);
            }
            festiveDayDao2 = this.festiveDayDao;
        }
        return festiveDayDao2;
    }
}
