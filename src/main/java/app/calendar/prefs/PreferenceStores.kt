package app.calendar.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.velrobex.francecalendar.R

/**
 * Calendar display preferences (e.g., show upcoming notes, festival icons, etc.)
 * Migrated from the "{packageName}_preferences" shared preferences file.
 */
val Context.accountSettingsPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "account_settings_preferences",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context,
                "${context.packageName}_preferences",
                keysToMigrate = setOf(
                    context.getString(R.string.key_pref_home_screen_show_upcoming_notes),
                    context.getString(R.string.key_pref_home_screen_show_upcoming_personal_events),
                    context.getString(R.string.key_pref_home_screen_show_upcoming_festivals),
                    context.getString(R.string.key_pref_home_screen_show_upcoming_birthdays),
                    context.getString(R.string.key_pref_home_screen_show_featured_exhibition),
                    context.getString(R.string.key_pref_calendar_first_day_of_week),
                    context.getString(R.string.key_pref_calendar_layout_orientation),
                    context.getString(R.string.key_pref_calendar_show_festival_image),
                    context.getString(R.string.key_pref_calendar_show_moon_phase),
                    context.getString(R.string.key_pref_calendar_show_horse_racing_icon),
                    context.getString(R.string.key_pref_calendar_highlight_school_holidays),
                    context.getString(R.string.key_pref_calendar_show_chinese_lunar_dates),
                    context.getString(R.string.key_pref_calendar_show_korean_lunar_dates),
                    context.getString(R.string.key_pref_calendar_show_islamic_hijri_dates),
                    context.getString(R.string.key_pref_calendar_show_jawa_dates),
                    context.getString(R.string.key_pref_calendar_show_hindi_dates),
                    context.getString(R.string.key_pref_calendar_show_note_icon),
                    context.getString(R.string.key_pref_calendar_show_birthday_icon),
                    context.getString(R.string.key_pref_calendar_show_personal_events_icon),
                    context.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog),
                ),
            )
        )
    },
)

/**
 * Reminder preferences (e.g., notification on/off, notification time, etc.)
 * Migrated from the "{packageName}_preferences" shared preferences file.
 */
val Context.reminderUserPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "reminder_user_preferences",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context,
                "${context.packageName}_preferences",
                keysToMigrate = setOf(
                    context.getString(R.string.key_pref_reminder_on_off),
                    context.getString(R.string.key_pref_reminder_notes_enabled_by_default),
                    context.getString(R.string.key_pref_reminder_days_to_remind_notes),
                    context.getString(R.string.key_pref_reminder_birthdays),
                    context.getString(R.string.key_pref_reminder_days_to_remind_birthdays),
                    context.getString(R.string.key_pref_reminder_holidays),
                    context.getString(R.string.key_pref_reminder_days_to_remind),
                    context.getString(R.string.key_pref_reminder_regions_of_interest),
                    context.getString(R.string.key_pref_reminder_time),
                    context.getString(R.string.key_pref_reminder_muslim_festivals),
                    context.getString(R.string.key_pref_reminder_hindu_festivals),
                    context.getString(R.string.key_pref_reminder_sikh_festivals),
                    context.getString(R.string.key_pref_reminder_tamil_festivals),
                    context.getString(R.string.key_pref_reminder_christian_festivals),
                    context.getString(R.string.key_pref_reminder_buddhist_taoist_festivals),
                    context.getString(R.string.key_pref_reminder_korean_festivals),
                    context.getString(R.string.key_pref_reminder_chinese_first_n_fifteen),
                ),
            )
        )
    },
)

/**
 * Other shared preferences.
 * Migrated from the "{packageName}" shared preferences file, plus the theme key
 * of the "{packageName}_preferences" file.
 */
val Context.otherSharedPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "OTHER_SHARED_PREFERENCES_NAME",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context,
                context.packageName,
                keysToMigrate = setOf(
                    "UNSELECTED_CALENDAR_ACCOUNTS",
                    "regionToShowDataKey",
                    "LAST_NOTE_SYNC",
                    "LAST_BIRTHDAY_SYNC",
                    "lYplDWh5ksQGplL8",
                    "LAST_CHECK_CALENDAR_DATA_VERSION_KEY",
                    "DOWNLOADED_CALENDAR_DATA_VERSION_KEY",
                    "CLOUD_CALENDAR_DATA_VERSION_KEY",
                    "preferredLanguageKey",
                    "LAST_NOTE_SYNC_DISPLAY",
                    "LAST_BIRTHDAY_SYNC_DISPLAY",
                    "lastNoteBirthdaySyncApiCall",
                ),
            ),
            SharedPreferencesMigration(
                context,
                "${context.packageName}_preferences",
                keysToMigrate = setOf(
                    context.getString(R.string.key_pref_settings_screen_theme),
                ),
            ),
        )
    },
)
