package app.calendar.datamanager

import android.location.Location
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.velrobex.auth.YunoUser
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import android.net.Uri
import app.calendar.room.RoomDbHelper
import app.host.AppHost
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.MyApiException
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import java.io.IOException
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementations must also supply every AppHost and RoomDbHelper member, so one object serves all
 * three roles.
 */
interface DataManager : AppHost, RoomDbHelper, DataManagerGetters {

    /** Saves the signed-in user's profile; null clears it (the user is signed out). */
    suspend fun saveUserProfile(account: UserProfile?)

    /** Syncs everything the app keeps on the server: notes, birthdays, events and settings. */
    suspend fun syncAll()

    fun observeReminderSettings(): Flow<ReminderSettingsPreferences>

    suspend fun getSavedDayIds(): List<Int>

    /**
     * id, name and email are all Strings, so swapped arguments still compile. Keep this order at
     * call sites.
     */
    suspend fun submitBirthday(id: String, name: String, email: String, birthday: Date?): ApiResponse<*>

    fun observeCalendarNotes(key: String): Flow<List<CalendarNotes2>>

    suspend fun getHiddenDayIds(): List<Int>

    /**
     * The start value comes before the end value, both in the String pair and in the Calendar
     * pair.
     */
    fun formatDateRange(start: String, end: String, startCalendar: Calendar, endCalendar: Calendar?): String

    suspend fun loadCachedData(): Serializable

    suspend fun saveSelectedIndex(index: Int)

    // Called with 10000 ms when no value is given.
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun retryAfterMillis(ms: Long = 10000L)

    suspend fun clearSession(): ApiResponse<*>

    suspend fun isFirstLaunch(): Boolean

    fun getPendingResult(): Any?

    suspend fun saveRegion(region: Region)

    suspend fun loadDiscoveryDetail(
        summary: DiscoverySimplified,
        shouldRefreshData: Boolean
    ): ApiResult<Discovery>

    /**
     * The flag picks which calendar the conversion uses, so callers must pass it on purpose.
     */
    suspend fun getLunarDate(date: Calendar, useIslamicCal: Boolean): YunoLunar

    suspend fun saveInstallationRecord(record: InstallationRecord)

    /**
     * The result is star-projected, so callers must cast before reading typed values.
     */
    fun combineFlows(first: Flow<*>, second: Flow<*>): Flow<*>

    /** Stores the app's language (a language tag key such as "fr"), which the app applies at its start. */
    suspend fun removeCalendarAccount(id: String)

    /** Removes each of [accounts] from the saved calendar accounts. */
    suspend fun deleteCalendarAccounts(accounts: List<NcCalendarAccount>)

    fun getTimezone(): String

    fun getPreferenceStore(): com.google.gson.Gson

    suspend fun syncCalendarData(): Any?

    fun getMonthFlow(year: Int, month: Int): Flow<*>

    fun setLastSyncTime(epochMillis: Long)

    suspend fun saveAirport(airport: Airport)

    fun observeLastUpdate(): Flow<Long>

    suspend fun isFirstRun(): Boolean

    @Throws(AddEditBirthdayException::class)
    suspend fun addBirthday(date: Calendar, name: String)

    suspend fun isSubscribed(): Boolean

    suspend fun saveCalendarAccounts(accounts: List<NcCalendarAccount>)

    suspend fun getCalendarLabelEvent(): UpdateSettingsScreenCalendarDataLabelEvent

    /**
     * Three Int parameters in year, month, day order; a swapped call compiles silently.
     */
    fun getDayIndex(year: Int, month: Int, day: Int): Int

    suspend fun loadBackupData(): Serializable

    /**
     * The trailing Boolean is easy to mix up positionally; a named argument keeps its meaning
     * visible.
     */
    suspend fun updateEventTitle(eventId: Int, newTitle: String, excludeThisAndFuture: Boolean): Any?

    suspend fun createAccount(email: String, password: String): ApiResult<LoginApiResponse>

