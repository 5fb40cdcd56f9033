/*
 * Keeps the home and calendar display settings in a Preferences DataStore and exposes them as one
 * flow of AccountSettings. Each setter writes one key inside a DataStore edit transaction. The
 * store then emits new Preferences, and the mapping in accountSettings turns them into a fresh
 * AccountSettings object. Callers therefore see their writes through getAccountSettings, not as a
 * return value. Reading and writing a setting must use the same PreferenceKeys key, built with the
 * same context, or a saved value never reaches the emitted object.
 */
package app.calendar.prefs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.distinctUntilChanged
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import androidx.core.content.ContextCompat as ResourceColorResolver
import datastore.DataStoreProvider
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey

/**
 * Implementation of AccountSettingsPrefsRepository using Jetpack Preferences DataStore
 *
 * An IOException while reading is replaced with new preferences from DataStoreProvider, any other error is rethrown.
 */
class AccountSettingsPrefsRepositoryImpl(val context: Context, private val accountSettingsStore: DataStore<Preferences>) : AccountSettingsPrefsRepository {
    /**
     * The catch sits before map, so it only handles failures while reading the store. On an
     * IOException the flow continues with the Preferences from
     * DataStoreProvider.createPreferences(), and every lookup falls back to its default when that
     * object lacks the key. Errors thrown later inside map, such as a failed toInt, are not caught
     * here and reach the collector.
     */
    private val accountSettings: Flow<AccountSettings> = accountSettingsStore.data.catch { exception ->
        if (exception is IOException) {
            emit(DataStoreProvider.createPreferences())
        } else {
            throw exception
        }
    }.map {
            // A new object is built for every emission. The distinctUntilChanged at the end
            // compares consecutive objects with equals, so whether an unchanged emission is
            // dropped depends on how AccountSettings defines equals.
            val accountSettings = AccountSettings()
            // An unset key counts as true, so a store with no saved values shows each of these
            // four upcoming sections.
            accountSettings.showNotesView = it[PreferenceKeys.getHomeShowUpcomingNotesPref(context)] ?: true
            accountSettings.showPersonalEventsView = it[PreferenceKeys.getHomeShowUpcomingPersonalEventsPref(context)] ?: true
            accountSettings.showFestivalsView = it[PreferenceKeys.getHomeShowUpcomingFestivalsPref(context)] ?: true
            accountSettings.showBirthdayView = it[PreferenceKeys.getHomeShowUpcomingBirthdaysPref(context)] ?: true
            accountSettings.showHomeExhibitionView = false
            // The orientation is stored as a string. Only an exact "2" selects style 2; any other
            // value selects style 1. For example, "1" and "3" both give 1, and the resource
            // default gives 2 only if it is "2".
            val calendarOrientationValue = it[PreferenceKeys.getLayoutOrientationPref(context)] ?: context.resources.getString(R.string.pref_calendar_orientation_values_default)
            if (calendarOrientationValue.contentEquals("2")) {
                accountSettings.calendarStyle = 2
            } else {
                accountSettings.calendarStyle = 1
            }
            // These three values are stored as strings and parsed with toInt. A stored or default
            // string that is not a whole number throws NumberFormatException. The catch above does
            // not handle it, so the collector's flow fails.
            accountSettings.calendarFirstDayOfWeek = (it[PreferenceKeys.getFirstDayOfWeekPref(context)] ?: context.resources.getString(R.string.pref_calendar_first_day_of_week_default)).toInt()
            accountSettings.calendarDayOfWeekRedTint = (it[PreferenceKeys.getDayOfWeekRedTintPref(context)] ?: context.resources.getString(R.string.pref_calendar_day_of_week_red_tint_default)).toInt()
            accountSettings.calendarDayOfWeekBgTheme = (it[PreferenceKeys.getDayOfWeekBgThemePref(context)] ?: context.resources.getString(R.string.pref_calendar_day_of_week_bg_theme_default)).toInt()

            accountSettings.enableCalendarFestivalImage = it[PreferenceKeys.getShowFestivalImagePref(context)] ?: true
            // Unlike most booleans here, the unset value comes from a boolean resource rather than
            // a literal true.
            accountSettings.enableCalendarMoonPhaseIcon = it[PreferenceKeys.getShowMoonPhasePref(context)] ?: context.resources.getBoolean(R.bool.pref_calendar_show_moon_phase_default)
            accountSettings.enableCalendarHorseRaceIcon = false
            // The key is built straight from the string resource with booleanPreferencesKey.
            // setEnableCalendarSchoolHolidayHighlight builds it the same way, and both must keep
            // using the same resource.
            accountSettings.enableCalendarSchoolHolidayHighlight = it[booleanKey(context.getString(R.string.key_pref_calendar_highlight_school_holidays))] ?: true
            accountSettings.enableCalendarChineseDateLabel = false
            accountSettings.enableCalendarHijriDateLabel = false
            accountSettings.enableCalendarJawaDateLabel = false
            accountSettings.enableKoreanDateLabel = false
            accountSettings.enableHindiDateLabel = false
            accountSettings.enableTamilDateLabel = false

            //Calendar icon preferences
            accountSettings.enableNoteIcon = it[PreferenceKeys.getShowNoteIconPref(context)] ?: true
            accountSettings.enableBirthdayIcon = it[PreferenceKeys.getShowBirthdayIconPref(context)] ?: true
            // The icon is enabled only if the preference is true and READ_CALENDAR is granted.
            // ContextCompat, imported as ResourceColorResolver, checks the permission at mapping
            // time. Granting or revoking it does not cause an emission by itself, so the value
            // changes at the next DataStore emission.
            accountSettings.enablePersonalEventIcon = (it[PreferenceKeys.getShowPersonalEventsIconPref(context)] ?: true) &&
                    ResourceColorResolver.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

            // Flavor checks whose results are not used in this build
            if ("france".equals("thai", ignoreCase = true)) {
                "general".equals("general", ignoreCase = true)
            }
            accountSettings.showTongShengButtons = false
            accountSettings
        }.distinctUntilChanged()

