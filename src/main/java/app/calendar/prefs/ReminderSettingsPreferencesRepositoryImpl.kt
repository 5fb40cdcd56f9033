/*
 * Reads reminder settings from a Preferences DataStore, filling any unset key with a hard-coded or
 * resource default, and writes a few of them back. Every read goes through
 * createReminderSettingsFlow, which turns an IOException into empty preferences so that defaults
 * apply instead of the flow failing. The mapped reminderSettings flow backs both the observable
 * stream and the blocking snapshot, while the per-field getters re-read the store and pull out a
 * single value. Reminder times are stored as an hour index from 0 to 23 into a lazily built list
 * of labels, whose 12-hour or 24-hour format follows the default locale's pattern when the API
 * level allows.
 */
package app.calendar.prefs

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import java.io.IOException
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Implements LocalDataRepository2 over the given DataStore. The context resolves each preference
 * key name from string resources and loads the default values from array and bool resources, so
 * renaming a key resource changes which stored entry is read.
 */
class ReminderSettingsPreferencesRepositoryImpl(
    val context: Context,
    private val reminderSettingsPreferencesDataStore: DataStore<Preferences>
) : LocalDataRepository2 {

    /**
     * The flow is cold. Each collector reads the store again, and every new Preferences emission
     * builds a fresh ReminderSettingsPreferences from it.
     */
    private val reminderSettings: Flow<ReminderSettingsPreferences> = createReminderSettingsFlow()
        .map { preferences ->
            val isReminderOn = preferences[PreferenceKeys.getReminderOnOffPref(context)] ?: false
            val isNotesReminderOn =
                preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_notes_enabled_by_default))]
                    ?: true
            // Day offsets are stored as a string set such as {"1","7"}. When nothing is stored,
            // the default array resource is used in its place.
            val daysToRemindNotes = preferences[PreferenceKeys.getDaysToRemindNotesPref(context)] ?: context.resources
                .getStringArray(R.array.pref_reminder_array_days_to_remind_notes_values_default).toSet()
            val isBirthdaysReminderOn =
                preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_birthdays))]
                    ?: true
            val daysToRemindBirthdays =
                preferences[PreferenceKeys.getDaysToRemindBirthdaysPref(context)] ?: context.resources
                    .getStringArray(R.array.pref_reminder_array_days_to_remind_birthdays_values_default)
                    .toSet()
            val isHolidaysReminderOn =
                preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_holidays))]
                    ?: true
            val daysToRemindHolidays =
                preferences[PreferenceKeys.getDaysToRemindPref(context)] ?: context.resources.getStringArray(
                    R.array.pref_reminder_array_days_to_remind_values_default
                ).toSet()
            val regionsOfInterest = preferences[stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_regions_of_interest))] ?: context.resources.getStringArray(
                R.array.pref_reminder_array_regions_of_interest_default
            ).toSet()
            // The default hour index 8 maps to "8 AM" or "08:00" in timeOptions.
            val reminderTimeIndex = preferences[PreferenceKeys.getReminderTimePref(context)] ?: 8
            // The festival defaults come from bool resources, so they can differ by resource
            // qualifier such as locale or region.
            val isMuslimFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_muslim_festivals))] ?: context.resources.getBoolean(R.bool.pref_reminder_muslim_festivals_default)
            val isHinduFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_hindu_festivals))] ?: context.resources.getBoolean(R.bool.pref_reminder_hindu_festivals_default)
            val isSikhFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_sikh_festivals))] ?: context.resources.getBoolean(R.bool.pref_reminder_sikh_festivals_default)
            val isTamilFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_tamil_festivals))] ?: context.resources.getBoolean(R.bool.pref_reminder_tamil_festivals_default)
            val isChristianFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_christian_festivals))] ?: context.resources.getBoolean(R.bool.pref_reminder_christian_festivals_default)
            val isBuddhistTaoistFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_buddhist_taoist_festivals))] ?: context.resources.getBoolean(
                R.bool.pref_reminder_buddhist_taoist_festivals_default)
            val isKoreanFestivalsReminderOn = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_korean_festivals))] ?: context.resources.getBoolean(R.bool.pref_reminder_korean_festivals_default)
            val isChineseFirstNFifteen = preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_chinese_first_n_fifteen))] ?: context.resources.getBoolean(R.bool.pref_reminder_chinese_first_n_fifteen_default)

                // The arguments are positional, so their order must match the constructor's
                // parameter order. Two swapped booleans would still compile.
                ReminderSettingsPreferences(
                    isReminderOn,
                    isNotesReminderOn,
                    daysToRemindNotes,
                    isBirthdaysReminderOn,
                    daysToRemindBirthdays,
                    isHolidaysReminderOn,
                    daysToRemindHolidays,
                    regionsOfInterest,
                    reminderTimeIndex,
                    isMuslimFestivalsReminderOn,
                    isHinduFestivalsReminderOn,
                    isSikhFestivalsReminderOn,
                    isTamilFestivalsReminderOn,
                    isChristianFestivalsReminderOn,
                    isBuddhistTaoistFestivalsReminderOn,
                    isKoreanFestivalsReminderOn,
                    isChineseFirstNFifteen
                )
        }

    /**
     * Converts the stored strings to ints and sorts them ascending, so {"7","1","3"} becomes [1,
     * 3, 7]. A non-numeric entry makes Integer.valueOf throw NumberFormatException.
     */
    override suspend fun getInterestedInXDaysReminderForNotesIntList(): List<Int> {
       return createReminderSettingsFlow().map { preferences ->
            (preferences[PreferenceKeys.getDaysToRemindNotesPref(context)] ?: context.resources
                .getStringArray(R.array.pref_reminder_array_days_to_remind_notes_values_default).toSet())
       }.first().map { Integer.valueOf(it) }.sorted()
    }

    /**
     * Does the same as the notes version, but reads the key from getDaysToRemindPref and falls
     * back to the general days-to-remind default.
     */
    override suspend fun getInterestedInXDaysReminderIntList(): List<Int> {
       return createReminderSettingsFlow().map { preferences ->
            (preferences[PreferenceKeys.getDaysToRemindPref(context)] ?: context.resources.getStringArray(
               R.array.pref_reminder_array_days_to_remind_values_default
           ).toSet())
       }.first().map { Integer.valueOf(it) }.sorted()
    }

    /**
     * The value is written as given. getReminderTimeDisplayText later uses it as an index into the
     * 24 time labels, so callers pass 0 to 23.
     */
    override suspend fun setReminderTimeIndex(reminderTimeIndex: Int) {
        reminderSettingsPreferencesDataStore.edit { preferences ->
            preferences[PreferenceKeys.getReminderTimePref(context)] = reminderTimeIndex
        }
    }

    /**
     * Returns the shared lazily built list itself, so any change a caller makes to it alters the
     * labels that later lookups return.
     */
    override fun getReminderTimeOptions(): ArrayList<String> {
        return timeOptions
    }

    /**
     * Blocks the calling thread until the DataStore delivers its first value, then returns that
     * single snapshot.
     */
    override fun getReminderSettings(): ReminderSettingsPreferences {
        return runBlocking {
            return@runBlocking reminderSettings.first()
        }
    }

    /**
     * Collectors get a new settings object each time any stored preference changes.
     */
    override fun observeReminderSettings(): Flow<ReminderSettingsPreferences> {
        return reminderSettings
    }

    /**
     * An unset flag already reads as true, so this write only changes behaviour when false has
     * been stored.
     */
    override suspend fun enableNotesReminderByDefault() {
        reminderSettingsPreferencesDataStore.edit { preferences ->
            preferences[booleanPreferencesKey(context.getString(R.string.key_pref_reminder_notes_enabled_by_default))] = true
        }
    }

    /**
     * runBlocking here only builds the flow. The actual read happens at first() in the caller's
     * coroutine.
     */
    override suspend fun getReminderTimeDisplayText(): String {
        val index = runBlocking {
            createReminderSettingsFlow().map { preferences ->
                preferences[PreferenceKeys.getReminderTimePref(context)] ?: 8
            }
        }.first()
        // Traces as follows: with the default index 8, a 12-hour locale gives "8 AM" and a 24-hour
        // locale gives "08:00". An index outside 0 to 23 throws IndexOutOfBoundsException.
        return timeOptions[index]
    }

    /**
     * Matching uses the day's decimal string, so day 3 matches a stored "3" but not "03".
     */
    override suspend fun isInterestedInXDaysNotesReminder(day: Int): Boolean {
        return runBlocking {
            createReminderSettingsFlow().map { preferences ->
                (preferences[PreferenceKeys.getDaysToRemindNotesPref(context)] ?: context.resources
                    .getStringArray(R.array.pref_reminder_array_days_to_remind_notes_values_default).toSet())
                    .contains(day.toString())
            }
        }.first()
    }

    /**
     * Uses the same string-membership check against the birthdays day set and its default array.
     */
    override suspend fun isInterestedInXDaysBirthdaysReminder(day: Int): Boolean {
        return runBlocking {
            createReminderSettingsFlow().map { preferences ->
                (preferences[PreferenceKeys.getDaysToRemindBirthdaysPref(context)] ?: context.resources
                    .getStringArray(R.array.pref_reminder_array_days_to_remind_birthdays_values_default).toSet())
                    .contains(day.toString())
            }
        }.first()
    }

    /**
     * Uses the same check against the general days-to-remind set that
     * getInterestedInXDaysReminderIntList reads.
     */
    override suspend fun isInterestedInXDaysReminder(day: Int): Boolean {
        return runBlocking {
            createReminderSettingsFlow().map { preferences ->
                (preferences[PreferenceKeys.getDaysToRemindPref(context)] ?: context.resources
                    .getStringArray(R.array.pref_reminder_array_days_to_remind_values_default).toSet())
                    .contains(day.toString())
            }
        }.first()
    }

    override suspend fun setReminderEnabled(enabled: Boolean) {
        // The updater runs inside edit, so whatever it changes is committed as one atomic write.
        reminderSettingsPreferencesDataStore.edit { ReminderEnabledUpdater(this, enabled).updatePreferences(it) }
    }

    override fun getReminderTimeFlow(): Flow<Int> = ReminderTimeLoader(this).invoke()

    /**
     * Index 23 is the last hour, so each format yields 24 labels, one per hour of the day.
     */
    private val lastReminderHourIndex: Int = 23

    /**
     * The list is built once, on first access, with the locale current at that moment. A later
     * locale change does not rebuild it for this instance.
     */
    private val timeOptions: ArrayList<String> by lazy {
        val timePeriods = ArrayList<String>()

        val currentLocale = Locale.getDefault()
        // On API 26 and above, the locale's medium date-time pattern decides the format, and an
        // 'a' (AM/PM marker) in it selects 12-hour labels. Below API 26 the literal "a" always
        // forces 12-hour labels.
        val timeFormatPattern = if (Build.VERSION.SDK_INT >= 26) {
            val dateTimeFormatterPattern =
                DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                    FormatStyle.MEDIUM,
                    FormatStyle.MEDIUM,
                    IsoChronology.INSTANCE,
                    currentLocale
                )
            dateTimeFormatterPattern
        } else {
            "a"
        }

        // 12 hours (X AM) format
        if (timeFormatPattern.contains("a")) {
            for (hourOfDay in 0..lastReminderHourIndex) {
                when {
                    // Maps hour 0 to "12 AM", 1 to 11 to "n AM", and 12 to "12 PM". Hours 13 to 23
                    // become "1 PM" through "11 PM".
                    hourOfDay == 0 -> timePeriods.add("12 AM")
                    hourOfDay < 13 -> if (hourOfDay < 12) timePeriods.add("$hourOfDay AM") else timePeriods.add("$hourOfDay PM")
                    else -> timePeriods.add("${hourOfDay - 12} PM")
                }
            }
        } else { // 24 hours (XX:00) format
            for (hourOfDay in 0..lastReminderHourIndex) {
                when {
                    // Zero-pads single-digit hours, so 5 gives "05:00" and 17 gives "17:00".
                    hourOfDay < 10 -> timePeriods.add("0$hourOfDay:00")
                    else -> timePeriods.add("$hourOfDay:00")
                }
            }
        }

        timePeriods
    }

    /**
     * Every read in this class starts here. It is internal, so other code in the module can read
     * the raw preferences through the same error handling.
     */
    internal fun createReminderSettingsFlow(): Flow<Preferences> = reminderSettingsPreferencesDataStore.data.catch { exception ->
        // dataStore.data throws an IOException when an error is encountered when reading data
        if (exception is IOException) {
            // Emitting empty preferences makes every field fall back to its default, so a failed
            // read looks the same as a store that was never written.
            emit(emptyPreferences())
        } else {
            // Errors other than IOException still reach the collector and end the flow.
            throw exception
        }
    }
}