    suspend fun getAccountNames(): List<String>

    suspend fun getRegionCode(refresh: Boolean = false): String

    fun getWeekFlow(weekId: Int): Flow<*>

    suspend fun getMoreInfo(): MoreInfoResult

    fun getReferral(): Referral

    suspend fun loginWithEmail(email: String, password: String): ApiResult<LoginApiResponse>

    /**
     * Old values come first, then new ones. Both pairs share types, so a swap is not caught by the
     * compiler.
     */
    @Throws(AddEditBirthdayException::class)
    suspend fun editBirthday(oldDate: Calendar, oldName: String, newDate: Calendar, newName: String)

    suspend fun getSolarTerms(year: Int): List<SolarTerm>

    suspend fun isSyncEnabled(): Boolean

    suspend fun checkEmailExists(email: String): Any?

    suspend fun resetSettings()

    fun sortDays(order: Int, cells: List<*>): List<*>

    suspend fun deleteBirthday(birthday: Birthday)

    suspend fun saveAccountSettings(settings: AccountSettings)

    fun getDayFlow(date: Calendar): Flow<CalCell>

    suspend fun cacheImage(value: String): Serializable

    suspend fun getZodiacMonth(year: Int, month: Int): ChineseZodiacMonth

    fun setDarkMode(enabled: Boolean): Unit

    fun invalidateCache()

    suspend fun updateAccountSettings(accountSettings: AccountSettings): ApiResponse<*>

    fun observeSyncEnabled(): Flow<Boolean>

    suspend fun feedback(content: String): ApiResponse<*>

    fun setLocale(locale: Locale)

    suspend fun fetchUserByEmail(email: String): Any?

    fun isDarkMode(): Boolean

    fun observeAccountSettings(): Flow<AccountSettings>

    fun observeCombinedState(): Flow<*>

    fun getCachedValue(): Any?

    fun getYearFlow(year: Int): Flow<*>

    suspend fun clearCache()

    fun observeRegions(): Flow<List<com.velrobex.calendardatamodel.model.Region>>

    suspend fun resetPassword(email: String, locale: String): ApiResponse<*>

    suspend fun getBirthdaysOn(date: Calendar): List<Birthday>

    /**
     * InterruptedException is declared for Java callers. Kotlin callers are not forced to handle
     * it.
     */
    @Throws(InterruptedException::class)
    suspend fun awaitMonthLoad(index: Int): Boolean

    suspend fun fetchAccountSettings(): GetAccountSettingsApiResponse

    fun getSyncStateFlow(): StateFlow<*>

    fun observeCurrentRegion(): Flow<Region>

    suspend fun downloadFile(uri: Uri)

    suspend fun verifyCode(code: String): ApiResponse<*>

    fun isLoggedIn(): Boolean

    suspend fun uploadAvatar(key: String)

    suspend fun uploadFile(uri: Uri): Uri

    suspend fun fetchNearbyAirports(location: Location): ApiResult<List<Airport>>

    suspend fun refreshAll()

    /**
     * The three type arguments are featured items, categories and simplified discoveries, in that
     * order.
     */
    suspend fun loadDiscoveryPage(
        shouldRefreshData: Boolean
    ): ApiResult<Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>>

    suspend fun isDayHidden(dayId: Int): Boolean

    suspend fun migrateData(): Any?

    suspend fun hasPendingChanges(): Boolean

    suspend fun getDefaultRegion(): Region

    suspend fun signOut()

    fun observeSyncTime(): Flow<Long>

    suspend fun copyImage(uri: Uri): Uri

    suspend fun loadCellDetails(date: Calendar): Any?

    suspend fun addNote(date: Calendar, note: String, isPrivate: Boolean)

    suspend fun syncNotes(): Any?

    suspend fun updateCalendarAccounts(accounts: List<NcCalendarAccount>)

    fun getCalendarEvents(calendarId: String): Flow<*>

