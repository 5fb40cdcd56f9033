package app.calendar.datamanager

import android.location.Location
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

/**
 * Implementations must also supply every AppHost and RoomDbHelper member, so one object serves all
 * three roles.
 */
interface DataManager : AppHost, RoomDbHelper {

    suspend fun saveUserProfile(profile: UserProfile)

    fun observeReminderSettings(): vx.d_2<ReminderSettingsPreferences>

    suspend fun getSavedDayIds(): List<Int>

    /**
     * id, name and email are all Strings, so swapped arguments still compile. Keep this order at
     * call sites.
     */
    suspend fun submitBirthday(id: String, name: String, email: String, birthday: Date): ApiResponse<*>

    fun observeCalendarNotes(key: String): vx.d_2<List<CalendarNotes2>>

    suspend fun getHiddenDayIds(): List<Int>

    /**
     * The start value comes before the end value, both in the String pair and in the Calendar
     * pair.
     */
    fun formatDateRange(start: String, end: String, startCalendar: Calendar, endCalendar: Calendar): String

    suspend fun loadCachedData(): Serializable

    suspend fun saveSelectedIndex(index: Int)

    // Called with 10000 ms when no value is given.
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun retryAfterMillis(ms: Long = 10000L)

    suspend fun clearSession(): ApiResponse<*>

    suspend fun isFirstLaunch(): Boolean

    fun getPendingResult(): Any?

    fun getCurrentUserId(): String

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
    fun combineFlows(first: vx.d_2<*>, second: vx.d_2<*>): wx.i_2<*>

    suspend fun removeCalendarAccount(id: String)

    fun getTimezone(): String

    fun getPreferenceStore(): pi.i_2

    suspend fun syncCalendarData(): Any?

    fun getMonthFlow(year: Int, month: Int): vx.c0_2<*>

    fun setLastSyncTime(epochMillis: Long)

    suspend fun saveAirport(airport: Airport)

    fun observeLastUpdate(): vx.d_2<Long>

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

    suspend fun getRegionCode(refresh: Boolean): String

    fun getWeekFlow(weekId: Int): vx.d_2<*>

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

    fun getDayFlow(date: Calendar): vx.d_2<CalCell>

    suspend fun cacheImage(value: String): Serializable

    suspend fun getZodiacMonth(year: Int, month: Int): ChineseZodiacMonth

    fun setDarkMode(enabled: Boolean): iu.n_2

    fun invalidateCache()

    suspend fun updateAccountSettings(settings: AccountSettings): ApiResponse<*>

    fun getEventCountFlow(): vx.l0_2<*>

    fun observeSyncEnabled(): vx.d_2<Boolean>

    suspend fun feedback(content: String): ApiResponse<*>

    fun setLocale(locale: Locale)

    suspend fun fetchUserByEmail(email: String): Any?

    fun isDarkMode(): Boolean

    fun observeAccountSettings(): vx.d_2<AccountSettings>

    fun observeCombinedState(): wx.i_2<*>

    fun getCachedValue(): Any?

    fun getYearFlow(year: Int): vx.c0_2<*>

    suspend fun clearCache()

    fun observeRegions(): vx.d_2<List<com.velrobex.calendardatamodel.model.Region>>

    suspend fun resetPassword(email: String, locale: String): ApiResponse<*>

    suspend fun getBirthdaysOn(date: Calendar): List<Birthday>

    /**
     * InterruptedException is declared for Java callers. Kotlin callers are not forced to handle
     * it.
     */
    @Throws(InterruptedException::class)
    suspend fun awaitMonthLoad(index: Int): Any?

    suspend fun fetchAccountSettings(): GetAccountSettingsApiResponse

    fun getSyncStateFlow(): vx.l0_2<*>

    fun observeCurrentRegion(): vx.d_2<Region>

    suspend fun downloadFile(uri: Uri)

    suspend fun verifyCode(code: String): ApiResponse<*>

    fun isLoggedIn(): Boolean

    suspend fun uploadAvatar(key: String)

    suspend fun uploadFile(uri: Uri): Uri

    suspend fun fetchNearbyAirports(location: Location): ApiResult<List<Airport>>

    fun getLocale(): Locale

    suspend fun refreshAll()

    /**
     * The three type arguments are featured items, categories and simplified discoveries, in that
     * order.
     */
    suspend fun loadDiscoveryPage(
        shouldRefreshData: Boolean
    ): ApiResult<iu.l_2<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>>

    suspend fun isDayHidden(dayId: Int): Boolean

    suspend fun migrateData(): Any?

    suspend fun hasPendingChanges(): Boolean

    suspend fun getDefaultRegion(): Region

    suspend fun signOut()

    fun getUserProfile(): UserProfile

    fun observeSyncTime(): vx.d_2<Long>

    suspend fun copyImage(uri: Uri): Uri

    suspend fun loadCellDetails(date: Calendar): Any?

    suspend fun addNote(date: Calendar, note: String, isPrivate: Boolean)

    suspend fun syncNotes(): Any?

    suspend fun updateCalendarAccounts(accounts: List<NcCalendarAccount>)

    fun getCalendarEvents(calendarId: String): vx.m0_2<*>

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

    suspend fun getDefaultAirport(): Airport

    suspend fun getInstallationRecord(): InstallationRecord

    fun getAllEventsFlow(): vx.d_2<List<NcCalendarEvent>>

    suspend fun getDiscoveryPage(page: Int): ApiResult<ApiResponse<*>>

    fun observeDay(date: Calendar): vx.d_2<*>

    fun setNotificationEnabled(enabled: Boolean): iu.n_2

    fun observeCalendars(): vx.d_2<List<NcCalendarAccount>>

    suspend fun getLastSyncTime(): Long

    suspend fun deleteLocalData()

    suspend fun loadInitialData(): Any?

    suspend fun getNote(date: Calendar): CalendarNotes2

    fun observeUserProfile(): vx.d_2<UserProfile>

    /**
     * As with combineFlows, the result is star-projected and must be cast before typed use.
     */
    fun mergeFlows(first: vx.l0_2<*>, second: vx.l0_2<*>): wx.i_2<*>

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
    suspend fun awaitYearLoad(index: Int): Any?

    suspend fun updateNote(date: Calendar, note: String, isPrivate: Boolean)

    fun filterVisibleDays(order: Int, cells: List<*>): List<*>

    fun observeSettings(): vx.d_2<*>

    /**
     * Current email comes first and the new one second. Both are Strings, so a swap compiles
     * unnoticed.
     */
    suspend fun changeEmail(currentEmail: String, newEmail: String): ApiResponse<*>

    fun observeLanguage(): vx.d_2<String>

    suspend fun searchAirports(query: String): ApiResult<List<Airport>>

    suspend fun getRegionInfo(): RegionAdditionalInfo

    suspend fun saveFileTo(uri: Uri)

    suspend fun processResult(): Any?

    @Throws(InterruptedException::class)
    suspend fun awaitDayLoad(index: Int): Any?

    suspend fun getHomeAirport(): Airport

    fun clearMemoryCache()

    fun getLanguageCode(): String

    /**
     * Current password comes first and the new one second. A swapped call compiles, because both
     * are Strings.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): ApiResponse<*>

    suspend fun searchDiscoveries(query: String): List<DiscoverySimplified>
}
