package app.calendar.datamanager

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import app.util.LocaleUtils
import almanac.lunar.YunoLunarProvider
import api.helper.ApiHelper
import app.ads2.AdsRepository
import app.ads2.TriState
import app.calendar.data.CalendarDataSource
import app.calendar.prefs.AccountSettingsDataSource
import app.calendar.prefs.CalendarEventRepository
import app.calendar.prefs.InstallationDataSource
import app.calendar.prefs.LocalDataRepository
import app.calendar.prefs.LocalDataRepository2
import app.calendar.prefs.PreferencesHelper
import app.calendar.prefs.RegionDataRepository
import app.calendar.prefs.UserProfileRepository
import app.calendar.room.RoomDbHelper
import app.iap.PurchaseSyncer
import app.solarterms.SolarTermsClient
import app.solarterms2.SolarTermsSource
import calendar.data.repo.CalendarDataRepo
import com.google.gson.Gson
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.auth.YunoUser
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.calendardatamodel.model.birthday.toBirthday
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.calendardatamodel.model.solnolix.SolnoLixLocalisedData
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toCalendarNotesUploadCacheRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.toUserAccountNote
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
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
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.RequestAccountDeletionRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.SendVerificationEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyEmailPinRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.EmailPasswordLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.login.ThirdPartyLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.logout.LogoutRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.toCalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.remote.model.password.RequestResetPasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.ResetPasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.UpdatePasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.referral.ApplyReferralCodeRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.register.RegisterRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.StoreAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.UpdateUserProfileRequest
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import config.AdConfig
import gk.StringResources
import java.io.File
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import events.YunoEvent
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The one DataManager of the app: the calendar data (bundled assets brought into Room), notes and
 * birthdays (Room), the settings and small state (DataStore repositories and shared preferences),
 * the device calendars and the app's server. Room reads and writes are delegated as they are.
 */
