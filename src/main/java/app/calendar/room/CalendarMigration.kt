/*
 * Moves a version-5 database to version 6 by issuing one CREATE TABLE IF NOT EXISTS statement for
 * each of seven tables. It inserts no rows. Column names, types, NOT NULL flags and primary keys
 * must match what Room expects for the entities, or the validation that runs after migrate fails.
 * Any entity change therefore needs the matching statement changed here. With IF NOT EXISTS, a
 * table that already exists is left as it is, and its columns are not checked by this code.
 */
package app.calendar.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto migration from schema 5 to 6 (AppRoomDatabase_Impl.getAutoMigrations): version 6 adds
 * the seven calendar data tables. They start empty and are filled by the next calendar data check.
 * The statements are those of AppRoomDatabase_Impl.createAllTables, so the schema check that
 * follows the migration finds the same tables as in a new file.
 */
class CalendarMigration : Migration(5, 6) {
    /**
     * No table references another, so the statements can run in any order.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Boolean-like fields such as isSchoolHoliday are INTEGER NOT NULL. The alternate-calendar
        // date columns are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarCell` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `type` INTEGER NOT NULL, `day` INTEGER NOT NULL, `dayOfWeek` INTEGER NOT NULL, `chineseLunarDate` TEXT, `koreanLunarDate` TEXT, `hijriDate` TEXT, `jawaDate` TEXT, `hindiDate` TEXT, `tamilDate` TEXT, `isSchoolHoliday` INTEGER NOT NULL, `festDays` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarMonth` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `version` TEXT NOT NULL, `monthTitles` TEXT, `hijriLabelTitle` TEXT, `hijriLabelDescription` TEXT, `hindiLabelTitle` TEXT, `hindiLabelDescription` TEXT, `tamilLabelTitle` TEXT, `tamilLabelDescription` TEXT, `jawaLabel` TEXT, `chineseLunarLabel` TEXT, PRIMARY KEY(`year`, `month`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChineseZodiacMonth` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `version` TEXT NOT NULL, `chineseZodiacs` TEXT, PRIMARY KEY(`year`, `month`))")
        // FestiveDay is the only table with an AUTOINCREMENT integer id, so SQLite assigns its ids
        // on insert and does not reuse them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FestiveDay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` TEXT NOT NULL, `festLabels` TEXT, `imageName` TEXT, `imageUrl` TEXT, `culture` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isOptionalHoliday` INTEGER NOT NULL, `isPublicHoliday` INTEGER NOT NULL, `isNationalHoliday` INTEGER NOT NULL, `regionKeys` TEXT, `optionalRegionKeys` TEXT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL)")
        // The composite key allows one row per year, special flag and regionId combination.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SolnoLixLocalisedData` (`version` TEXT NOT NULL, `year` INTEGER NOT NULL, `isSpecialSolnoLix` INTEGER NOT NULL, `regionId` TEXT NOT NULL, `region` TEXT, `solnoLixData` TEXT, PRIMARY KEY(`year`, `isSpecialSolnoLix`, `regionId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `regionNames` TEXT, PRIMARY KEY(`id`))")
        // One row per year, keyed by year alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarDataVersion` (`year` INTEGER NOT NULL, `version` TEXT NOT NULL, `state` INTEGER NOT NULL, `lastUpdateStartDateTime` INTEGER NOT NULL, PRIMARY KEY(`year`))")
    }
}