    /**
     * Three String parameters in a fixed order. Reordering them at a call site compiles but sends
     * values to the wrong fields.
     */
    suspend fun updateProfile(
        homeAirportId: String,
        primaryPhoneNumber: String,
        primaryEmail: String
    ): ApiResponse<*>

    suspend fun syncReminders()

    suspend fun deleteNote(date: Calendar)

    suspend fun getDefaultAirport(): Airport?

    suspend fun getInstallationRecord(): InstallationRecord?

    fun getAllEventsFlow(): Flow<List<NcCalendarEvent>>

    suspend fun getDiscoveryPage(page: Int): ApiResult<ApiResponse<*>>

    fun observeDay(date: Calendar): Flow<*>

    fun setNotificationEnabled(enabled: Boolean): Unit

    fun observeCalendars(): Flow<List<NcCalendarAccount>>

    suspend fun getLastSyncTime(): Long

    suspend fun deleteLocalData()

    suspend fun loadInitialData(): Any?

    suspend fun getNote(date: Calendar): CalendarNotes2

    fun observeUserProfile(): Flow<UserProfile>

    /**
     * As with combineFlows, the result is star-projected and must be cast before typed use.
     */
    fun mergeFlows(first: StateFlow<*>, second: StateFlow<*>): Flow<*>

    suspend fun refreshRegions(force: Boolean): Any?

    suspend fun getAccountEmail(): String

    suspend fun saveUpdatedProfile(profile: UpdateUserProfile): Serializable

    suspend fun refreshUserProfile()

    fun setAutoSync(enabled: Boolean)

    suspend fun saveHomeAirport(airport: Airport)

    /**
     * Declares the same InterruptedException as awaitMonthLoad, keyed here by index.
     */
    @Throws(InterruptedException::class)
    suspend fun awaitYearLoad(index: Int): Boolean

    suspend fun updateNote(date: Calendar, note: String, isPrivate: Boolean)

    fun filterVisibleDays(order: Int, cells: List<*>): List<*>

    fun observeSettings(): Flow<*>

    /**
     * Current email comes first and the new one second. Both are Strings, so a swap compiles
     * unnoticed.
     */
    suspend fun changeEmail(currentEmail: String, newEmail: String): ApiResponse<*>

    fun observeLanguage(): Flow<String>

    suspend fun searchAirports(query: String): ApiResult<List<Airport>>

    suspend fun getRegionInfo(): RegionAdditionalInfo

    suspend fun saveFileTo(uri: Uri)

    suspend fun processResult(): Boolean

    @Throws(InterruptedException::class)
    suspend fun awaitDayLoad(index: Int): Boolean

    suspend fun getHomeAirport(): Airport?

    fun clearMemoryCache()

    fun getLanguageCode(): String

    /**
     * Current password comes first and the new one second. A swapped call compiles, because both
     * are Strings.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): ApiResponse<*>

    suspend fun searchDiscoveries(query: String): List<DiscoverySimplified>

    // Members the screens, jobs and view models call besides the ones above.

    /** The application context (also [getContext]). */
    fun getAppContext(): Context

    fun getGson(): Gson

    /** The app's shared preferences (used for small per-screen values such as the azan method). */
    fun getPreferences(): SharedPreferences

    /** Whether the first-run screens were finished (or skipped). */
    suspend fun isOnboardingCompleted(): Boolean

    /** Whether the locale the user picked on first run was stored. */
    suspend fun isDoneAutoStoreLocaleMigration(): Boolean

    /** Stores the locale picked on first run and marks that step done. */
    suspend fun setDoneAutoStoreLocaleMigration(locale: Locale)

    /** The locale to start with when none was stored: the device's. */
    suspend fun getPreferredLocale(): Locale

    /** The stored locale tag ("fr-FR"), the device's when none is stored. */
    fun getUserEmail(): String

    /** Work done while the splash screen shows: the bundled calendar data is brought into Room. */
    suspend fun splashInit()

    /** Starts the background jobs once the locale is settled. */
    suspend fun initialize()

    fun getAccountSettingsFlow(): Flow<AccountSettings>

