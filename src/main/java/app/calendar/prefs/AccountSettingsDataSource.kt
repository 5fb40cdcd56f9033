/*
 * Declares how the calendar display settings are read and changed: one flow carries the whole
 * settings object, and each setting has its own suspending setter taking one value. Two type
 * aliases give the interface and its implementation second names, and an extension function hands
 * out the implementation's Android context.
 */
package app.calendar.prefs

import android.content.Context
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.Flow

/**
 * The calendar display settings kept in the account-settings DataStore. The graph binds
 * AccountSettingsPrefsRepositoryImpl to it.
 */
interface AccountSettingsDataSource {
    /**
     * Readers collect this flow for the full settings object instead of asking for single values;
     * the setters are suspend functions, so they must be called from a coroutine.
     */
    fun getAccountSettings(): Flow<AccountSettings>
    suspend fun setShowNotesView(showNotesView: Boolean)
    suspend fun setShowPersonalEventsView(showPersonalEventsView: Boolean)
    suspend fun setShowFestivalsView(showFestivalsView: Boolean)
    suspend fun setShowBirthdayView(showBirthdayView: Boolean)
    suspend fun setShowHomeExhibitionView(showHomeExhibitionView: Boolean)
    suspend fun setCalendarStyle(calendarStyle: Int)
    suspend fun setEnableCalendarFestivalImage(enableCalendarFestivalImage: Boolean)
    suspend fun setEnableCalendarMoonPhaseIcon(enableCalendarMoonPhaseIcon: Boolean)
    suspend fun setEnableCalendarHorseRaceIcon(enableCalendarHorseRaceIcon: Boolean)
    suspend fun setEnableCalendarSchoolHolidayHighlight(enableCalendarSchoolHolidayHighlight: Boolean)
    suspend fun setEnableCalendarChineseDateLabel(enableCalendarChineseDateLabel: Boolean)
    suspend fun setEnableCalendarHijriDateLabel(enableCalendarHijriDateLabel: Boolean)
    suspend fun setEnableCalendarJawaDateLabel(enableCalendarJawaDateLabel: Boolean)
    suspend fun setEnableKoreanDateLabel(enableKoreanDateLabel: Boolean)
    suspend fun setEnableHindiDateLabel(enableHindiDateLabel: Boolean)
    suspend fun setCalendarFirstDayOfWeek(calendarFirstDayOfWeek: Int)
    suspend fun setCalendarDayOfWeekRedTint(calendarDayOfWeekRedTint: Int)
    suspend fun setEnableNoteIcon(enableNoteIcon: Boolean)
    suspend fun setCalendarDayOfWeekBgTheme(calendarDayOfWeekBgTheme: Int)
    suspend fun setEnableBirthdayIcon(enableBirthdayIcon: Boolean)
    suspend fun setEnablePersonalEventIcon(enablePersonalEventIcon: Boolean)
    suspend fun setEnableTamilDateLabel(enableTamilDateLabel: Boolean)
    suspend fun setShowTongShengButtons(showTongShengButtons: Boolean)
}

/** Other names the files use for the same interface and class. */
typealias AccountSettingsPrefsRepository = AccountSettingsDataSource
/**
 * An alias adds no new type, so code written against either name uses the same class.
 */
typealias AccountSettingsPreferencesRepositoryImpl = AccountSettingsPrefsRepositoryImpl

/**
 * As an extension, this can read context only while the class exposes it, so that property cannot
 * be made private without breaking this function.
 */
fun AccountSettingsPrefsRepositoryImpl.getContext(): Context = context
