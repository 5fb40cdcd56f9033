/*
 * Builds typed DataStore preference keys whose stored names come from string resources, so each
 * lookup needs a Context to resolve the name. The companion has one factory per setting: string
 * keys for theme, tint, first day of week and orientation; string-set keys for reminder days; an
 * int key for reminder time; and boolean keys for display toggles. Functions near the end forward
 * to earlier ones under other names, so both names produce the same key and read and write one
 * stored value. Typealiases give the class further names.
 */
package app.calendar.prefs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.velrobex.francecalendar.R

class PreferenceKeys {
    /**
     * A companion lets callers write PreferenceKeys.getX(context) without an instance. Each call
     * builds a new key object, but DataStore keys compare by name, so repeated calls still address
     * the same entry.
     */
    companion object {

        /**
         * The stored name is the resource's value, not the function name, so changing that
         * resource string would stop earlier saved values from being found.
         */
        fun getDayOfWeekBgThemePref(context: Context): Preferences.Key<String> {
            return stringPreferencesKey(context.getString(R.string.key_pref_calendar_day_of_week_bg_theme))
        }

        fun getDayOfWeekRedTintPref(context: Context): Preferences.Key<String> {
            return stringPreferencesKey(context.getString(R.string.key_pref_calendar_day_of_week_red_tint))
        }

        fun getFirstDayOfWeekPref(context: Context): Preferences.Key<String> {
            return stringPreferencesKey(context.getString(R.string.key_pref_calendar_first_day_of_week))
        }

        fun getLayoutOrientationPref(context: Context): Preferences.Key<String> {
            return stringPreferencesKey(context.getString(R.string.key_pref_calendar_layout_orientation))
        }

        /**
         * The three string-set keys hold reminder days as strings, and reading an absent key from
         * Preferences gives null, not an empty set.
         */
        fun getDaysToRemindBirthdaysPref(context: Context): Preferences.Key<Set<String>> {
            return stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_days_to_remind_birthdays))
        }

        fun getDaysToRemindPref(context: Context): Preferences.Key<Set<String>> {
            return stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_days_to_remind))
        }

        fun getDaysToRemindNotesPref(context: Context): Preferences.Key<Set<String>> {
            return stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_days_to_remind_notes))
        }

        fun getShowBirthdayIconPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_birthday_icon))
        }

        fun getShowFestivalImagePref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_festival_image))
        }

        fun getShowMoonPhasePref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_moon_phase))
        }

        fun getShowNoteIconPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_note_icon))
        }

        fun getShowPersonalEventsIconPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(
                context.getString(R.string.key_pref_calendar_show_personal_events_icon)
            )
        }

        fun getReminderOnOffPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(context.getString(R.string.key_pref_reminder_on_off))
        }

        /**
         * This is the only Int key here. What the stored number means is left to the code that
         * reads and writes it.
         */
        fun getReminderTimePref(context: Context): Preferences.Key<Int> {
            return intPreferencesKey(context.getString(R.string.key_pref_reminder_time))
        }

        fun getHomeShowUpcomingBirthdaysPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(
                context.getString(R.string.key_pref_home_screen_show_upcoming_birthdays)
            )
        }

        fun getHomeShowUpcomingFestivalsPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(
                context.getString(R.string.key_pref_home_screen_show_upcoming_festivals)
            )
        }

        fun getHomeShowUpcomingNotesPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(
                context.getString(R.string.key_pref_home_screen_show_upcoming_notes)
            )
        }

        fun getHomeShowUpcomingPersonalEventsPref(context: Context): Preferences.Key<Boolean> {
            return booleanPreferencesKey(
                context.getString(R.string.key_pref_home_screen_show_upcoming_personal_events)
            )
        }

        /**
         * From here on, the expression bodies behave the same as the block bodies above: each call
         * resolves the resource and wraps it in a new key.
         */
        fun getHomeShowExhibitionView(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_home_screen_show_featured_exhibition))

        fun getShowHorseRacingEvent(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_horse_racing_icon))

        fun getShowCalendarChineseDateLabel(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_chinese_lunar_dates))

        fun getShowCalendarHijriDateLabel(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_islamic_hijri_dates))

        fun getShowCalendarJawaDateLabel(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_jawa_dates))

        fun getShowCalendarKoreanDateLabel(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_korean_lunar_dates))

        fun getShowCalendarHindiDateLabel(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_hindi_dates))

        fun getShowCalendarTamilDateLabel(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_tamil_dates))

        /**
         * The stored name here comes from a resource about the calendar cell dialog, while the
         * function name speaks of event icons. Both refer to the same key.
         */
        fun getShowCalendarTongShengEventIcons(context: Context): Preferences.Key<Boolean> =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog))

        /**
         * This is the same key as getShowPersonalEventsIconPref, so writing through either name
         * changes one stored boolean.
         */
        fun getPersonalEventIconPref(context: Context): Preferences.Key<Boolean> = getShowPersonalEventsIconPref(context)

        /**
         * This returns the home-screen upcoming-birthdays key rather than a separate setting, so
         * the birthday view and that home-screen toggle always share one value.
         */
        fun getShowBirthdayViewPref(context: Context): Preferences.Key<Boolean> = getHomeShowUpcomingBirthdaysPref(context)

        /**
         * This forwards to getDayOfWeekRedTintPref, so it has the same string key and stored
         * value.
         */
        fun calendarDayOfWeekRedTintKey(context: Context): Preferences.Key<String> = getDayOfWeekRedTintPref(context)

        /** The reminder settings screen's names; the holidays' days are the general days-to-remind set. */
        fun reminderOnOffKey(context: Context): Preferences.Key<Boolean> = getReminderOnOffPref(context)

        /**
         * The notes and birthdays keys forward to their getDaysToRemind counterparts, so both
         * naming styles edit the same string sets.
         */
        fun daysToRemindNotesKey(context: Context): Preferences.Key<Set<String>> = getDaysToRemindNotesPref(context)

        fun daysToRemindBirthdaysKey(context: Context): Preferences.Key<Set<String>> = getDaysToRemindBirthdaysPref(context)

        /**
         * Any code that reads getDaysToRemindPref sees the holiday days written through this key,
         * and the reverse is also true.
         */
        fun daysToRemindHolidaysKey(context: Context): Preferences.Key<Set<String>> = getDaysToRemindPref(context)
    }
}

/** Other names the files use for the same keys. */
typealias PrefKeys = PreferenceKeys
/**
 * A typealias adds no new type, so PrefKeys, AppPreferences and DataStoreKeys all call the same
 * companion functions and get identical keys.
 */
typealias AppPreferences = PreferenceKeys
typealias DataStoreKeys = PreferenceKeys