    fun getCalendarSettings(): AccountSettings

    /** Flags the account settings for upload to the server (CheckAndUploadAccountSettingsWorker). */
    fun setIsBackupAccountSettingsRequired(required: Boolean)

    /** Whether the account settings are flagged for upload (read by CheckAndUploadAccountSettingsWorker). */
    fun isBackupAccountSettingsRequired(): Boolean

    /** The chosen region (the whole country when none was chosen). */
    suspend fun getCurrentRegion(): Region

    fun getRegionFlow(): Flow<Region>

    /** The language used for the data's labels ("fr", "en"...). */
    fun getDataAppLanguage(): String

    fun getSessionLanguage(): String

    fun getTimeZoneId(): String

    fun getTimeZoneSetting(): String

    /** The name of the month shown at start, in the app's language. */
    fun getMonthLabel(): String

    /** The title of the drawer header: the user's name or email, the app's name when signed out. */
    fun getDrawerTitle(): String

    /** The context to build network error messages with. */
    fun getNetworkErrorMessage(): Context

    /** Stores the chosen theme. */
    suspend fun saveFirebaseToken(theme: String)

    fun getReminderSettings(): ReminderSettingsPreferences

    fun reminderSettingsFlow(): Flow<ReminderSettingsPreferences>

    suspend fun fetchCurrentUser(): ReminderSettingsPreferences

    suspend fun updateReminderTime(index: Int)

    /** Turns reminders on or off; gives the calendar-data version to fetch, null when none. */
    suspend fun setReminderEnabled(enabled: Boolean): String?

    /** The "days to remind" choices of note reminders: indices into the options ("0" on the day). */
    suspend fun getScheduledReminders(): List<String>

    fun notificationPermissionState(): StateFlow<Boolean?>

    fun observeNotificationEnabled(): StateFlow<Boolean?>

    fun observeEventCountFlow(): Flow<Boolean?>

    fun observeCalendarPermissionGranted(): StateFlow<Boolean?>

    fun observeCalendarAccounts(): Flow<List<NcCalendarAccount>>

    fun observeEvents(): Flow<List<NcCalendarEvent>>

    suspend fun refreshAccounts()

    suspend fun refreshCalendars()

    suspend fun pullEvents()

    fun observeCell(date: Calendar): Flow<CalCell>

    suspend fun fetchPublicHolidays(year: Int)

    fun observePublicHolidays(): Flow<List<FestDay>>

    /** The next fest day from today and the list it comes from. */
    fun observeEventsData(festDays: List<FestDay>): Flow<Pair<FestDay?, List<FestDay>>>

    fun observeRegionData(regions: List<com.velrobex.calendardatamodel.model.Region>): Flow<Pair<Region?, List<Region>>>

    /** The label of the chosen region, with the load state of the device calendars. */
    fun observeRegionLabel(calendarPermissionGranted: Boolean): Flow<Pair<String?, DataResult<List<NcCalendarEvent>>>>

    /** The regions that keep holidays in the shown year, the chosen one first. */
    fun observeYearRegions(region: Region): Flow<List<Region>>

    fun observeNotes(): Flow<List<CalendarNotes2>>

    fun observeNotesData(notes: List<CalendarNotes2>): Flow<Pair<CalendarNotes2?, List<CalendarNotes2>>>

    fun observeNotesForYear(year: Int): Flow<List<CalendarNotes2>>

    fun observeNotesLastUpdated(): Flow<Long>

    fun searchNotes(filter: String): Flow<List<CalendarNotes2>>

    suspend fun getNoteForDay(date: Calendar): CalendarNotes2?

    suspend fun getCalendarNotesForDate(date: Calendar): CalendarNotesRoom

    /** Deletes the note of that day. */
    fun saveSelectedDate(date: Calendar)

    fun observeBirthdays(query: String = ""): Flow<List<Birthday>>

    fun observeBirthdaysData(birthdays: List<Birthday>): Flow<Pair<Birthday?, List<Birthday>>>