    /**
     * edit suspends until the change is written. The new value then reaches collectors through the
     * accountSettings flow.
     */
    override suspend fun setShowNotesView(showNotesView: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getHomeShowUpcomingNotesPref(context)] = showNotesView
        }
    }
    
    override suspend fun setShowPersonalEventsView(showPersonalEventsView: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getHomeShowUpcomingPersonalEventsPref(context)] = showPersonalEventsView
        }
    }
    
    override suspend fun setShowFestivalsView(showFestivalsView: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getHomeShowUpcomingFestivalsPref(context)] = showFestivalsView
        }
    }
    
    override suspend fun setShowBirthdayView(showBirthdayView: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getHomeShowUpcomingBirthdaysPref(context)] = showBirthdayView
        }
    }

    override suspend fun setShowHomeExhibitionView(showHomeExhibitionView: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getHomeShowExhibitionView(context)] = showHomeExhibitionView
        }
    }

    /**
     * The style is saved as its decimal string, which the read side compares with "2". A style of
     * 2 round-trips as 2, while 5 is saved as "5" and read back as 1.
     */
    override suspend fun setCalendarStyle(calendarStyle: Int) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getLayoutOrientationPref(context)] = calendarStyle.toString()
        }
    }

    /**
     * Returns the same cold flow instance on every call. Each collector runs its own read of the
     * store, catch and mapping.
     */
    override fun getAccountSettings(): Flow<AccountSettings> {
        return accountSettings
    }

    /**
     * Saves the toggle state of Festival image
     */
    override suspend fun setEnableCalendarFestivalImage(enableCalendarFestivalImage: Boolean) {
        // When this key was never written, the read side treats the festival image as enabled.
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowFestivalImagePref(context)] = enableCalendarFestivalImage
        }
    }

    /**
     * Saves the toggle state of Moon Phase icon
     */
    override suspend fun setEnableCalendarMoonPhaseIcon(enableCalendarMoonPhaseIcon: Boolean) {
        // When this key was never written, the read side uses the boolean resource default instead
        // of true.
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowMoonPhasePref(context)] = enableCalendarMoonPhaseIcon
        }
    }

    /**
     * Saves the toggle state of Horse Race icon
     */
    override suspend fun setEnableCalendarHorseRaceIcon(enableCalendarHorseRaceIcon: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowHorseRacingEvent(context)] = enableCalendarHorseRaceIcon
        }
    }

    /**
     * Saves the toggle state of School Holiday Icon
     */
    override suspend fun setEnableCalendarSchoolHolidayHighlight(enableCalendarSchoolHolidayHighlight: Boolean) {
        // Uses the same resource-built key that the accountSettings mapping reads.
        accountSettingsStore.edit { settings ->
            settings[booleanKey(context.getString(R.string.key_pref_calendar_highlight_school_holidays))] =
                enableCalendarSchoolHolidayHighlight
        }
    }

    /**
     * Saves the toggle state of Chinese Date label
     */
    override suspend fun setEnableCalendarChineseDateLabel(enableCalendarChineseDateLabel: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarChineseDateLabel(context)] = enableCalendarChineseDateLabel
        }
    }

    /**
     * Saves the toggle state of Hijri Date label
     */
    override suspend fun setEnableCalendarHijriDateLabel(enableCalendarHijriDateLabel: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarHijriDateLabel(context)] = enableCalendarHijriDateLabel
        }
    }

    /**
     * Saves the toggle state of Jawa Date label
     */
    override suspend fun setEnableCalendarJawaDateLabel(enableCalendarJawaDateLabel: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarJawaDateLabel(context)] = enableCalendarJawaDateLabel
        }
    }

    /**
     * Saves the toggle state of Korean Date label
     */
    override suspend fun setEnableKoreanDateLabel(enableKoreanDateLabel: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarKoreanDateLabel(context)] = enableKoreanDateLabel
        }
    }

    /**
     * Saves the toggle state of Hindi Date label
     */
    override suspend fun setEnableHindiDateLabel(enableHindiDateLabel: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarHindiDateLabel(context)] = enableHindiDateLabel
        }
    }

    /**
     * Saves the toggle of calendar first day of week
     */
    override suspend fun setCalendarFirstDayOfWeek(calendarFirstDayOfWeek: Int) {
        // Saved as a string so the read side's toInt parses it back. For example, 0 becomes "0"
        // and then 0 again.
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getFirstDayOfWeekPref(context)] = calendarFirstDayOfWeek.toString()
        }
    }

    /**
     * Saves the toggle of calendar day of week red tint
     */
    override suspend fun setCalendarDayOfWeekRedTint(calendarDayOfWeekRedTint: Int) {
        // Saved as a decimal string. Any Int round-trips, for example -1 becomes "-1" and then -1.
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getDayOfWeekRedTintPref(context)] = calendarDayOfWeekRedTint.toString()
        }
    }

    /**
     * An unset note icon key reads back as true.
     */
    override suspend fun setEnableNoteIcon(enableNoteIcon: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowNoteIconPref(context)] = enableNoteIcon
        }
    }

    override suspend fun setCalendarDayOfWeekBgTheme(calendarDayOfWeekBgTheme: Int) {
        // Saved as a decimal string, matching the toInt parse of the background theme key.
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getDayOfWeekBgThemePref(context)] = calendarDayOfWeekBgTheme.toString()
        }
    }

    /**
     * An unset birthday icon key reads back as true.
     */
    override suspend fun setEnableBirthdayIcon(enableBirthdayIcon: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowBirthdayIconPref(context)] = enableBirthdayIcon
        }
    }

    /**
     * Storing true is not enough to show the icon: the read side also requires the READ_CALENDAR
     * permission at mapping time.
     */
    override suspend fun setEnablePersonalEventIcon(enablePersonalEventIcon: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowPersonalEventsIconPref(context)] = enablePersonalEventIcon
        }
    }

    override suspend fun setEnableTamilDateLabel(enableTamilDateLabel: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarTamilDateLabel(context)] = enableTamilDateLabel
        }
    }

    override suspend fun setShowTongShengButtons(showTongShengButtons: Boolean) {
        accountSettingsStore.edit { settings ->
            settings[PreferenceKeys.getShowCalendarTongShengEventIcons(context)] = showTongShengButtons
        }
    }
}