class DataManagerImpl(
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val roomDbHelper: RoomDbHelper,
    private val preferencesHelper: PreferencesHelper,
    private val gson: Gson,
    private val calendarDataSource: CalendarDataSource,
    private val json: Json,
    private val solarTermsClient: SolarTermsClient,
    private val calendarDataRepo: CalendarDataRepo,
    private val solarTermsSource: SolarTermsSource,
    private val apiHelper: ApiHelper,
    private val accountSettingsSource: AccountSettingsDataSource,
    private val reminderSettingsRepository: LocalDataRepository2,
    private val thirdPartyCalendarRepository: CalendarEventRepository,
    private val regionDataRepository: RegionDataRepository,
    private val localDataRepository: LocalDataRepository,
    private val userProfileRepository: UserProfileRepository,
    private val installationDataSource: InstallationDataSource,
    /** The ads state; also the session of AppHost. */
    val adsSettingsRepository: AdsRepository,
    private val purchaseSyncer: PurchaseSyncer,
) : DataManager, RoomDbHelper by roomDbHelper {

    /** Small values of this class (locale, theme, hidden days, airports...). */
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The signed-in user's profile as last stored, kept here for the synchronous getters. */
    private val profileState = MutableStateFlow<UserProfile?>(null)

    /**
     * Null until notificationPermissionState() first reads the system setting. Each call of that
     * method reads it again, and setNotificationEnabled overrides it in between. getEventCountFlow
     * exposes it with null read as false.
     */
    private val notificationPermission = MutableStateFlow<Boolean?>(null)
    /**
     * Null until observeCalendarPermissionGranted() first checks READ_CALENDAR. Each call checks
     * again, and getCalendarPermissionState exposes the value with null read as false.
     */
    private val calendarPermission = MutableStateFlow<Boolean?>(null)
    /**
     * True only while syncAll runs its signed-in part; the finally there resets it even when a
     * step throws. It is read by observeCombinedState, getSyncStateFlow and getPendingResult.
     */
    private val syncState = MutableStateFlow(false)
    /**
     * Epoch millis of the last local write or sync of notes, birthdays or calendar data, and 0
     * until the first one. Each bump makes observeCombinedState emit again.
     */
    private val lastUpdate = MutableStateFlow(0L)

    /** Discoveries as last fetched, so screens that open one need not fetch the list again. */
    @Volatile
    private var cachedDiscoveries: Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>? = null
    /**
     * Discovery details by id. The HashMap is plain, so every read, write and clear takes its
     * lock; the network call in loadDiscoveryDetail runs outside that lock.
     */
    private val cachedDiscoveryDetails = HashMap<Int, Discovery>()

    /**
     * Mirrors the stored profile into profileState for as long as scope lives, so isLoggedIn,
     * getUserProfile and the token reads need not suspend. Until the repository's first emission
     * they see null, which reads as signed out.
     */
    init {
        scope.launch { userProfileRepository.getUserProfileFlow().collect { profileState.value = it } }
    }

    // region Context, session and getters

    override fun getContext(): Context = appContext

    /**
     * Falls back to the given context when it has no application context.
     */
    override fun getApplicationContext(): Context = appContext.applicationContext ?: appContext

    override fun getAppContext(): Context = getApplicationContext()

    override fun getNetworkErrorMessage(): Context = appContext

    override fun getSession(): AdsRepository = adsSettingsRepository

    override fun getGson(): Gson = gson

    override fun getPreferenceStore(): Gson = gson

    override fun getPreferences(): SharedPreferences = preferences

    /**
     * A stored tag that is missing or blank gives the device default. Otherwise the tag is parsed
     * with forLanguageTag, which reads back what setLocale wrote with toLanguageTag.
     */
    override fun getLocale(): Locale =
        preferences.getString(KEY_LOCALE, null)?.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) }
            ?: Locale.getDefault()

    /**
     * apply() writes in the background, but the in-memory preferences hold the new value at once,
     * so the getLanguage() call below already sees it and pushes the new label language into
     * languageState.
     */
    override fun setLocale(locale: Locale) {
        preferences.edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply()
        languageState.value = getLanguage()
    }

    /**
     * Initialized from getLanguage(), which reads preferences. It must stay declared after
     * preferences, because property initializers run in declaration order and an earlier place
     * would read a field that is not yet set.
     */
    private val languageState = MutableStateFlow(getLanguage())

    /** The calendar settings' summary of the calendars whose events show ("-" for none). */
    override fun observeLanguage(): Flow<String> = thirdPartyCalendarRepository.getSelectedAccountsSummaryFlow()

    /** The locale name the data's labels use: "fr", "en", or "zh_tw"-style for regional forms. */
    override fun getLanguage(): String {
        val locale = getLocale()
        // Only Chinese keeps its region. For example zh-TW gives "zh_tw", zh without a country
        // gives "zh", and fr-FR gives just "fr".
        return if (locale.language == "zh" && locale.country.isNotEmpty()) {
            "${locale.language}_${locale.country.lowercase()}"
        } else {
            locale.language
        }
    }

    /** The label language of the calendar data, as the month pipeline names it. */
    val localeTag: String get() = getLanguage()

    override fun getLanguageCode(): String = getLanguage()

    override fun getDataAppLanguage(): String = getLanguage()

    override fun getSessionLanguage(): String = getLanguage()

    override fun getUserEmail(): String = getLocale().toLanguageTag()

    /**
     * The device's default time-zone id; the three time-zone getters all return this value.
     */
    override fun getTimezone(): String = TimeZone.getDefault().id

    override fun getTimeZoneId(): String = getTimezone()

    override fun getTimeZoneSetting(): String = getTimezone()

    /**
     * LLLL is the standalone month name. replaceFirstChar upper-cases its first letter with the
     * locale's title case, for locales whose month names start in lower case, and leaves any other
     * first character as it is.
     */
    override fun getMonthLabel(): String =
        SimpleDateFormat("LLLL yyyy", getLocale()).format(Date())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(getLocale()) else it.toString() }

    /**
     * With no profile (signed out) the title is the app name; a profile whose name is missing or
     * blank shows its email instead.
     */
    override fun getDrawerTitle(): String {
        val profile = profileState.value
        return when {
            profile == null -> appContext.getString(R.string.app_name)
            !profile.name.isNullOrBlank() -> profile.name!!
            else -> profile.email
        }
    }

    /** The flight search URL (its only caller is the flight search's Search button): both airport codes, then the days as yyMMdd (one way: no return day). */
    override fun formatDateRange(start: String, end: String, startCalendar: Calendar, endCalendar: Calendar?): String {
        // Locale.US keeps the digits ASCII whatever the app locale is.
        val day = SimpleDateFormat("yyMMdd", Locale.US)
        // A null endCalendar (one way) drops the return-day segment, so the path ends with the
        // outbound day and a slash; a return trip appends the return day and one more slash.
        return "https://www.skyscanner.com/transport/flights/$start/$end/${day.format(startCalendar.time)}/${endCalendar?.let { day.format(it.time) + "/" } ?: ""}"
    }

    /**
     * False until setDarkMode is first called.
     */
    override fun isDarkMode(): Boolean = preferences.getBoolean(KEY_DARK_MODE, false)

    /** Keeps whether the screen is dark (the screens store it on resume; the theme itself is the theme picker's). */
    override fun setDarkMode(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_DARK_MODE, enabled).apply()
    }

    /**
     * Stores the value as the preferred theme; getAccountEmail reads the same stored value back.
     */
    override suspend fun saveFirebaseToken(theme: String) {
        localDataRepository.setPreferredTheme(theme)
    }

    /** The column count of layout 2's grid of [month] with weeks from [day] (1..7): the weekday header column and one column a week. */
    override fun getDayIndex(year: Int, month: Int, day: Int): Int = gridDateKeys(year, month, day).size / 7 + 1

    override fun setCalculateDateStartCardDateAsBaseDate(date: String) {
        preferences.edit().putString(KEY_CALCULATE_START, date).apply()
    }

    override fun setCalculateDateEndCardDateAsBaseDate(date: String) {
        preferences.edit().putString(KEY_CALCULATE_END, date).apply()
    }

    override fun setCurrentSelectedTabPositionHomeScreen(position: Int) {
        preferences.edit().putInt(KEY_HOME_TAB, position).apply()
    }

    /**
     * Writes the same key as setCurrentSelectedTabPositionHomeScreen, so whichever runs last
     * decides the stored tab.
     */
    override suspend fun saveSelectedIndex(index: Int) {
        preferences.edit().putInt(KEY_HOME_TAB, index).apply()
    }

    // endregion

    // region Start-up and locale

    override suspend fun isOnboardingCompleted(): Boolean = currentInstallationRecord().hasAcceptedTnC

    override suspend fun isDoneAutoStoreLocaleMigration(): Boolean =
        localDataRepository.isDoneAutoStoreLocaleMigration()

    /** Stores the supported locale picked for [locale], the form that the main screen's language check compares. */
    override suspend fun setDoneAutoStoreLocaleMigration(locale: Locale) {
        // LocaleUtils picks a supported locale from a one-entry list; when none matches, English
        // is used.
        val supported = LocaleUtils.localeFromList(LocaleListCompat.create(locale)) ?: Locale.ENGLISH
        setLocale(supported)
        localDataRepository.setCalendarLocale(supported.toLanguageTag())
        // The done flag is written last, so a throw in the steps above leaves the migration to run
        // again.
        localDataRepository.setDoneAutoStoreLocaleMigration(true)
    }

    override suspend fun getPreferredLocale(): Locale = Locale.getDefault()

    override suspend fun splashInit() {
        // Launched on IO in scope and not awaited, so the splash start-up does not wait for the
        // calendar data update.
        scope.launch(Dispatchers.IO) { syncCalendarData() }
    }

    override suspend fun initialize() {
        // Runs the update only when the calendar data has never been saved into Room;
        // syncCalendarData sets that flag after its update returns.
        if (!localDataRepository.hasSavedCalendarDataIntoLocalDb()) {
            syncCalendarData()
        }
    }

    /**
     * A record whose first-open date is 0 counts as a first launch, and so does the default record
     * used when none is stored.
     */
    override suspend fun isFirstLaunch(): Boolean = currentInstallationRecord().firstOpenDate == 0L

    override suspend fun isFirstRun(): Boolean = !isOnboardingCompleted()

    override suspend fun saveInstallationRecord(record: InstallationRecord) {
        installationDataSource.saveInstallationRecord(record)
    }

    override suspend fun getInstallationRecord(): InstallationRecord? = installationDataSource.getInstallationRecord() as? InstallationRecord

    /**
     * A missing record, or one of another type, is read as a fresh InstallationRecord, so the
     * onboarding and first-launch checks see its defaults.
     */
    private fun currentInstallationRecord(): InstallationRecord =
        installationDataSource.getInstallationRecord() as? InstallationRecord ?: InstallationRecord()

    // endregion

    // region Calendar data

    override suspend fun syncCalendarData(): Any? {
        calendarDataRepo.checkAndUpdateCalendarDataDb()
        // The flag is set only after the update call returns, so a throw there leaves initialize()
        // to try again on the next start.
        localDataRepository.setHasSavedCalendarDataIntoLocalDb(true)
        // Bumps lastUpdate so observeCombinedState emits.
        lastUpdate.value = System.currentTimeMillis()
        return null
    }

    override suspend fun loadInitialData(): Any? = syncCalendarData()

    override suspend fun refreshAll() {
        syncCalendarData()
        // Calendar data first, then the device events are read again.
        thirdPartyCalendarRepository.reloadEvents()
    }

    override suspend fun migrateData(): Any? {
        calendarDataRepo.checkAndUpdateCalendarDataVersionDb()
        return null
    }

    override suspend fun checkCalendarDataVersionExistence() {
        calendarDataRepo.checkAndUpdateCalendarDataVersionDb()
    }

    override suspend fun reloadSettings() {
        syncCalendarData()
    }

    override fun resetCachedData() {
        // Both discovery caches are emptied, so the next loads go to the server.
        cachedDiscoveries = null
        synchronized(cachedDiscoveryDetails) { cachedDiscoveryDetails.clear() }
    }

    override fun invalidateCache() = resetCachedData()

    override fun clearMemoryCache() = resetCachedData()

    override suspend fun clearCache() = resetCachedData()

    override fun getMonthFlow(year: Int, month: Int): Flow<*> = calendarDataRepo.getCalMonths(year, month)

    override fun getYearFlow(year: Int): Flow<*> = calendarDataRepo.getYearCalendarFlow(year)

    /** The seven days from the day keyed [weekId] (yyyyMMdd). */
    override fun getWeekFlow(weekId: Int): Flow<*> {
        // Example: starting on the 29th of a 30-day month gives the keys of the 29th, the 30th and
        // the 1st to 5th of the next month. The year and month passed to getCalCellsFlow are those
        // of the first day only.
        val start = dateOfKey(weekId.toString())
        val keys = ArrayList<String?>()
        // A clone, so start keeps the first day while this copy walks forward.
        val day = start.clone() as Calendar
        repeat(7) {
            keys.add(dateKeyOf(day))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return calendarDataRepo.getCalCellsFlow(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, keys)
    }

    /**
     * filterNotNull drops days Room does not hold, so this flow waits instead of emitting null;
     * observeDay passes the nulls through.
     */
    override fun getDayFlow(date: Calendar): Flow<CalCell> = calendarDataRepo.getCalCell(date).filterNotNull()

    override fun observeDay(date: Calendar): Flow<*> = calendarDataRepo.getCalCell(date)

    override fun observeCell(date: Calendar): Flow<CalCell> = calendarDataRepo.getCalCell(date).filterNotNull()

    /**
     * first() suspends until the cell flow emits, then stops collecting; the result may be null.
     */
    override suspend fun loadCellDetails(date: Calendar): Any? = calendarDataRepo.getCalCell(date).first()

    /**
     * Pairs the latest values of both flows; nothing is emitted until each one has emitted at
     * least once.
     */
    override fun combineFlows(first: Flow<*>, second: Flow<*>): Flow<*> = combine(first, second) { a, b -> Pair(a, b) }

    override fun mergeFlows(first: StateFlow<*>, second: StateFlow<*>): Flow<*> = combine(first, second) { a, b -> Pair(a, b) }

    override fun observeCombinedState(): Flow<*> = combine(syncState, lastUpdate) { syncing, time -> Pair(syncing, time) }

    override fun getSyncStateFlow(): StateFlow<*> = syncState.asStateFlow()

    override fun observeLastUpdate(): Flow<Long> = localDataRepository.getLastBirthdaySyncFlow()

    /** Whether notes are to be reminded of [index] days before (the reminder settings' days before). */
    override suspend fun awaitDayLoad(index: Int): Boolean = reminderSettingsRepository.isInterestedInXDaysNotesReminder(index)

    /** Whether holidays and festivals are to be reminded of [index] days before. */
    override suspend fun awaitMonthLoad(index: Int): Boolean = reminderSettingsRepository.isInterestedInXDaysReminder(index)

    /** Whether birthdays are to be reminded of [index] days before. */
    override suspend fun awaitYearLoad(index: Int): Boolean = reminderSettingsRepository.isInterestedInXDaysBirthdaysReminder(index)

    /** The month grid of the shown month: weekday header cells then the day cells (MonthlyCalCellContinuation). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun getCalendarMonthFlow(
        yearFlow: StateFlow<Int>,
        monthFlow: StateFlow<Int>,
    ): Flow<DataResult<InteractiveCalendarMonthData>> =
        combine(yearFlow, monthFlow) { year, month -> Pair(year, month) }.flatMapLatest { (year, month) ->
            combine(
                getAccountSettingsFlow(),
                observeCurrentRegion(),
                calendarDataRepo.getCalMonths(year, month),
                thirdPartyCalendarRepository.getEventsByMonthFlow(year, month),
            ) { settings, region, calMonth, events ->
                val eventMap = events.entries.associate { (day, list) ->
                    val key = day.replace("-", "")
                    // flatMapLatest cancels the previous month's inner combine whenever the year
                    // or month changes. The flow emits loading first and turns an upstream error
                    // into one error result, after which it ends. The event map's keys drop the
                    // dashes of the repository's day keys, giving the yyyyMMdd form that the cell
                    // builders look up.
                    key to list.map<NcCalendarEvent, YunoEvent> {
                        eventlist.CalendarListItem.Event(eventlist.EventUiModel(key, it, app.dialog.DialogText.DynamicString(it.title)))
                    }
                }
                // Settings without a first weekday use Monday.
                val firstDay = settings.calendarFirstDayOfWeek ?: Calendar.MONDAY
                // apply changes the emitted settings object itself, so any other holder of that
                // same instance also sees the default day.
                val shownSettings = settings.apply { if (calendarFirstDayOfWeek == null) calendarFirstDayOfWeek = firstDay }
                // The grid keys use the same first weekday as the shown settings, so the weekday
                // headers and the day cells line up.
                MonthlyCalCellContinuation(this).invoke(
                    account.NTuple7(year, month, shownSettings, region, calMonth, eventMap, gridDateKeys(year, month, firstDay))
                )
            }
        }.onStart { emit(DataResult.loading()) }
            .catch { emit(DataResult.error(it)) }

    /** The date keys of the whole weeks that hold the month, from the week's first day [firstDay] (1..7). */
    private fun gridDateKeys(year: Int, month: Int, firstDay: Int): ArrayList<String> {
        // clear() drops the time of day, so the walk steps whole days from midnight; month is 1-12
        // here and is made 0-based for Calendar.
        val day = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // Steps back to the start of the week. Example: the 1st is a Wednesday (4) and weeks start
        // on Monday (2): (4 - 2 + 7) % 7 = 2, so the grid starts two days before the 1st. A 1st
        // that already is the first weekday steps back 0.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7))
        val keys = ArrayList<String>()
        // Adds days until a week is complete and the walk has left the month; the empty check
        // makes sure at least one week is added. Example: a 31-day month entered two days early
        // needs 33 days, so the loop stops at 35 keys (five weeks), and getDayIndex gives 35 / 7 +
        // 1 = 6 columns.
        while (keys.size % 7 != 0 || keys.isEmpty() || (day.get(Calendar.MONTH) == month - 1 && day.get(Calendar.YEAR) == year)) {
            keys.add(app.date.DateFormatter.toDateKey(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return keys
    }

    /** The grid cells as shown: each cell with that day's device events and its notes/moon texts left blank. */
    internal fun forMonthlyCalCellBuilder(
        cells: List<CalCell?>,
        settings: AccountSettings,
        yunoEventMap: Map<String, List<YunoEvent>>,
    ): List<com.velrobex.calendar2u.data.model.CalendarCellItem> = cells.map { cell ->
        val calCell = cell ?: CalCell(true)
        // A null slot has already become a blank CalCell(true). The key must match the yyyyMMdd
        // keys of the event map; only Event items are kept, each unwrapped to the device event it
        // carries.
        val key = app.date.DateFormatter.toDateKey(calCell.year, calCell.month, calCell.day)
        val events = yunoEventMap[key].orEmpty()
            .filterIsInstance<eventlist.CalendarListItem.Event>().map { it.event.event }
        com.velrobex.calendar2u.data.model.CalendarCellItem(calCell, calendarEventList = events)
    }

    /** Layout 2's column labels for a grid of [cellCount] cells: the month over the weekday header column, then each week's number. */
    internal fun getWeekNumberLabels(year: Int, month: Int, cellCount: Int): List<String> {
        // clear() and then the 1st, in the app locale, so WEEK_OF_YEAR follows that locale's week
        // rules.
        val day = Calendar.getInstance(getLocale()).apply { clear(); set(year, month - 1, 1) }
        // Example: 42 cells (seven headers plus five weeks) give the month name and 42 / 7 - 1 = 5
        // week numbers, counted from the week of the 1st onward. Fewer than 14 cells give the name
        // alone.
        return listOf(day.getDisplayName(Calendar.MONTH, Calendar.SHORT_STANDALONE, getLocale()).orEmpty()) + (0 until (cellCount / 7 - 1).coerceAtLeast(0)).map {
            val label = day.get(Calendar.WEEK_OF_YEAR).toString()
            day.add(Calendar.WEEK_OF_YEAR, 1)
            label
        }
    }

    /** The rolling style (layout 2) arranges the cells by week: a row a weekday, its header then that day of each week. */
    internal fun buildWeekCells(month: Int, cells: List<CalCell?>, weekDates: List<String>): List<CalCell?> {
        // The seven header cells plus one cell per date are needed; with fewer cells it throws
        // before any indexing.
        if (cells.size < 7 + weekDates.size) throw IndexOutOfBoundsException("${cells.size} cells for ${weekDates.size} days")
        // Turns week rows into weekday rows: for each weekday it takes cells[week * 7 + weekday]
        // for week 0 (the header row) up to the last week. Example: 7 headers and 35 dates give
        // six entries per weekday, 42 in all.
        return (0 until 7).flatMap { weekday -> (0..weekDates.size / 7).map { week -> cells[week * 7 + weekday] } }
    }

    /** Day cells ordered by date ([order] 0) or latest first (any other value). */
    override fun sortDays(order: Int, cells: List<*>): List<*> {
        // Anything that is not a CalCell is dropped before sorting by year, month and day.
        val days = cells.filterIsInstance<CalCell>().sortedWith(compareBy({ it.year }, { it.month }, { it.day }))
        return if (order == 0) days else days.reversed()
    }

    /** Day cells without the hidden days, ordered as [sortDays]. */
    override fun filterVisibleDays(order: Int, cells: List<*>): List<*> {
        // The hidden set is read once per call, not once per cell.
        val hidden = hiddenDayIds()
        return sortDays(order, cells.filterIsInstance<CalCell>().filter {
            // Hidden days are stored as yyyyMMdd integers, so each cell's key is compared in that
            // form.
            StringResources.dateKey(it.year, it.month, it.day).toInt() !in hidden
        })
    }

    override suspend fun getHiddenDayIds(): List<Int> = hiddenDayIds().toList()

    override suspend fun isDayHidden(dayId: Int): Boolean = dayId in hiddenDayIds()

    /**
     * Entries that are not integers are skipped, and the result is in ascending order.
     */
    override suspend fun getSavedDayIds(): List<Int> =
        preferences.getStringSet(KEY_SAVED_DAYS, emptySet()).orEmpty().mapNotNull { it.toIntOrNull() }.sorted()

    /**
     * Parsed like the saved days; an absent set reads as empty.
     */
    private fun hiddenDayIds(): Set<Int> =
        preferences.getStringSet(KEY_HIDDEN_DAYS, emptySet()).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()

    /**
     * A month missing from Room gives an empty zodiac month rather than null.
     */
    override suspend fun getZodiacMonth(year: Int, month: Int): ChineseZodiacMonth =
        calendarDataRepo.getCalCellFlow(year, month).first() ?: ChineseZodiacMonth(year, month, emptyList())

    /**
     * The lunar date is computed on the Default dispatcher, off the caller's thread.
     */
    override suspend fun getLunarDate(date: Calendar, useIslamicCal: Boolean): YunoLunar =
        withContext(Dispatchers.Default) { YunoLunarProvider.getYunoLunar(appContext, date) }

    override suspend fun getSolarTerms(year: Int): List<SolarTerm> {
        val bundled = calendarDataSource.getSolarTerms(year)
        // Bundled terms win; the server is asked only when the bundle has none for the year.
        if (bundled.isNotEmpty()) return bundled
        // Without an access token the empty bundled list is returned.
        val token = solarTermsClient.getAccessToken() ?: return bundled
        return withContext(Dispatchers.IO) {
            // Items that are not SolarTerm are dropped, and any failure of the fetch returns the
            // empty bundled list.
            runCatching { solarTermsSource.fetchSolarTerms(year, token).filterIsInstance<SolarTerm>() }
                .getOrDefault(bundled)
        }
    }

    override suspend fun getLongWeekends(year: Int, region: String, includeBonusDays: Boolean): SolnoLixLocalisedData =
        calendarDataSource.getSolnoLixDataForYear(year, includeBonusDays)

    override suspend fun fetchPublicHolidays(year: Int) {
        calendarDataRepo.updateRegion(year)
    }

    /** This year's fest days, from Room (filled from the bundled data). */
    override fun observePublicHolidays(): Flow<List<FestDay>> =
        calendarDataRepo.getYearCalendarFlow(Calendar.getInstance().get(Calendar.YEAR))
            .map { days -> (days as? List<*>).orEmpty().filterIsInstance<FestDay>() }

    override fun observeEventsData(festDays: List<FestDay>): Flow<Pair<FestDay?, List<FestDay>>> {
        val visible = festDays.filter { it.isVisible }
        // The pair holds the soonest visible day that has not passed, by FestDay's own ordering
        // (null when all have passed), and every visible day, passed or not.
        return flowOf(Pair(visible.filter { !it.hasPassed() }.minOrNull(), visible))
    }

    override suspend fun getMoreInfo(): MoreInfoResult {
        // A missing asset gives a result holding null, while text that does not parse gives an
        // empty list, so callers can tell the two cases apart.
        val text = AdConfig.readData(appContext, MORE_INFO_ASSET, MORE_INFO_RAW) ?: return MoreInfoResult(null)
        return MoreInfoResult(ArrayList(runCatching { json.decodeFromString(ListSerializer(MoreInfo.serializer()), text) }.getOrDefault(emptyList())))
    }

    override suspend fun getCalendarLabelEvent(): UpdateSettingsScreenCalendarDataLabelEvent =
        UpdateSettingsScreenCalendarDataLabelEvent(
            localDataRepository.getLastCheckCalendarDataVersion(),
            preferences.getString(KEY_AVAILABLE_DATA_VERSION, null).orEmpty(),
            localDataRepository.getDownloadedCalendarDataVersion().orEmpty(),
        )

    /**
     * The server version last stored by fetchCalendarDataVersion, else the version in use.
     */
    override suspend fun getLatestCalendarDataVersion(): String =
        preferences.getString(KEY_AVAILABLE_DATA_VERSION, null) ?: getCalendarDataVersion(false)

    /** The version of the calendar data in use: the downloaded one, else the bundled one. */
    override suspend fun getCalendarDataVersion(refresh: Boolean): String =
        localDataRepository.getDownloadedCalendarDataVersion()?.takeIf { it.isNotBlank() }
            ?: appContext.getString(R.string.calendar_data_version_default)

    /** Asks the server for the newest calendar-data version and keeps it; "" when it has none. */
    override suspend fun fetchCalendarDataVersion(refresh: Boolean): String {
        val version = apiHelper.getCalendarDataVersion(getCalendarDataVersion(refresh))
        // The check time is recorded whatever the server answered.
        localDataRepository.setLastCheckCalendarDataVersion(System.currentTimeMillis())
        // Kept for getLatestCalendarDataVersion, getCalendarLabelEvent and setReminderEnabled.
        preferences.edit().putString(KEY_AVAILABLE_DATA_VERSION, version).apply()
        return version
    }

    override suspend fun getStoredVersionInfo(): Triple<Int, String, String>? {
        val code = preferences.getInt(KEY_LATEST_APP_VERSION, 0)
        // 0 is what an absent key reads as, so it means no version prompt is stored; a missing
        // message or link reads as empty.
        if (code == 0) return null
        return Triple(
            code,
            preferences.getString(KEY_LATEST_APP_MESSAGE, null).orEmpty(),
            preferences.getString(KEY_LATEST_APP_URL, null).orEmpty()
        )
    }

    // endregion

    // region Regions

    override fun observeRegions(): Flow<List<com.velrobex.calendardatamodel.model.Region>> =
        calendarDataRepo.getDataVersionFlow().map { it.filterIsInstance<com.velrobex.calendardatamodel.model.Region>() }

    /**
     * A repository with no region chosen falls back to AdConfig's default region, so this flow
     * never emits null.
     */
    override fun observeCurrentRegion(): Flow<Region> =
        regionDataRepository.observeRegionToShow().map { it ?: AdConfig.getDefaultRegion() }

    override fun getRegionFlow(): Flow<Region> = observeCurrentRegion()

    /**
     * first() of the observed flow gives the region at the time of the call.
     */
    override suspend fun getCurrentRegion(): Region = observeCurrentRegion().first()

    override suspend fun saveRegion(region: Region) {
        regionDataRepository.setRegionToShow(region)
    }

    override suspend fun getDefaultRegion(): Region = getCurrentRegion()

    override suspend fun getRegionCode(refresh: Boolean): String = getCurrentRegion().regionKey

    override suspend fun getRegionInfo(): RegionAdditionalInfo = calendarDataSource.getRegionAdditionalInfo()

    override suspend fun refreshRegions(force: Boolean): Any? {
        // A forced refresh rebuilds the calendar data in Room before the regions are read.
        if (force) calendarDataRepo.checkAndUpdateCalendarDataDb()
        return observeRegions().first()
    }

    override fun observeRegionData(
        regions: List<com.velrobex.calendardatamodel.model.Region>
    ): Flow<Pair<Region?, List<Region>>> = observeCurrentRegion().map { current ->
        val keys = regions.map { it.id.lowercase() }.toSet()
        // Keys are compared in lower case, and an empty region list keeps every known region.
        val known = AdConfig.getRegions().filter { keys.isEmpty() || it.regionKey.lowercase() in keys }
        Pair(current, known)
    }

    /**
     * Without calendar permission the events part is an empty success, not an error.
     */
    override fun observeRegionLabel(
        calendarPermissionGranted: Boolean
    ): Flow<Pair<String?, DataResult<List<NcCalendarEvent>>>> =
        combine(observeCurrentRegion(), thirdPartyCalendarRepository.events) { region, events ->
            Pair(
                region.getName(getLanguage()),
                if (calendarPermissionGranted) DataResult.success(events) else DataResult.success(emptyList())
            )
        }

    /**
     * The given region first, then every other known region with a different id.
     */
    override fun observeYearRegions(region: Region): Flow<List<Region>> =
        flowOf(listOf(region) + AdConfig.getRegions().filter { it.id != region.id })

    // endregion

    // region Account settings and reminders

    override fun getAccountSettingsFlow(): Flow<AccountSettings> = accountSettingsSource.getAccountSettings()

    override fun observeAccountSettings(): Flow<AccountSettings> = getAccountSettingsFlow()

    override fun observeSettings(): Flow<*> = getAccountSettingsFlow()

    /**
     * runBlocking blocks the calling thread until the first settings value is read on IO; the
     * suspending and flow forms do not block.
     */
    override fun getAccountSettings(): AccountSettings =
        runBlocking(Dispatchers.IO) { accountSettingsSource.getAccountSettings().first() }

    override fun getCalendarSettings(): AccountSettings = getAccountSettings()

    /**
     * Each field is written only when it is set: null fields keep their stored value, so a partial
     * AccountSettings updates just its non-null fields.
     */
    override suspend fun saveAccountSettings(settings: AccountSettings) {
        settings.calendarStyle?.let { accountSettingsSource.setCalendarStyle(it) }
        settings.calendarFirstDayOfWeek?.let { accountSettingsSource.setCalendarFirstDayOfWeek(it) }
        settings.calendarDayOfWeekRedTint?.let { accountSettingsSource.setCalendarDayOfWeekRedTint(it) }
        settings.calendarDayOfWeekBgTheme?.let { accountSettingsSource.setCalendarDayOfWeekBgTheme(it) }
        settings.showNotesView?.let { accountSettingsSource.setShowNotesView(it) }
        settings.showPersonalEventsView?.let { accountSettingsSource.setShowPersonalEventsView(it) }
        settings.showFestivalsView?.let { accountSettingsSource.setShowFestivalsView(it) }
        settings.showBirthdayView?.let { accountSettingsSource.setShowBirthdayView(it) }
        settings.showHomeExhibitionView?.let { accountSettingsSource.setShowHomeExhibitionView(it) }
        settings.enableCalendarFestivalImage?.let { accountSettingsSource.setEnableCalendarFestivalImage(it) }
        settings.enableCalendarMoonPhaseIcon?.let { accountSettingsSource.setEnableCalendarMoonPhaseIcon(it) }
        settings.enableCalendarHorseRaceIcon?.let { accountSettingsSource.setEnableCalendarHorseRaceIcon(it) }
        settings.enableCalendarSchoolHolidayHighlight?.let { accountSettingsSource.setEnableCalendarSchoolHolidayHighlight(it) }
        settings.enableCalendarChineseDateLabel?.let { accountSettingsSource.setEnableCalendarChineseDateLabel(it) }
        settings.enableCalendarHijriDateLabel?.let { accountSettingsSource.setEnableCalendarHijriDateLabel(it) }
        settings.enableCalendarJawaDateLabel?.let { accountSettingsSource.setEnableCalendarJawaDateLabel(it) }
        settings.enableKoreanDateLabel?.let { accountSettingsSource.setEnableKoreanDateLabel(it) }
        settings.enableHindiDateLabel?.let { accountSettingsSource.setEnableHindiDateLabel(it) }
        settings.enableTamilDateLabel?.let { accountSettingsSource.setEnableTamilDateLabel(it) }
        settings.enableNoteIcon?.let { accountSettingsSource.setEnableNoteIcon(it) }
        settings.enableBirthdayIcon?.let { accountSettingsSource.setEnableBirthdayIcon(it) }
        settings.enablePersonalEventIcon?.let { accountSettingsSource.setEnablePersonalEventIcon(it) }
        settings.showTongShengButtons?.let { accountSettingsSource.setShowTongShengButtons(it) }
    }

    override suspend fun resetSettings() {
        // Goes through the same null checks, so only the fields that a fresh AccountSettings holds
        // as non-null are written back.
        saveAccountSettings(AccountSettings())
    }

    override fun setIsBackupAccountSettingsRequired(required: Boolean) {
        preferences.edit().putBoolean(KEY_BACKUP_SETTINGS, required).apply()
    }

    override fun isBackupAccountSettingsRequired(): Boolean = preferences.getBoolean(KEY_BACKUP_SETTINGS, false)

    /** Sends the account settings to the server and clears the backup flag when it took them. */
    override suspend fun updateAccountSettings(accountSettings: AccountSettings): ApiResponse<*> {
        val response = apiHelper.storeAccountSettings(StoreAccountSettingsRequest(accountSettings, getLocale().toLanguageTag()))
        // After a failed store the backup flag stays set, so syncAll sends the settings again next
        // time.
        if (!response.hasError()) setIsBackupAccountSettingsRequired(false)
        return response
    }

    override suspend fun fetchAccountSettings(): GetAccountSettingsApiResponse {
        val response = apiHelper.getAccountSettings(GetAccountSettingsRequest(getLocale().toLanguageTag()))
        // A response without data leaves the stored settings unchanged.
        response.data?.let { saveAccountSettings(it) }
        return response
    }

    override fun observeReminderSettings(): Flow<ReminderSettingsPreferences> =
        reminderSettingsRepository.observeReminderSettings()

    override fun reminderSettingsFlow(): Flow<ReminderSettingsPreferences> = observeReminderSettings()

    override fun getReminderSettings(): ReminderSettingsPreferences = reminderSettingsRepository.getReminderSettings()

    /**
     * Suspends until the reminder settings' first value arrives.
     */
    override suspend fun fetchCurrentUser(): ReminderSettingsPreferences = observeReminderSettings().first()

    override suspend fun updateReminderTime(index: Int) {
        reminderSettingsRepository.setReminderTimeIndex(index)
    }

    override suspend fun setReminderEnabled(enabled: Boolean): String? {
        reminderSettingsRepository.setReminderEnabled(enabled)
        // Returns the server's newer calendar-data version when one is stored, is not blank and
        // differs from the version in use; null otherwise.
        return preferences.getString(KEY_AVAILABLE_DATA_VERSION, null)?.takeIf {
            it.isNotBlank() && it != getCalendarDataVersion(false)
        }
    }

    override suspend fun syncReminders() {
        // Writes back the enabled flag it has just read.
        val settings = fetchCurrentUser()
        reminderSettingsRepository.setReminderEnabled(settings.reminderEnabled)
    }

    /** The "days to remind" choices of note reminders, as positions in their labels (a stored "7" is "4", "1 week before"), in order. */
    override suspend fun getScheduledReminders(): List<String> {
        val values = appContext.resources.getStringArray(R.array.pref_reminder_array_days_to_remind_values)
        // Stored values missing from the values array give -1 and are dropped; the rest are sorted
        // as numbers before they become strings.
        return fetchCurrentUser().reminderDaysToRemindNotes.map { values.indexOf(it) }.filter { it >= 0 }.sorted().map { it.toString() }
    }

    override fun notificationPermissionState(): StateFlow<Boolean?> {
        // Each call reads the system setting again and updates the shared flow, so collectors of
        // any flow returned earlier also see the change.
        notificationPermission.value = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        return notificationPermission.asStateFlow()
    }

    override fun observeNotificationEnabled(): StateFlow<Boolean?> = notificationPermissionState()

    override fun observeEventCountFlow(): Flow<Boolean?> = notificationPermissionState()

    /**
     * Started eagerly in scope, so it holds a value from the start; null (never checked) and false
     * both read as false.
     */
    private val notificationEnabledState: StateFlow<Boolean> =
        notificationPermission.map { it == true }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Refreshes the underlying state first; the new value reaches the returned flow through its
     * eager collector.
     */
    override fun getEventCountFlow(): StateFlow<Boolean> {
        notificationPermissionState()
        return notificationEnabledState
    }

    override fun setNotificationEnabled(enabled: Boolean) {
        // Overrides the last system reading until notificationPermissionState is called again.
        notificationPermission.value = enabled
    }

    // endregion

    // region Device calendars

    override fun observeCalendarPermissionGranted(): StateFlow<Boolean?> {
        // Each call checks READ_CALENDAR again and updates the shared flow, as the notification
        // state does.
        calendarPermission.value = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
        return calendarPermission.asStateFlow()
    }

    /**
     * Started eagerly in scope; null (never checked) and false both read as false.
     */
    private val calendarPermissionGrantedState: StateFlow<Boolean> =
        calendarPermission.map { it == true }.stateIn(scope, SharingStarted.Eagerly, false)

    override fun getCalendarPermissionState(): StateFlow<Boolean> {
        observeCalendarPermissionGranted()
        return calendarPermissionGrantedState
    }

    override fun observeCalendars(): Flow<List<NcCalendarAccount>> = thirdPartyCalendarRepository.getAccountsFlow()

    /** Every device calendar for the accounts dialog, the selected ones checked. */
    override fun observeCalendarAccounts(): Flow<List<NcCalendarAccount>> =
        combine(observeCalendars(), thirdPartyCalendarRepository.getUnselectedAccountsFlow()) { selected, unselected ->
            (selected + unselected).sorted()
        }

    /** The accounts dialog's save: every calendar with its check and colour; the checked ones are the selection. */
    override suspend fun saveCalendarAccounts(accounts: List<NcCalendarAccount>) {
        thirdPartyCalendarRepository.setUserDefinedCalendarAccountColors(accounts)
        // Colours are kept for every account, but only the checked ones become the stored
        // selection, which replaces the previous one.
        thirdPartyCalendarRepository.saveAccounts(accounts.filter { it.isSelectedByUser })
    }

    override suspend fun updateCalendarAccounts(accounts: List<NcCalendarAccount>) {
        thirdPartyCalendarRepository.setUserDefinedCalendarAccountColors(accounts)
    }

    override suspend fun removeCalendarAccount(id: String) = localDataRepository.setCalendarLocale(id)

    override suspend fun deleteCalendarAccounts(accounts: List<NcCalendarAccount>) {
        val ids = accounts.map { it.id }
        // Keeps the selected accounts whose id is not among [accounts] and saves them as the new
        // selection; accounts are matched by id only.
        thirdPartyCalendarRepository.saveAccounts(observeCalendars().first().filter { it.id !in ids })
    }

    /**
     * Accounts without an account name are skipped, and each name appears once.
     */
    override suspend fun getAccountNames(): List<String> =
        observeCalendars().first().mapNotNull { it.accountName }.distinct()

    override fun getAllEventsFlow(): Flow<List<NcCalendarEvent>> = thirdPartyCalendarRepository.events

    override fun observeEvents(): Flow<List<NcCalendarEvent>> = thirdPartyCalendarRepository.events

    /**
     * Matches on the string form of each event's account id; events without an account never
     * match.
     */
    override fun getCalendarEvents(calendarId: String): Flow<*> =
        thirdPartyCalendarRepository.events.map { events -> events.filter { it.ncCalendarAccount?.id?.toString() == calendarId } }

    override suspend fun updateEventTitle(eventId: Int, newTitle: String, excludeThisAndFuture: Boolean): Any? =
        thirdPartyCalendarRepository.events.value.firstOrNull { it.eventId == eventId.toLong() }

    override suspend fun refreshAccounts() {
        thirdPartyCalendarRepository.reloadEvents()
    }

    override suspend fun refreshCalendars() {
        // Checks calendar permission again before reading the events again.
        observeCalendarPermissionGranted()
        thirdPartyCalendarRepository.reloadEvents()
    }

    override suspend fun pullEvents() {
        thirdPartyCalendarRepository.refreshEvents()
    }

    // endregion

    // region Notes

    override fun observeCalendarNotes(key: String): Flow<List<CalendarNotes2>> =
        roomDbHelper.getCalendarNotesFlow(key).map { notes -> notes.mapNotNull { it.toCalendarNotes2() } }

    /**
     * Notes of the current year at the time of the call, in date-key order; rows without an id or
     * text are dropped.
     */
    override fun observeNotes(): Flow<List<CalendarNotes2>> =
        roomDbHelper.getCalendarNotesForYear(Calendar.getInstance().get(Calendar.YEAR))
            .map { notes -> notes.mapNotNull { it.toCalendarNotes2() }.sortedBy { it.dateKey } }

    override fun observeNotesData(notes: List<CalendarNotes2>): Flow<Pair<CalendarNotes2?, List<CalendarNotes2>>> {
        val today = dateKeyOf(Calendar.getInstance())
        // yyyyMMdd keys compare as strings in date order, so >= today keeps today's note and later
        // ones.
        val coming = notes.filter { it.dateKey >= today }.sortedBy { it.dateKey }
        return flowOf(Pair(coming.firstOrNull(), coming))
    }

    override fun observeNotesForYear(year: Int): Flow<List<CalendarNotes2>> =
        roomDbHelper.getCalendarNotesForYear(year).map { notes -> notes.mapNotNull { it.toCalendarNotes2() }.sortedBy { it.dateKey } }

    override fun observeNotesLastUpdated(): Flow<Long> = localDataRepository.getLastNoteSyncFlow()

    override fun searchNotes(filter: String): Flow<List<CalendarNotes2>> =
        roomDbHelper.getCalendarNotesFlow(filter).map { notes -> notes.mapNotNull { it.toCalendarNotes2() } }

    /**
     * A day without a note gives an empty note with its reminder off.
     */
    override suspend fun getNote(date: Calendar): CalendarNotes2 =
        getNoteForDay(date) ?: CalendarNotes2(dateKeyOf(date), "", false, latestReminderPossible(date), true)

    override suspend fun getNoteForDay(date: Calendar): CalendarNotes2? =
        roomDbHelper.getCalendarNotesRoom(date).toCalendarNotes2()

    override suspend fun getCalendarNotesForDate(date: Calendar): CalendarNotesRoom = roomDbHelper.getCalendarNotesRoom(date)

    override suspend fun addNote(date: Calendar, note: String, isPrivate: Boolean) = updateNote(date, note, isPrivate)

    /** Writes the day's note; [isPrivate] is whether its reminder is on. A blank note deletes it. */
    override suspend fun updateNote(date: Calendar, note: String, isPrivate: Boolean) {
        // Blank text deletes the note instead of storing it, so no blank notes reach Room.
        if (note.isBlank()) {
            deleteNote(date)
            return
        }
        val room = CalendarNotesRoom().apply {
            // The row id is the day's yyyyMMdd key, which the other note reads and the sync use as
            // well.
            id = dateKeyOf(date)
            notes = note
            reminderEnabled = isPrivate
        }
        // Replaces the row with that id, then queues the same row for upload; syncNotes later
        // sends and clears the queue.
        roomDbHelper.replaceCalendarNotes(listOf(room), room.id)
        roomDbHelper.insertNotesUploadCache(listOf(room.toCalendarNotesUploadCacheRoom()))
        // Bumps lastUpdate for observeCombinedState.
        lastUpdate.value = System.currentTimeMillis()
    }

    override suspend fun deleteNote(date: Calendar) {
        roomDbHelper.deleteCalendarNotes(date)
        // An empty note tells the server to remove the day's note.
        roomDbHelper.insertNotesUploadCache(listOf(CalendarNotesUploadCacheRoom(date, "")))
        lastUpdate.value = System.currentTimeMillis()
    }

    override fun saveSelectedDate(date: Calendar) {
        // Launched in scope and not awaited; it deletes the note of [date] and queues that
        // deletion for upload.
        scope.launch { deleteNote(date) }
    }

    /**
     * Sends the note and birthday changes kept for upload to the signed-in account (an empty one
     * removes that day's entry), stores the account's notes and birthdays on the device, empties
     * the upload caches and records the time. Signed out nothing is sent and the changes wait for
     * the sync after signing in. The callers ignore the result.
     */
    override suspend fun syncNotes(): Any? {
        // Signed out, nothing is read or cleared, so the upload caches keep their entries.
        if (!isLoggedIn()) return null
        val locale = getLocale().toLanguageTag()
        val notes = roomDbHelper.getNotesUploadCache()
        val birthdays = roomDbHelper.getBirthdayCacheList()
        // The set call is skipped when both caches are empty; the download below runs in either
        // case.
        if (notes.isNotEmpty() || birthdays.isNotEmpty()) {
            // The single set call updates only the days sent; the bulk one would replace the account's lists.
            apiHelper.setUserAccountNoteAndBirthday(
                SetUserAccountNoteApiRequestData(notes.map { it.toUserAccountNote() }),
                SetBirthdayApiRequestData(birthdays.map { it.toBirthday() }),
                locale, SYNC_TIMEOUT_MS
            )
        }
        // 0 as the last sync times asks for everything the account holds.
        val account = apiHelper.getUserAccountNoteAndBirthday(SYNC_TIMEOUT_MS, 0, locale, 0).data
        if (account != null) {
            // Each downloaded note gets the reminder flag of the local row with the same id, and
            // off when there is no such row, so the server's copy does not decide it.
            val reminders = roomDbHelper.getCalendarNotesList().associate { it.id to it.reminderEnabled }
            roomDbHelper.insertCalendarNotes(ArrayList(account.userAccountNoteList.map { note ->
                note.toCalendarNotesRoom().apply { reminderEnabled = reminders[id] == true }
            }))
            // Birthdays are inserted as the server sent them.
            roomDbHelper.insertBirthdays(ArrayList(account.birthdayList))
        }
        // These two empty the notes and the birthday upload caches.
        roomDbHelper.deleteAllCalendarNotes()
        roomDbHelper.deleteAllBirthdays()
        // If any server or Room call above throws, the function leaves before the caches are
        // emptied and before these times are set, so the queued changes wait for the next sync.
        val now = System.currentTimeMillis()
        localDataRepository.setLastNoteSyncTime(now)
        localDataRepository.setLastSyncTime(now)
        lastUpdate.value = now
        return null
    }

    /**
     * True while any note or birthday change waits in the upload caches.
     */
    override suspend fun hasPendingChanges(): Boolean =
        roomDbHelper.getNotesUploadCache().isNotEmpty() || roomDbHelper.getBirthdayCacheList().isNotEmpty()

    private fun CalendarNotesRoom.toCalendarNotes2(): CalendarNotes2? {
        val key = id ?: return null
        // Rows without an id or with blank text are not shown as notes; the list readers drop them
        // through mapNotNull.
        if (notes.isNullOrBlank()) return null
        val date = dateOfKey(key)
        return CalendarNotes2(key, notes, reminderEnabled, latestReminderPossible(date), true)
    }

    /** Reminders fire at the reminder time of the day before. */
    private fun latestReminderPossible(date: Calendar): Calendar = (date.clone() as Calendar).apply {
        // Example: a note on the 15th with reminder time 8 fires at 8:00 on the 14th. When the
        // reminder settings cannot be read, 8 is used.
        add(Calendar.DAY_OF_MONTH, -1)
        set(Calendar.HOUR_OF_DAY, runCatching { getReminderSettings().reminderTime }.getOrDefault(8))
        set(Calendar.MINUTE, 0)
    }

    // endregion

    // region Birthdays

    override fun observeBirthdays(query: String): Flow<List<Birthday>> =
        if (query.isBlank()) roomDbHelper.getAllBirthdaysFlow() else roomDbHelper.getBirthdaysFlow(query)

    /** The next birthday from today (by month and day) and the list sorted that way. */
    override fun observeBirthdaysData(birthdays: List<Birthday>): Flow<Pair<Birthday?, List<Birthday>>> {
        // substring(4) of the yyyyMMdd key leaves MMdd, so the birth year plays no part.
        val today = dateKeyOf(Calendar.getInstance()).substring(4)
        // Keys that are not 8 long are left out. Sorting first on whether MMdd is before today
        // puts today and later days first (false sorts before true), then the earlier ones, each
        // group by MMdd. Example: with today at 0610, keys ending 0612, 0105 and 0610 sort as
        // 0610, 0612, 0105, and 0610 is the next birthday.
        val sorted = birthdays.filter { it.dateKey.length == 8 }
            .sortedWith(compareBy({ it.dateKey.substring(4) < today }, { it.dateKey.substring(4) }))
        return flowOf(Pair(sorted.firstOrNull(), sorted))
    }

    /** Birthdays fall on the same month and day every year: the query matches the MMdd end of their keys. */
    override suspend fun getBirthdaysOn(date: Calendar): List<Birthday> =
        roomDbHelper.getBirthdaysByKey(dateKeyOf(date).substring(4))

    @Throws(AddEditBirthdayException::class)
    override suspend fun addBirthday(date: Calendar, name: String) {
        val cleaned = name.trim()
        // A name that is empty after trimming is refused with AddEditBirthdayException.
        if (cleaned.isEmpty()) throw AddEditBirthdayException(date, name)
        val names = namesOn(date)
        // Duplicates on the same day are refused without regard to case, so Ann and ann cannot
        // both be stored.
        if (names.any { it.equals(cleaned, ignoreCase = true) }) throw AddEditBirthdayException(date, name)
        // Appends the trimmed name to the day's list and writes the whole list back.
        saveBirthdayNames(date, names + cleaned)
        lastUpdate.value = System.currentTimeMillis()
    }

    @Throws(AddEditBirthdayException::class)
    override suspend fun editBirthday(oldDate: Calendar, oldName: String, newDate: Calendar, newName: String) {
        if (newName.isBlank()) throw AddEditBirthdayException(newDate, newName)
        val sameDay = dateKeyOf(newDate) == dateKeyOf(oldDate)
        // On the same day the old name is left out of the duplicate check, so a rename that only
        // changes case passes.
        val others = if (sameDay) namesOn(newDate).filter { it != oldName } else namesOn(newDate)
        // All checks run before any write, so a refused edit changes nothing.
        if (others.any { it.equals(newName.trim(), ignoreCase = true) }) throw AddEditBirthdayException(newDate, newName)
        // The old name is removed from its day first; then addBirthday adds the new one, running
        // its own checks again.
        saveBirthdayNames(oldDate, namesOn(oldDate).filter { it != oldName })
        addBirthday(newDate, newName)
    }

    @Throws(AddEditBirthdayException::class)
    override suspend fun updateBirthday(oldDate: Calendar, oldName: String, newDate: Calendar, newName: String) =
        editBirthday(oldDate, oldName, newDate, newName)

    override suspend fun deleteBirthday(birthday: Birthday) {
        val date = dateOfKey(birthday.dateKey)
        // A birthday row may hold several names joined by the separator; all of them are removed
        // from that day and the day's other names stay.
        val removed = birthday.content.split(NAME_SEPARATOR).map { it.trim() }.toSet()
        saveBirthdayNames(date, namesOn(date).filter { it !in removed })
        lastUpdate.value = System.currentTimeMillis()
    }

    /**
     * The registration form's submit: its one caller passes the name, email and password (as id,
     * name and email); the birthday stays on the device. A refused registration throws.
     */
    override suspend fun submitBirthday(id: String, name: String, email: String, birthday: Date?): ApiResponse<*> {
        val response = apiHelper.register(RegisterRequest(id, name, email, getLocale().toLanguageTag()))
        if (response.hasError()) throw YunoCalendarThrowable(response.errorCode, "", response.message)
        return response
    }

    override suspend fun backupBirthdays(uri: Uri) {
        val birthdays = roomDbHelper.getAllBirthdays()
        withContext(Dispatchers.IO) {
            // The birthdays are written as one JSON array; a document that cannot be opened throws
            // IOException.
            appContext.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use {
                it.write(json.encodeToString(ListSerializer(Birthday.serializer()), birthdays))
            } ?: throw java.io.IOException("Cannot write to $uri")
        }
    }

    /** Writes the day's birthday names and keeps them (none: a deletion) for the next sync. */
    private suspend fun saveBirthdayNames(date: Calendar, names: List<String>) {
        // Writes the day's Room row first, then queues the same names for upload.
        roomDbHelper.saveNotesForDate(date, names)
        roomDbHelper.insertBirthdayCache(listOf(BirthdayCache(date, names)))
    }

    /**
     * Empty pieces after splitting and trimming are dropped, so a day without a row gives an empty
     * list.
     */
    private suspend fun namesOn(date: Calendar): List<String> =
        roomDbHelper.getBirthdayForDate(date)?.content.orEmpty()
            .split(NAME_SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }

    // endregion

    // region Backup files

    override suspend fun loadCachedData(): Serializable =
        ArrayList(roomDbHelper.getCalendarNotesList().mapNotNull { it.toCalendarNotes2()?.dateKey })

    /**
     * Each entry is the row's date key, an equals sign and its content.
     */
    override suspend fun loadBackupData(): Serializable =
        ArrayList(roomDbHelper.getAllBirthdays().map { it.dateKey + "=" + it.content })

    override suspend fun cacheImage(value: String): Serializable {
        val file = File(appContext.cacheDir, "image_" + value.hashCode())
        return file
    }

    override suspend fun copyImage(uri: Uri): Uri = withContext(Dispatchers.IO) {
        // The file name comes from the hash of the URI text, so copying the same URI again
        // overwrites the same file in filesDir.
        val file = File(appContext.filesDir, "image_" + uri.toString().hashCode())
        appContext.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        Uri.fromFile(file)
    }

    override suspend fun uploadFile(uri: Uri): Uri = copyImage(uri)

    override suspend fun uploadAvatar(key: String) {
        preferences.edit().putString(KEY_AVATAR, key).apply()
    }

    /** Writes the notes as JSON lines (date, text) to the document. */
    override suspend fun saveFileTo(uri: Uri) {
        val notes = roomDbHelper.getCalendarNotesList()
        withContext(Dispatchers.IO) {
            // The rows are written with Gson as one JSON array, the form downloadFile reads back.
            appContext.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use { writer ->
                writer.write(gson.toJson(notes))
            }
        }
    }

    /** Reads notes written by [saveFileTo] back into Room. */
    override suspend fun downloadFile(uri: Uri) {
        val text = withContext(Dispatchers.IO) {
            appContext.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
        } ?: return
        // Rows without an id are skipped, and nothing is inserted when none remain; text that is
        // not such an array makes Gson throw.
        val notes = Gson().fromJson(text, Array<CalendarNotesRoom>::class.java).orEmpty().filter { it.id != null }
        if (notes.isNotEmpty()) roomDbHelper.insertCalendarNotes(ArrayList(notes))
    }

    override suspend fun deleteLocalData() {
        roomDbHelper.deleteAllCalendarNotes()
        roomDbHelper.deleteAllBirthdays()
    }

    // endregion

    // region User and server

    override fun getUserProfile(): UserProfile? = profileState.value

    /**
     * Null profiles are filtered out, so this flow emits only while someone is signed in.
     */
    override fun observeUserProfile(): Flow<UserProfile> = userProfileRepository.getUserProfileFlow().filterNotNull()

    override fun getSignedInUser(): UserProfile? = profileState.value

    override fun observeSignedInUser(): Flow<UserProfile?> = profileState

    /** The label language, which the callers (month titles and cells, date texts, the FAQ's path) read under this name. */
    override fun getCurrentUserId(): String = getLanguage()

    /** The stored theme name ("light", "dark" or "default"), as the theme picker saved it. */
    override suspend fun getAccountEmail(): String = localDataRepository.getPreferredTheme()

    /**
     * Signed in means the in-memory profile holds a non-blank token.
     */
    override fun isLoggedIn(): Boolean = !profileState.value?.token.isNullOrBlank()

    override suspend fun saveUserProfile(account: UserProfile?) {
        // Order: the repository cache, the in-memory state, the stored token, then the token of
        // every later request body. A null account clears all of them and the token becomes empty.
        userProfileRepository.cacheUserProfile(account)
        profileState.value = account
        val token = account?.token.orEmpty()
        preferencesHelper.saveToken(token)
        apiHelper.getApiRequestBody().requiredRequestBody.token = token
        if (account != null) {
            // The profile's showAds flag sets the ads state.
            adsSettingsRepository.setShouldShowAds(if (account.showAds) TriState.YES else TriState.NO)
            // Signing in or registering from the onboarding gets past its terms, as its Continue does.
            if (!isOnboardingCompleted()) installationDataSource.clearInstallationRecords()
        }
    }

    /**
     * True when any purchase in the last cached result is true; no cached result reads as false.
     */
    override suspend fun isSubscribed(): Boolean =
        purchaseSyncer.getCachedResult()?.purchasesMap?.values?.any { it } == true

    /**
     * Auto sync defaults to on, but it counts only while signed in.
     */
    override suspend fun isSyncEnabled(): Boolean = isLoggedIn() && preferences.getBoolean(KEY_AUTO_SYNC, true)

    /**
     * Follows the stored profile rather than profileState, and reads the auto-sync flag only when
     * the profile emits.
     */
    override fun observeSyncEnabled(): Flow<Boolean> = userProfileRepository.getUserProfileFlow().map {
        !it?.token.isNullOrBlank() && preferences.getBoolean(KEY_AUTO_SYNC, true)
    }

    override fun setAutoSync(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_AUTO_SYNC, enabled).apply()
    }

    override fun setLastSyncTime(epochMillis: Long) {
        // Launched in scope and not awaited.
        scope.launch { localDataRepository.setLastSyncTime(epochMillis) }
    }

    override suspend fun getLastSyncTime(): Long = localDataRepository.getLastSyncTime()

    override fun observeSyncTime(): Flow<Long> = localDataRepository.getLastNoteSyncFlow()

    /** Reads the device calendars again, then brings the profile and the account settings from the server, when signed in. */
    override suspend fun syncAll() {
        // The device calendars are read again even when signed out.
        thirdPartyCalendarRepository.reloadEvents()
        if (!isLoggedIn()) return
        // syncState stays true from here to the finally, which resets it even when a step throws;
        // the exception still reaches the caller.
        syncState.value = true
        try {
            refreshUserProfile()
            // Account settings are sent only while the backup flag is set; updateAccountSettings
            // clears it on success.
            if (preferences.getBoolean(KEY_BACKUP_SETTINGS, false)) {
                updateAccountSettings(getAccountSettingsFlow().first())
            }
            // Notes run after the profile refresh, so the sign-in check in syncNotes sees the
            // refreshed profile.
            syncNotes()
            localDataRepository.setLastSyncTime(System.currentTimeMillis())
        } finally {
            syncState.value = false
        }
    }

    @Throws(java.io.IOException::class)
    override suspend fun retryAfterMillis(ms: Long) {
        // Waits, then runs the whole syncAll; cancelling the caller ends the wait.
        delay(ms)
        syncAll()
    }

    override fun getPendingResult(): Any? = syncState.value

    override fun getCachedValue(): Any? = cachedDiscoveries

    override suspend fun processResult(): Boolean = isLoggedIn()

    @Suppress("UNCHECKED_CAST")
    override suspend fun refreshUserProfile() {
        // A response of another type ends the refresh without a change.
        val response = apiHelper.getUserProfile(GetUserProfileRequest()) as? ApiResponse<UserProfile> ?: return
        if (!response.hasError() && response.data != null) {
            val token = profileState.value?.token.orEmpty()
            // A server profile with a blank token keeps the current token, so the session stays
            // signed in.
            saveUserProfile(response.data.let { if (it.token.isBlank()) it.copy(token = token) else it })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRawSettings(): ApiResponse<UserProfile> {
        // Unlike refreshUserProfile, this cast throws when the response is of another type, and
        // the response is returned to the caller.
        val response = apiHelper.getUserProfile(GetUserProfileRequest()) as ApiResponse<UserProfile>
        if (!response.hasError() && response.data != null) {
            val token = profileState.value?.token.orEmpty()
            saveUserProfile(response.data.let { if (it.token.isBlank()) it.copy(token = token) else it })
        }
        return response
    }

    override suspend fun rawSettings(): ApiResponse<UserProfile> = getRawSettings()

    override suspend fun saveUpdatedProfile(profile: UpdateUserProfile): Serializable {
        patchUserProfile(profile)
        return profile.toString()
    }

    override suspend fun patchUserProfile(profile: UpdateUserProfile): ApiResponse<*> {
        val response = apiHelper.updateUserProfile(UpdateUserProfileRequest(profile)) as ApiResponse<*>
        // The profile is read again only after the server has accepted the change.
        if (!response.hasError()) refreshUserProfile()
        return response
    }

    /** Its one caller, the pin reset of the change-password screen, passes email, pin and new password. */
    override suspend fun updateProfile(homeAirportId: String, primaryPhoneNumber: String, primaryEmail: String): ApiResponse<*> =
        apiHelper.resetPassword(ResetPasswordRequest(homeAirportId, primaryPhoneNumber, primaryEmail))

    override suspend fun loginWithEmail(email: String, password: String): ApiResult<LoginApiResponse> =
        login { apiHelper.loginWithEmail(EmailPasswordLoginRequest(email, password)) }

    override suspend fun createAccount(email: String, password: String): ApiResult<LoginApiResponse> =
        registerWithEmail(email, password)

    override suspend fun registerWithEmail(email: String?, password: String?): ApiResult<LoginApiResponse> = try {
        val response = apiHelper.register(RegisterRequest(null, email.orEmpty(), password.orEmpty(), getLocale().toLanguageTag()))
        // A successful registration is followed by a login with the same email and password, whose
        // result is returned; a refused one returns an error carrying the server's message.
        if (response.hasError()) DataResult.error(Exception(response.message)) else loginWithEmail(email.orEmpty(), password.orEmpty())
    } catch (e: Exception) {
        DataResult.error(e)
    }

    override suspend fun signInThirdParty(user: YunoUser): UserProfile {
        val result = login { apiHelper.loginWithThirdParty(ThirdPartyLoginRequest(user.email.orEmpty(), user.name, "GOOGLE_SIGN_IN")) }
        // The login's own error is rethrown; when none was recorded, an IllegalStateException is
        // thrown.
        return result.data?.data ?: throw (result.exception ?: IllegalStateException("Sign-in failed"))
    }

    /** Runs a login call and, when it gave a profile, stores it with its token. */
    private suspend fun login(call: suspend () -> Any): ApiResult<LoginApiResponse> = try {
        // A result of another type fails the cast and becomes an error result like any other
        // exception.
        val response = call() as LoginApiResponse
        val profile = response.data
        // The profile is stored only when there is no error and the response holds one.
        if (!response.hasError() && profile != null) {
            saveUserProfile(profile)
            DataResult.success(response)
        } else {
            DataResult.error(Exception(response.message))
        }
    } catch (e: Exception) {
        DataResult.error(e)
    }

    override suspend fun signOut() {
        val token = profileState.value?.token.orEmpty()
        try {
            if (token.isNotBlank()) apiHelper.logout(LogoutRequest(token))
        } finally {
            // The local profile and token are cleared even when the server call throws, and the
            // exception still reaches the caller.
            saveUserProfile(null)
        }
    }

    override suspend fun logout() = signOut()

    override suspend fun clearSession(): ApiResponse<*> {
        val token = profileState.value?.token.orEmpty()
        // Without a token no server call is made and an empty response is returned.
        val response = if (token.isNotBlank()) apiHelper.logout(LogoutRequest(token)) else ApiResponse<Any>()
        saveUserProfile(null)
        // Also clears the installation records, which signOut does not.
        installationDataSource.clearInstallationRecords()
        return response
    }

    /** Logs out: [page] 1 this device, 2 every device (the server ends the token either way). */
    override suspend fun getDiscoveryPage(page: Int): ApiResult<ApiResponse<*>> = try {
        // Any exception from clearSession becomes an error result instead of propagating.
        DataResult.success(clearSession())
    } catch (e: Exception) {
        DataResult.error(e)
    }

    override suspend fun refreshToken() {
        // Does nothing when signed out; a refresh response of another type, or one without a
        // profile, leaves the stored profile as it is.
        val token = profileState.value?.token?.takeIf { it.isNotBlank() } ?: return
        val refreshed = apiHelper.refreshToken(token) as? ApiResponse<*> ?: return
        (refreshed.data as? UserProfile)?.let { saveUserProfile(it) }
    }

    override suspend fun checkEmailExists(email: String): Any? =
        apiHelper.requestResetPassword(RequestResetPasswordRequest(email, getLocale().toLanguageTag()))

    /** Checks the PIN sent to [email] (the screens pass the PIN as the second argument). */
    override suspend fun resetPassword(email: String, locale: String): ApiResponse<*> =
        apiHelper.verifyEmailPin(VerifyEmailPinRequest(email, locale))

    override suspend fun verifyCode(code: String): ApiResponse<*> =
        apiHelper.sendVerificationEmail(SendVerificationEmailRequest(code, getLocale().toLanguageTag()))

    override suspend fun fetchUserByEmail(email: String): Any? =
        apiHelper.verifyEmailPin(VerifyEmailPinRequest(profileState.value?.email.orEmpty(), email))

    override suspend fun changePassword(currentPassword: String, newPassword: String): ApiResponse<*> =
        apiHelper.updatePassword(UpdatePasswordRequest(currentPassword, newPassword))

    /** Checks the verification PIN sent to [currentEmail] (the verification screen passes the PIN second). */
    override suspend fun changeEmail(currentEmail: String, newEmail: String): ApiResponse<*> =
        apiHelper.verifyEmailPin(VerifyEmailPinRequest(currentEmail, newEmail))

    override suspend fun feedback(content: String): ApiResponse<*> = apiHelper.sendFeedback(content)

    override suspend fun sendFeedback(code: String): ApiResponse<*> = apiHelper.applyReferralCode(ApplyReferralCodeRequest(code))

    override suspend fun fetchServerStatus(): ApiResponse<*> =
        apiHelper.requestAccountDeletion(RequestAccountDeletionRequest(getLocale().toLanguageTag()))

    override suspend fun deleteRemoteAccount(pin: String): ApiResponse<*> {
        val response = apiHelper.deleteAccount(DeleteAccountRequest(pin))
        // The local profile is cleared only after the server has accepted the deletion.
        if (!response.hasError()) saveUserProfile(null)
        return response
    }

    /**
     * A profile without a referral, or no profile at all, gives an empty Referral.
     */
    override fun getReferral(): Referral = profileState.value?.referral ?: Referral()

    // endregion

    // region Discoveries and airports

    override suspend fun loadDiscoveryPage(
        shouldRefreshData: Boolean
    ): ApiResult<Triple<List<FeaturedDiscovery>, List<Category>, List<DiscoverySimplified>>> {
        // The cached page is served unless a refresh is asked for. It is set only after a
        // successful response, so a failure keeps the older cache.
        cachedDiscoveries?.takeIf { !shouldRefreshData }?.let { return DataResult.success(it) }
        return try {
            val response = apiHelper.getAllDiscoveries(preferencesHelper.getApiKey(), apiHelper.buildSpecialToken())
            val data = response.data
            if (response.hasError() || data == null) {
                DataResult.error(Exception(response.message))
            } else {
                Triple(data.featuredDiscoveries, data.categories, data.discoveries).also { cachedDiscoveries = it }
                    .let { DataResult.success(it) }
            }
        } catch (e: Exception) {
            DataResult.error(e)
        }
    }

    override suspend fun getDiscoveries(forceRefresh: Boolean) = loadDiscoveryPage(forceRefresh)

    override suspend fun fetchDiscoveries(isForceFetching: Boolean) = loadDiscoveryPage(isForceFetching)

    override suspend fun loadDiscoveryDetail(summary: DiscoverySimplified, shouldRefreshData: Boolean): ApiResult<Discovery> {
        // The lock is held only for the read, not across the request below.
        if (!shouldRefreshData) synchronized(cachedDiscoveryDetails) { cachedDiscoveryDetails[summary.id] }?.let { return DataResult.success(it) }
        return try {
            val response = apiHelper._getSingleDiscovery(summary.id, apiHelper.buildSpecialToken())
            val discovery = response.data
            if (response.hasError() || discovery == null) {
                DataResult.error(Exception(response.message))
            } else {
                // Each detail is cached under its summary's id after a successful load.
                synchronized(cachedDiscoveryDetails) { cachedDiscoveryDetails[summary.id] = discovery }
                DataResult.success(discovery)
            }
        } catch (e: Exception) {
            DataResult.error(e)
        }
    }

    override suspend fun getDiscovery(summary: DiscoverySimplified): Discovery {
        val result = loadDiscoveryDetail(summary, false)
        // Uses the cache when it holds the detail; an error result is rethrown.
        return result.data ?: throw (result.exception ?: IllegalStateException("No discovery ${summary.id}"))
    }

    override suspend fun searchDiscoveries(query: String): List<DiscoverySimplified> {
        // Uses the cached page when there is one; a failed load searches an empty list.
        val all = loadDiscoveryPage(false).data?.third.orEmpty()
        // What the user reads: title, subtitle, place (city and regions) and category.
        return all.filter { d ->
            (listOfNotNull(d.title, d.subtitle, d.cityName) + d.regionList.orEmpty().flatMap { r -> r.labels.map { it.title } } + d.category.labels.map { it.title })
                .any { it.contains(query, ignoreCase = true) }
        }
    }

    /** Happening now: started and not yet over, the latest started first. */
    override fun getRecentDiscoveries(count: Int, discoveries: List<DiscoverySimplified>): List<DiscoverySimplified> =
        discoveries.filter { it.startDate <= System.currentTimeMillis() && it.endDate > System.currentTimeMillis() }.sortedByDescending { it.startDate }.take(count)

    /** Coming up: not started yet, the soonest first. */
    override fun getSuggestedDiscoveries(count: Int, discoveries: List<DiscoverySimplified>): List<DiscoverySimplified> =
        discoveries.filter { it.startDate > System.currentTimeMillis() }.sortedBy { it.startDate }.take(count)

    override suspend fun searchAirports(query: String): ApiResult<List<Airport>> = try {
        // Errors from the search call become an error result.
        DataResult.success(apiHelper.searchAirportsByText(query))
    } catch (e: Exception) {
        DataResult.error(e)
    }

    override suspend fun fetchNearbyAirports(location: Location): ApiResult<List<Airport>> = try {
        DataResult.success(apiHelper.searchAirport(location))
    } catch (e: Exception) {
        DataResult.error(e)
    }

    override suspend fun saveAirport(airport: Airport) {
        // Drops any saved airport with the same code and then appends, so saving one again moves
        // it to the end, where getDefaultAirport finds it.
        storeAirports(savedAirports().filter { it.code != airport.code } + airport)
    }

    override suspend fun deleteAirport(airport: Airport) {
        storeAirports(savedAirports().filter { it.code != airport.code })
    }

    override suspend fun saveHomeAirport(airport: Airport) {
        preferences.edit().putString(KEY_HOME_AIRPORT, json.encodeToString(Airport.serializer(), airport)).apply()
    }

    /**
     * A stored value that cannot be read as an Airport gives null.
     */
    override suspend fun getHomeAirport(): Airport? =
        preferences.getString(KEY_HOME_AIRPORT, null)
            ?.let { runCatching { json.decodeFromString(Airport.serializer(), it) }.getOrNull() }

    /**
     * The airport saved or saved again most recently.
     */
    override suspend fun getDefaultAirport(): Airport? = savedAirports().lastOrNull()

    override fun recordFlightSearch() {
        preferences.edit().putLong(KEY_LAST_FLIGHT_SEARCH, System.currentTimeMillis()).apply()
    }

    /**
     * Missing or unparsable JSON reads as no saved airports.
     */
    private fun savedAirports(): List<Airport> =
        preferences.getString(KEY_AIRPORTS, null)
            ?.let { runCatching { json.decodeFromString(ListSerializer(Airport.serializer()), it) }.getOrNull() }
            .orEmpty()

    private fun storeAirports(airports: List<Airport>) {
        preferences.edit().putString(KEY_AIRPORTS, json.encodeToString(ListSerializer(Airport.serializer()), airports)).apply()
    }

    // endregion

    private fun dateKeyOf(calendar: Calendar): String = StringResources.dateKey(
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
    )

    /** The day of a yyyyMMdd key at midnight; today for a key that is not one. */
    private fun dateOfKey(key: String): Calendar = Calendar.getInstance().apply {
        val year = key.take(4).toIntOrNull()
        val month = key.drop(4).take(2).toIntOrNull()
        val day = key.drop(6).take(2).toIntOrNull()
        // Only a key of exactly eight digits sets the date, with the month made 0-based; anything
        // else leaves the instance at the current moment.
        if (key.length == 8 && year != null && month != null && day != null) {
            clear()
            set(year, month - 1, day)
        }
    }

    // region Members of the month, cell, moon, login and download steps (the *Lambda / *Suspend classes)

    /** A stored note as the screens show it; null when it has no text. */
    internal fun notesOf(room: CalendarNotesRoom): CalendarNotes2? = room.toCalendarNotes2()

    /** The stored notes of a month (month 1-12). */
    internal fun getNotesInMonthFlow(year: Int, month: Int): Flow<List<CalendarNotesRoom>> =
        roomDbHelper.getCalendarNotesForMonth(year, month)

    /** The month cells' source. */
    internal val calMonthSource: CalendarDataRepo get() = calendarDataRepo

    /** The device calendars' events. */
    internal val yunoEventDataSource: CalendarEventRepository get() = thirdPartyCalendarRepository

    /** The settings of this device's account. */
    internal fun getDeviceAccountSettings(): Flow<AccountSettings> = getAccountSettingsFlow()

    /** The link of the start-up version prompt; "" when none is stored. */
    internal suspend fun getOnLaunchWebsiteUrl(): String = getStoredVersionInfo()?.third.orEmpty()

    /**
     * Brings calendar data version [id] into Room. The data files come with the app (there is no
     * download channel), so this updates Room from the newest data at hand.
     */
    internal suspend fun downloadCalendarData(id: String) {
        app.util2.Logger2.log("downloadCalendarData $id")
        // The version check first, then the full update, which marks the data as saved and bumps
        // lastUpdate.
        calendarDataRepo.checkAndUpdateCalendarDataVersionDb()
        syncCalendarData()
    }

    /** The main moon phase on the day of [calendar] with its moment, null on other days. */
    internal fun getMoonPhase(calendar: Calendar): Pair<Date, Int>? = moonPhaseOn(calendar)

    /** The notes icon text of a cell: the note icon when the day has a note. */
    internal fun notesToText(notes: CalendarNotes2?): String = if (notes?.notes.isNullOrBlank()) "" else NOTES_ICON_TEXT

    /** The grid cell of the day of [calendar] with its birthdays, notes, moon phase and device events. */
    internal suspend fun cellItemFor(calendar: Calendar, notes: Map<String, List<CalendarNotes2>>): com.velrobex.calendar2u.data.model.CalendarCellItem {
        val key = dateKeyOf(calendar)
        // Loads the whole month's device events and keeps the day whose key without dashes matches
        // this day.
        val events = thirdPartyCalendarRepository.getEventsByMonthFlow(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
            .first().entries.firstOrNull { it.key.replace("-", "") == key }?.value.orEmpty()
        // A day Room does not hold becomes a blank CalCell(true); the notes icon shows only when
        // the day's first note has text.
        return com.velrobex.calendar2u.data.model.CalendarCellItem(
            calendarDataRepo.getCalCell(calendar).first() ?: CalCell(true),
            getBirthdaysOn(calendar),
            notesToText(notes[key]?.firstOrNull()),
            getMoonPhase(calendar)?.let { formatMoonPhase(it.second) }.orEmpty(),
            events,
        )
    }

    /** The cells as shown: empty slots become blank cells; school holidays lose their highlight when it is off. */
    @Suppress("UNUSED_PARAMETER")
    internal fun populateCalCells(
        cells: List<CalCell?>,
        settings: AccountSettings,
        reminderMap: Map<*, *>,
        notesMap: Map<*, *>,
        eventsMap: Map<*, *>,
    ): List<CalCell> = cells.map { cell ->
        val calCell = cell ?: CalCell(true)
        // Only a highlight turned off (false) clears the flag, on a copy; null leaves it, and
        // other cells pass unchanged.
        if (calCell.isSchoolHoliday && settings.enableCalendarSchoolHolidayHighlight == false) calCell.copy(isSchoolHoliday = false) else calCell
    }

    /** The rolling style's week cells (see [buildWeekCells]). */
    internal fun arrangeCellsByWeek(month: Int, cells: List<CalCell?>, weekDates: List<String>): List<CalCell?> =
        buildWeekCells(month, cells, weekDates)

    /**
     * The week number of each week of the month ([month] 0-11) with weeks starting on
     * [firstDayOfWeek]; only the rolling style (style two) shows week numbers.
     */
    internal fun buildWeekNumberLabels(year: Int, month: Int, firstDayOfWeek: Int?, isStyleTwo: Boolean): ArrayList<String> {
        val labels = ArrayList<String>()
        // Other styles get an empty list.
        if (!isStyleTwo) return labels
        val day = Calendar.getInstance(getLocale()).apply {
            clear()
            // A null first weekday means Monday; it is set before the date so WEEK_OF_YEAR uses
            // it.
            this.firstDayOfWeek = firstDayOfWeek ?: Calendar.MONDAY
            set(year, month, 1)
        }
        while (day.get(Calendar.MONTH) == month) {
            labels.add(day.get(Calendar.WEEK_OF_YEAR).toString())
            // Jumps to the start of the next week. Example: the 1st is a Wednesday (4) and weeks
            // start Monday (2): (4 - 2 + 7) % 7 = 2, so 5 days to the next Monday, then 7 each
            // time. The loop ends once the month changes, giving one label per week that touches
            // the month.
            day.add(Calendar.DAY_OF_MONTH, 7 - (day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7)
        }
        return labels
    }

    /** Where the login steps keep the user's token. */
    internal val tokenStore: PreferencesHelper get() = preferencesHelper

    /** The request state of the server calls. */
    internal val appHost: AppHostSession get() = AppHostSession(apiHelper)

    /** Takes the signed-in account's calendar settings from the server. */
    internal suspend fun syncAccountSettings() {
        // Stores the server's settings on the device when the response has data.
        fetchAccountSettings()
    }

    /** Takes the signed-in user's profile from the server. */
    internal suspend fun syncUserData() = refreshUserProfile()

    // endregion

    companion object {
        /** The notes icon of a cell, as the cell's icon font names it. */
        internal const val NOTES_ICON_TEXT = "{mdi-note-text}"

        /** The moon icon key of main phase [phase] (0 new, 1 first quarter, 2 full, 3 last quarter). */
        @JvmStatic
        fun formatMoonPhase(phase: Int): String = MOON_PHASE_NAMES[phase]

        // Name of the shared-preferences file behind preferences.
        private const val PREFERENCES_NAME = "data_manager"
        // Separator between the names inside a birthday row's content.
        private const val NAME_SEPARATOR = "\u00a7"
        private const val MORE_INFO_ASSET = "more_info.json"
        private const val MORE_INFO_RAW = "more_info"
        private const val KEY_LOCALE = "app_locale"
        private const val KEY_DARK_MODE = "dark_mode"
        private const val KEY_HOME_TAB = "home_tab_position"
        private const val KEY_CALCULATE_START = "calculate_date_start"
        private const val KEY_CALCULATE_END = "calculate_date_end"
        private const val KEY_SAVED_DAYS = "saved_day_ids"
        // A string set of yyyyMMdd day keys; entries that are not integers are ignored when read.
        private const val KEY_HIDDEN_DAYS = "hidden_day_ids"
        private const val KEY_AVAILABLE_DATA_VERSION = "available_calendar_data_version"
        private const val KEY_LATEST_APP_VERSION = "latest_app_version_code"
        private const val KEY_LATEST_APP_MESSAGE = "latest_app_version_message"
        private const val KEY_LATEST_APP_URL = "latest_app_version_url"
        // Set while the account settings still have to be sent to the server; syncAll checks it.
        private const val KEY_BACKUP_SETTINGS = "backup_account_settings_required"
        // An absent value reads as on.
        private const val KEY_AUTO_SYNC = "auto_sync"
        private const val KEY_AVATAR = "avatar_key"
        private const val KEY_HOME_AIRPORT = "home_airport"
        private const val KEY_AIRPORTS = "saved_airports"
        private const val KEY_LAST_FLIGHT_SEARCH = "last_flight_search"
        // Timeout passed to the note and birthday sync calls, in milliseconds (10 seconds).
        private const val SYNC_TIMEOUT_MS = 10_000L
    }
}

/** A month of cells (month 1-12), as the month steps name it. */
internal fun CalendarDataRepo.getCalMonthFlow(year: Int, month: Int): Flow<com.velrobex.calendardatamodel.model.CalMonth?> = getCalMonths(year, month)

/** The device events of a month (month 1-12) by day, as the month steps name it. */
internal fun CalendarEventRepository.getEventsInMonthFlow(year: Int, month: Int): Flow<Map<String, List<NcCalendarEvent>>> =
    getEventsByMonthFlow(year, month)