    @Throws(AddEditBirthdayException::class)
    suspend fun updateBirthday(oldDate: Calendar, oldName: String, newDate: Calendar, newName: String)

    /** Writes the birthdays as JSON to the document. */
    suspend fun backupBirthdays(uri: Uri)

    suspend fun getLongWeekends(year: Int, region: String, includeBonusDays: Boolean): SolnoLixLocalisedData

    suspend fun getLatestCalendarDataVersion(): String

    suspend fun getCalendarDataVersion(refresh: Boolean): String

    suspend fun fetchCalendarDataVersion(refresh: Boolean): String

    suspend fun checkCalendarDataVersionExistence()

    suspend fun reloadSettings()

    fun resetCachedData()

    /** The latest app version code, its message and its store link, null when none is known. */
    suspend fun getStoredVersionInfo(): Triple<Int, String, String>?

    fun getSignedInUser(): UserProfile?

    suspend fun getRawSettings(): ApiResponse<UserProfile>

    suspend fun rawSettings(): ApiResponse<UserProfile>

    suspend fun patchUserProfile(profile: UpdateUserProfile): ApiResponse<*>

    suspend fun registerWithEmail(email: String?, password: String?): ApiResult<LoginApiResponse>

    suspend fun signInThirdParty(user: YunoUser): UserProfile

    /** The signed-in profile, null while signed out (the main screen's drawer follows it). */
    fun observeSignedInUser(): Flow<UserProfile?>

    suspend fun logout()

    suspend fun refreshToken()

    suspend fun fetchServerStatus(): ApiResponse<*>

    suspend fun deleteRemoteAccount(pin: String): ApiResponse<*>

    suspend fun sendFeedback(code: String): ApiResponse<*>

    suspend fun getDiscoveries(
        forceRefresh: Boolean
    ): ApiResult<Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>>

    suspend fun fetchDiscoveries(
        isForceFetching: Boolean
    ): ApiResult<Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>>

    suspend fun getDiscovery(summary: DiscoverySimplified): Discovery

    fun getRecentDiscoveries(count: Int, discoveries: List<DiscoverySimplified>): List<DiscoverySimplified>

    fun getSuggestedDiscoveries(count: Int, discoveries: List<DiscoverySimplified>): List<DiscoverySimplified>

    suspend fun deleteAirport(airport: Airport)

    fun recordFlightSearch()

    fun setCalculateDateStartCardDateAsBaseDate(date: String)

    fun setCalculateDateEndCardDateAsBaseDate(date: String)

    fun setCurrentSelectedTabPositionHomeScreen(position: Int)

    /**
     * The month grid of the shown month (1-based [monthFlow] of [yearFlow]): weekday header cells
     * then the day cells, with the account settings and region it was built for (home tab and
     * interactive calendar).
     */
    fun getCalendarMonthFlow(yearFlow: StateFlow<Int>, monthFlow: StateFlow<Int>): Flow<DataResult<InteractiveCalendarMonthData>>

    /** Adds the birthdays of a backup written by [backupBirthdays] (a JSON list) from the document. */
    suspend fun restoreBirthdays(uri: Uri) {
        val text = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
        } ?: return
        val birthdays = kotlinx.serialization.json.Json.decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(Birthday.serializer()), text,
        )
        for (birthday in birthdays) {
            val key = birthday.dateKey
            val date = Calendar.getInstance().apply {
                clear()
                set(key.substring(0, 4).toInt(), key.substring(4, 6).toInt() - 1, key.substring(6, 8).toInt())
            }
            addBirthday(date, birthday.content)
        }
    }

    /** Runs the full sync, giving up after [TIMEOUT_MS]. */
    object DataManagerTimeout {
        const val TIMEOUT_MS = 30_000L

        @JvmStatic
        suspend fun callWithTimeout(dataManager: DataManager) {
            kotlinx.coroutines.withTimeout(TIMEOUT_MS) { dataManager.syncAll() }
        }
    }
}
