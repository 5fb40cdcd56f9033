/*
 * The main screen's activity binds itself as the view of Main2ViewModel once a context is
 * available, composes the app's screen graph, and turns each Main2View call into a tab switch, a
 * route on that graph, another activity, a dialog or a document picker. Two navigation controllers
 * are in play. The outer one belongs to the view model's screen navigator and serves openRoute and
 * the navigator helpers. The inner one belongs to the scaffold's tabs and is kept in navController
 * for selectTab. A step waiting for an interstitial goes through afterAd: runAfterAdLoad sets it
 * and onAdsDismissed runs it once. Intent extras are read at start and on each new intent, then
 * removed.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordActivity
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import android.content.ContentUris
import android.provider.CalendarContract
import app.calendar.prefs.accountSettingsPreferencesDataStore
import app.calendar.prefs.reminderUserPreferencesDataStore
import app.iap.api.PurchaseCallback
import appstate.SettingsHandler
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import app.calendar.datamanager.DataManager
import app.calendar.main.MainRoute
import app.dialog.DialogText
import app.feedback.FeedbackCallback
import app.iap.api.ConsumeCallback
import app.iap.api.VerifyCallback
import app.navigation.Screen
import app.reminder.ui.ReminderTimeSelectedCallback
import app.ui.base.BaseComposeViewModel
import app.util.LocaleUtils
import app.util2.Logger2
import account.compose.AuthCompletionCallback
import auth.AuthUtil
import auth.LoginCallback
import com.velrobex.yunocalendar.revamp.ui.account.AccountComposeViewModel
import com.velrobex.yunocalendar.revamp.ui.account.AccountScreenEvent
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import androidx.lifecycle.lifecycleScope
import remoteconfig.VersionChecker
import com.google.android.gms.internal.ads.xi0
import com.velrobex.auth.YunoUser
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity
import base.VendorFeedbackListener
import com.google.gson.Gson
import com.velrobex.promoapp.PromoAppActivity
import notification.dialog.NotificationDialogFragment
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.CalendarLoadCallback
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity
import billing.ConsumeListener
import callback.ResultCallback
import listeners.ChangeListener
import config.AdConfig
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import theme.ChangeThemeAction
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/** The login-state check that logs out a stale session, then runs the caller's step. */
typealias LoginStateCallback = AuthFlowListener

/** After sign-in the birthday picker closes the loading state and refreshes the drawer header. */
typealias BirthdayPickerCallback = ModelResetDismissListener

/**
 * The main screen: hosts [MainScaffold] (drawer, top bar, tabs and the home calendar) over
 * [Main2ViewModel], and carries out what the view model asks of its view.
 */
class Main2Activity : Hilt_Main2Activity<Main2ViewModel>(), Main2View {

    /**
     * The request made by requestCalendarPermission also uses 0 as its request code, and
     * onRequestPermissionsResult tests that literal.
     */
    companion object {
        /** Request code of the sign-in started from the main screen. */
        const val defaultCode = 0
    }

    /** Told when a feedback message was sent (or failed) from the main screen. */
    interface FeedbackListener : FeedbackCallback

    /** Set by the activity component when the activity is injected. */
    lateinit var mainDependency: DataManager

    /**
     * The view model is created on first access, which here is the context-available listener in
     * init. It outlives configuration changes, so each new activity instance sets itself as its
     * view again in that listener.
     */
    val viewModel2: Main2ViewModel by viewModels()

    /** The signed-in user shown in the drawer header, when in-app purchases are available. */
    @JvmField
    var drawerUser: YunoUser? = null

    /** Set once the view model has been told that calendar permission was handled. */
    @JvmField
    var calendarPermissionHandled = false

    /** The message of the last logout the app asked for; a login check runs while it is set. */
    var loginState: String? = null

    val eventBus: EventBus = EventBus.getDefault()

    /** The tab graph of the main screen (home, years, schedules, discover). */
    private var navController: NavHostController? = null

    /** Runs when the interstitial that was waited for is closed. */
    private var afterAd: (() -> Unit)? = null

    init {
        // Runs after the Hilt injector (registered first, by the base), before setContent.
        addOnContextAvailableListener {
            // The view is set before the next two calls so that what they ask of the view model
            // can reach this activity.
            viewModel2.view = this
            // The launching intent is read here once; intents that arrive later reach
            // handleIntentExtras through onNewIntent.
            handleIntentExtras(intent)
            initialize()
        }
    }

    /**
     * The base class gets the same delegated instance that the composables and Main2View calls
     * use.
     */
    override fun getViewModel(): Main2ViewModel = viewModel2

    override fun handleError(throwable: Throwable) = showError(throwable)

    /**
     * The retry action reaches the caller's listener as a positive-button click with a null
     * dialog, so that listener gets no DialogInterface to dismiss.
     */
    override fun showErrorDialog(throwable: Throwable, listener: DialogInterface.OnClickListener?) =
        showErrorWithRetry(throwable) { listener?.onClick(null, DialogInterface.BUTTON_POSITIVE) }

    /**
     * The app's screen graph: the main tabs at its root, the calendar, notes, birthdays, holidays,
     * settings, account and referral screens above them, driven through the view model's screen navigator.
     */
    @Composable
    override fun Content(viewModel: BaseComposeViewModel<*, *>) {
        // This controller is handed to the screen navigator on every composition, so openRoute and
        // navigateToNotesScreen, navigateToSettingsScreen and the interactive-screen helpers all
        // act on this graph.
        val screens = rememberNavController()
        viewModel2.screenNavigator.navController = screens
        // One preferences store serves both the settings route and the reminder-settings route.
        val reminderPreferences = reminderUserPreferencesDataStore
        // The start destination holds the tabbed main scaffold; every other route is pushed above
        // it and popped back to it.
        NavHost(screens, startDestination = Screen.France.route) {
            composable(Screen.France.route) {
                // The tab graph gets a controller of its own, remembered inside this destination.
                // When the destination leaves composition and comes back, a new controller is
                // created and written to the field again.
                val navController = rememberNavController()
                // selectTab reads this field. Until the root destination has composed, it is null
                // and tab switches are dropped.
                this@Main2Activity.navController = navController
                // showPrintBanner is read from the collected ui state, so a new state emitted on
                // uiStateFlow recomposes the scaffold with the new banner flag.
                MainScaffold(
                    mainViewModel = viewModel2,
                    navController = navController,
                    showPrintBanner = viewModel2.uiStateFlow.collectAsState().value.shouldShowGenericPrintBanner,
                    onPrintBannerClick = { openUrl(getString(R.string.print_calendar_url)) },
                    onInteractiveCalendarClick = ActionItemNavigator(screens),
                    onMoreInfoClicked = { moreInfo, _ -> openUrl(moreInfo.url) },
                    finishActivity = { finish() },
                )
            }
            // One composable serves both calendar routes, the one with a day of month and the one
            // without. Its callbacks open reminder settings, birthdays, the almanac or flight
            // search on a date string, a device event, the new-event editor, the permission
            // request and the region picker.
            val calendar: @Composable (NavBackStackEntry) -> Unit = {
                MainContentComposable(
                    false, { openRoute(Screen.ReminderSettings.route) }, { openBirthdays() },
                    { date -> startActivity(Intent(this@Main2Activity, AlmanacActivity::class.java).putExtra(AlmanacActivity.BUNDLE_DATE_STRING, date)) },
                    { openCalendarEvent(it.event) },
                    { date -> startActivity(Intent(this@Main2Activity, FlightSearchActivity::class.java).putExtra(FlightSearchActivity.DEPARTURE_DATE_KEY, date)) },
                    { date -> addCalendarEvent(date) }, { requestCalendarPermission() }, { onRegionTextClicked(it) },
                    viewModel2, screens,
                )
            }
            // The route without a day of month opens the calendar on the year and data segments
            // alone.
            composable(Screen.CalendarInfo.route + "/{year}/{data}") { calendar(it) }
            // The extra dayOfMonth segment selects a day; both routes render the same lambda.
            composable(Screen.CalendarInfo.route + "/{year}/{data}/{dayOfMonth}") { calendar(it) }
            // The year segment is required, so the notes screen can only be reached with a year in
            // the path.
            composable(Screen.Notes.route + "/{year}") { NotesScreenContent(viewModel2, screens) }
            // These screen helpers return a composable taking the back-stack entry, which is why
            // each is invoked again with it.
            composable(Screen.Birthdays.route) { BirthdayScreenContent(viewModel2, screens)(it) }
            composable(Screen.Festivals.route) { HolidayContentLambda(viewModel2, screens)(it) }
            // The message argument is optional and nullable: a plain settings route matches this
            // pattern and yields null.
            composable(Screen.Settings.route + "?message={message}",
                listOf(navArgument("message") { type = NavType.StringType; nullable = true })) { entry ->
                SettingsScreenContent(viewModel2, reminderPreferences, object : SettingsHandler {
                    // This is read from the entry's arguments when the handler is created, so it
                    // is null whenever the route was opened without ?message=.
                    override val settingsState = entry.arguments?.getString("message")
                }, screens)
            }
            // The calendar settings and the home settings (the next route) both read the
            // account-settings preferences store.
            composable(Screen.CalendarSettings.route) { CalendarSettingsSectionContent(accountSettingsPreferencesDataStore, viewModel2, screens)(it) }
            composable(Screen.HomeSettings.route) { NavBarContent(accountSettingsPreferencesDataStore, viewModel2, screens)(it) }
            composable(Screen.ReminderSettings.route) { ReminderSettingsSectionContent(reminderPreferences, viewModel2, screens)(it) }
            // Account and referral (the next route) get only the view model and the outer
            // controller.
            composable(Screen.Account.route) { AccountComposable(viewModel2, screens)(it) }
            composable(Screen.Referral.route) { ReferralComposable(viewModel2, screens)(it) }
        }
    }

    override fun clearSession() {
        // Clearing the field alone would leave the drawer showing the old user, so the view
        // model's copy is cleared as well.
        drawerUser = null
        viewModel2.updateDrawerUser(null)
    }

    override fun initialize() {
        // This runs from the context listener, so the date label is computed before Content is
        // first composed.
        viewModel2.updateDateLabel()
    }

    override fun getAppId(): String? = null

    /**
     * This is null when AdConfig has no helper; runAfterAdLoad then passes an empty id to the ads
     * manager.
     */
    override fun getAdUnitId(): String? = AdConfig.helper?.getInterstitialAdUnitId(this)

    /** A user signed in (or the silent sign-in found one): the drawer shows them. */
    fun onUserChanged(currentUser: YunoUser) {
        // The field keeps the user even when purchases are unavailable.
        drawerUser = currentUser
        // The drawer only receives the user when isIapAvailable is true; otherwise it is handed
        // null.
        viewModel2.updateDrawerUser(if (isIapAvailable(this)) currentUser else null)
    }

    /** The interstitial was closed: the step that waited for it runs now. */
    override fun onAdsDismissed() {
        // Any interstitial dismissal runs the pending step, and a step set by a second
        // runAfterAdLoad replaces an earlier one that had not run.
        afterAd?.invoke()
        // Clearing after the call means a later dismissal with nothing pending does nothing and
        // the step never runs twice.
        afterAd = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The base call runs first; extras of the new intent are then handled the same way as the
        // launching one.
        handleIntentExtras(intent)
    }

    /**
     * A reminder or a solar term opens a day (VIEW_CALENDAR_CELL, yyyyMMdd); a push message
     * forwarded by splash or onboarding is shown in the notification dialog (image, website).
     */
    private fun handleIntentExtras(intent: Intent?) {
        // An intent without extras, or a null intent, leaves the screen untouched.
        val extras = intent?.extras ?: return
        // Posted: from onCreate this runs before Content is composed and the screen graph is set.
        extras.getString("VIEW_CALENDAR_CELL")?.takeIf { it.length == 8 }?.let { date -> window.decorView.post {
            // The yyyyMMdd value is split at positions 4 and 6 into year, month and day. For
            // example, the first four characters become the year and the next two the one-based
            // month passed to showDatePicker.
            showDatePicker(date.substring(0, 4).toInt(), date.substring(4, 6).toInt(), date.substring(6, 8).toInt())
        } }
        // Missing title, body or website keys become empty strings, so only a present value
        // counts.
        val title = extras.getString("title").orEmpty()
        val body = extras.getString("body").orEmpty()
        val websiteUrl = extras.getString("websiteUrl").orEmpty()
        // The dialog appears only when a title or a body was sent; an image or website alone shows
        // nothing.
        if (title.isNotEmpty() || body.isNotEmpty()) {
            // imageUrl is passed as read and may be null; websiteUrl is never null here.
            NotificationDialogFragment.newInstance(title, body, extras.getString("imageUrl"), websiteUrl, DismissListener())
                .show(supportFragmentManager, "notification")
        }
        // Every handled key is stripped so a later read of this same intent does not reopen the
        // day or the dialog. isFromSplashScreen is left on the intent.
        extras.keySet().filter { it != "isFromSplashScreen" }.forEach(intent::removeExtra)
    }

    @Subscribe
    fun onShowLoginState(event: ShowLoginStateEvent) {
        // Storing the message keeps the last requested logout's text, while the snackbar shows it
        // at once.
        loginState = event.message
        showSnackbar(event.message)
    }

    /**
     * This is false both when there is no purchase helper and when the helper reports itself
     * unavailable.
     */
    fun isIapAvailable(context: Context): Boolean = AuthUtil.iapHelper?.isAvailable(context) == true

    /** Lets the user pick the region whose holidays the calendar shows. */
    fun onRegionTextClicked(region: Region) {
        // The dialog lists every configured region by its name in the session language.
        val regions = AdConfig.getRegions()
        val language = viewModel2.dataManager.getSessionLanguage()
        // The checked item is the index of region in that list. A region not in it gives -1, so
        // nothing is checked.
        AlertDialog.Builder(this)
            .setTitle(R.string.select_region)
            .setSingleChoiceItems(regions.map { it.getName(language) }.toTypedArray(), regions.indexOf(region)) { dialog, which ->
                dialog.dismiss()
                // Picking the region already shown only closes the dialog. A different id starts
                // the region change in the view model's scope, comparing by id rather than by
                // object.
                if (regions[which].id != region.id) launchInViewModel { RegionChangedCoroutine(viewModel2, regions[which]).invoke() }
            }
            .show()
    }

    /** The view that messages are anchored to. */
    fun getMessageAnchor(): View = window.decorView

    fun dismissCurrentDialog() = hideDialog()

    /**
     * A null message is shown as an empty body.
     */
    fun showMessageDialog(title: String, message: String?) = showTextDialog(title, message.orEmpty())

    /**
     * Only ResourceString texts are passed for the confirm and cancel buttons; a DynamicString
     * there becomes null. The last argument is false, unlike the rating and logout dialogs.
     */
    fun showConfirmationDialog(
        title: DialogText,
        message: DialogText,
        confirm: DialogText,
        cancel: DialogText,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) = setDialogState(
        title, message, confirm as? DialogText.ResourceString, cancel as? DialogText.ResourceString,
        onConfirm, onCancel, false,
    )

    private fun selectTab(route: MainRoute) {
        // Before the root destination has composed, navController is null and the switch is
        // silently dropped.
        navController?.let { navigateIfNeeded(it, route.route) }
    }

    /** Screens of the app's other graph (calendar, notes, settings...) go through its navigator. */
    private fun openRoute(route: String) {
        // Until Content has composed, the navigator has no controller; the route is then only
        // logged.
        viewModel2.screenNavigator.navController?.navigate(route)
            ?: Logger2.log("Fail to navigate to $route because navController is NULL")
    }

    /**
     * Every external activity launched through here degrades to a snackbar when no app can handle
     * the intent.
     */
    private fun startIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // still propagates.
            showErrorMessage(R.string.error_occurred)
        }
    }

    /** Shows a device calendar event in the calendar app. */
    private fun openCalendarEvent(event: NcCalendarEvent) = startIntent(
        Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId))
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endDate))

    /** Opens the calendar app's new all-day event on the yyyyMMdd [dateKey]. */
    private fun addCalendarEvent(dateKey: String) = AddCalendarEventCallback(this, dateKey).onGranted()

    /**
     * The chooser has a null title, so the system's default title is shown.
     */
    private fun shareText(text: String) =
        startIntent(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))

    /** The app's sign-in screen: Google, or e-mail with registration (a first sign-in then asks for a referral code). */
    private fun signIn() = startIntent(Intent(this, LoginActivity::class.java))

    /** Asks for one line of text; [callback] gets [value] and what was typed. */
    fun showInputDialog(value: String, hint: Int, callback: (String, String) -> Unit) {
        // The hint is a string resource id; the field starts empty.
        val input = EditText(this).apply { setHint(hint) }
        AlertDialog.Builder(this)
            .setMessage(value)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(value, input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Work launched here runs in the view model's scope, so it outlives the activity's recreation
     * and stops only when the view model is cleared.
     */
    private fun launchInViewModel(block: suspend () -> Unit) {
        viewModel2.viewModelScope.launch { block() }
    }

    // Backup files of the settings screen: notes and birthdays, written to and read from documents.
    private val backupNotes = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        uri?.let { launchInViewModel { viewModel2.createCalendarBackup(it) } }
    }
    /**
     * A cancelled picker returns a null uri and nothing happens. Otherwise loading is shown before
     * the restore, and refreshCalendarNotes hides it.
     */
    private val restoreNotes = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { showLoading(); launchInViewModel { RestoreCalendarNotesCoroutine(viewModel2, it) } }
    }
    /**
     * The file name comes from openPrivacyPolicy, which launches this contract with
     * birthdays.json.
     */
    private val backupBirthdays = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        uri?.let { launchInViewModel { BackupBirthdaysSuspendLambda(viewModel2, it).invoke(viewModel2.viewModelScope) } }
    }
    /**
     * As with notes, loading is shown first and refreshBirthdays hides it again.
     */
    private val restoreBirthdays = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { showLoading(); launchInViewModel { RestoreBirthdaysFromBackupFileCoroutine(viewModel2, it) } }
    }

    // Main2View: tabs of the main screen.
    override fun showMainContent() = VendorFeedbackListener(1, this).onClick(null, 0)
    /**
     * Years, schedules and discover only switch the inner tab graph; nothing is pushed on the
     * outer graph.
     */
    override fun openYears() = selectTab(MainRoute.YearsRoute)
    /** Home's quick access "Calendar events": the device calendar's agenda. */
    override fun showYearView() = startIntent(Intent(this, CalendarEventsActivity::class.java))
    /** The answers of Restore purchase (ViewModelResultCallback): the purchase is restored, or there is none to restore. */
    override fun openCalendar() = showTextDialog(getString(R.string.restore_purchase), getString(R.string.restore_purchase_done))
    /**
     * openSchedules switches tabs, while openSchedulesPage on the next line opens the notes route
     * on the outer graph.
     */
    override fun openSchedules() = selectTab(MainRoute.SchedulesRoute)
    override fun openSchedulesPage() = viewModel2.screenNavigator.navigateToNotesScreen(null)
    /**
     * This pairs with openCalendar: both use the restore-purchase title, and this one shows the
     * nothing-to-restore text.
     */
    override fun openRecent() = showTextDialog(getString(R.string.restore_purchase), getString(R.string.restore_purchase_nothing))
    /**
     * The discover tab is reached through the inner controller like the other tabs.
     */
    override fun openDiscover() = selectTab(MainRoute.DiscoverRoute)
    /** The way back from the account page once it has signed out or deleted the account. */
    override fun openSearch() = navigateUp()
    /** The discover tab's search icon. */
    fun openDiscoverySearch() = startActivity(Intent(this, DiscoverySearchActivity::class.java))
    /**
     * Positions map in tab order home, years, schedules, discover. For example, 2 selects
     * SchedulesRoute, and 4 or -1 is ignored through getOrNull.
     */
    override fun selectPage(position: Int) {
        listOf(MainRoute.HomeRoute, MainRoute.YearsRoute, MainRoute.SchedulesRoute, MainRoute.DiscoverRoute).getOrNull(position)?.let(::selectTab)
    }

    // Main2View: the calendar, notes, birthdays and settings screens of the other graph.
    override fun showDatePicker(year: Int, month: Int, day: Int) =
        viewModel2.screenNavigator.navigateToInteractiveScreen(year, month, day)
    /**
     * The current year and month are used. Calendar.MONTH is zero-based, so in March it reads 2
     * and 3 is passed on.
     */
    override fun scrollToDay(day: Int) = Calendar.getInstance().let { showDatePicker(it[Calendar.YEAR], it[Calendar.MONTH] + 1, day) }
    /**
     * -1 as the day passes the month with no day chosen.
     */
    override fun scrollToMonth(month: Int) = showDatePicker(Calendar.getInstance()[Calendar.YEAR], month, -1)
    /**
     * openEventsForDay behaves exactly like scrollToDay, using the current month.
     */
    override fun openEventsForDay(day: Int) = scrollToDay(day)
    /**
     * A festival day passes its own year, month and day to the interactive screen.
     */
    override fun openFestDay(festDay: FestDayItem) = showDatePicker(festDay.year, festDay.month, festDay.day)
    override fun showFestDayDetail(festDayItem: FestDayItem) = openFestDay(festDayItem)
    /**
     * The date of the device event's start time picks the day the interactive screen opens on.
     */
    override fun openEvent(event: NcCalendarEvent) =
        viewModel2.screenNavigator.navigateToInteractiveScreenForDate(Calendar.getInstance().apply { timeInMillis = event.startDate })
    /**
     * The given notes object is not passed on; the notes screen opens with null.
     */
    override fun openCalendarNotes2(calendarNotes: CalendarNotes2) = viewModel2.screenNavigator.navigateToNotesScreen(null)
    override fun openCalendarNotes(calendarNotes: CalendarNotes2) = openCalendarNotes2(calendarNotes)
    override fun refreshCalendarNotes() {
        // Loading shown by the restore launcher is hidden before the notes screen is opened again.
        hideLoading()
        viewModel2.screenNavigator.navigateToNotesScreen(null)
    }
    /**
     * Both birthday entry points push the same route, so each call adds one more entry to the back
     * stack.
     */
    override fun openBirthdays() = openRoute(Screen.Birthdays.route)
    override fun openBirthdaysPage() = openRoute(Screen.Birthdays.route)
    override fun refreshBirthdays() {
        // This pairs with the restore launcher: its loading state is hidden here.
        hideLoading()
        openRoute(Screen.Birthdays.route)
    }
    /**
     * The backup-done snackbar is also what showHelp on the next line shows.
     */
    override fun onBirthdaysBackedUp() = showErrorMessage(R.string.backup_done)
    override fun showHelp() = showErrorMessage(R.string.backup_done)
    override fun showEmptyState() = openRoute(Screen.Referral.route)
    /**
     * A signed-in user gets the account route; anyone else is sent to the login activity.
     */
    override fun showSyncStatus() = if (viewModel2.dataManager.isLoggedIn()) openRoute(Screen.Account.route) else signIn()
    override fun openSettings() = viewModel2.screenNavigator.navigateToSettingsScreen(null)
    /**
     * DiscoveryListActivity is started with a null category.
     */
    override fun openSyncSettings() = DiscoveryListActivity.start(this, null)
    override fun openQuickAccessMenu() = openRoute(Screen.Festivals.route)
    override fun showWelcome() = openRoute(Screen.CalendarSettings.route)
    override fun hideBanner() = openRoute(Screen.ReminderSettings.route)
    override fun showCredits() = openRoute(Screen.HomeSettings.route)
    /**
     * The user picks where notes are written; calendar_notes.json is only the suggested name.
     */
    override fun openDrawer() = backupNotes.launch("calendar_notes.json")
    /**
     * Both JSON and plain-text files are offered, so a backup renamed or typed as text can still
     * be picked.
     */
    override fun showPermissionRationale() = restoreNotes.launch(arrayOf("application/json", "text/plain"))
    /**
     * The suggested birthday backup name; the JSON MIME type was fixed when the launcher was
     * registered.
     */
    override fun openPrivacyPolicy() = backupBirthdays.launch("birthdays.json")
    /**
     * Birthday restores accept the same two MIME types as the notes restore.
     */
    override fun reloadDiscoveries() = restoreBirthdays.launch(arrayOf("application/json", "text/plain"))
    /** The reminder-settings call of the notes screen and of the settings' reminder row. */
    override fun dismissDialog() = openRoute(Screen.ReminderSettings.route)
    override fun closeDialog() = hideDialog()
    override fun hideDatePicker() = hideDialog()
    /**
     * Going up goes through the back dispatcher, so it pops the outer graph or, at its root, lets
     * the scaffold's handling decide.
     */
    override fun navigateUp() = onBackPressedDispatcher.onBackPressed()
    override fun closeScreen() = finish()

    // Main2View: screens of their own.
    override fun openCategory(category: Category) = DiscoveryListActivity.start(this, category)
    /**
     * The discovery is serialized with Gson and passed under FEATURED_DISCOVERY_KEY, so
     * DiscoveryListActivity must read that key back as the same type.
     */
    override fun openFeaturedDiscovery(discovery: FeaturedDiscovery) =
        startActivity(Intent(this, DiscoveryListActivity::class.java).putExtra("FEATURED_DISCOVERY_KEY", Gson().toJson(discovery)))
    /**
     * Opening a discovery item and sharing it both start MeldeLorActivity.
     */
    override fun openDiscoveryItem(discovery: DiscoverySimplified) = shareDiscovery(discovery)
    override fun openGalleryItem(item: GalleryItem) = PhotoViewPagerActivity.startWithItem(this, item)
    override fun showRegionInfo(regionAdditionalInfo: RegionAdditionalInfo) =
        RegionAdditionalInfoRegionPickerActivity.start(this, regionAdditionalInfo)
    /**
     * The current region is fetched inside the view model's scope, and the dialog is then built
     * from that coroutine.
     */
    override fun openRegionPicker() = launchInViewModel { onRegionTextClicked(viewModel2.dataManager.getCurrentRegion()) }
    override fun changeRegion(region: Region) = onRegionTextClicked(region)

    // Main2View: links, sharing and the store (the settings screen's about entries).
    override fun shareFestDay(festDay: FestDayItem) = shareText("${festDay.title?.resolve(this).orEmpty()} ${festDay.date}".trim())
    override fun shareDiscovery(discovery: DiscoverySimplified) = MeldeLorActivity.start(this, discovery, null)
    override fun shareReferral(text: String) = shareText(text)
    /**
     * The shared text is the app's share message followed by its store page address, built from
     * packageName.
     */
    override fun openNotifications() = shareText(getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + packageName)
    /**
     * The review, scroll-to-top, upgrade, subscription and premium calls all run the same store
     * action.
     */
    override fun requestReview() = OpenPlayStoreAction(this).invoke()
    override fun scrollToTop() = OpenPlayStoreAction(this).invoke()
    /**
     * The positive button runs the store action. There is no cancel callback, and the last
     * argument is true.
     */
    override fun showRatingDialog() = setDialogState(
        DialogText.ResourceString(R.string.rate_us), DialogText.ResourceString(R.string.rate_us_message),
        DialogText.ResourceString(R.string.rate_us), DialogText.ResourceString(R.string.later),
        OpenPlayStoreAction(this), null, true,
    )
    override fun showPremium() {
        // Loading is shown before the version check starts.
        showLoading()
        // The check runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch { VersionChecker.checkLatestVersion(this@Main2Activity, VersionFetchCallback(this@Main2Activity)) }
    }
    override fun navigateBack() = startActivity(Intent(this, PromoAppActivity::class.java))
    override fun clearCache() = openUrl(getString(R.string.privacy_policy_url))
    override fun showOnboarding() = openUrl(getString(R.string.terms_of_use_url))
    /**
     * A mailto intent to the feedback address; the subject is the string resource passed in as
     * title.
     */
    override fun showTab(title: Int) = startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email))).putExtra(Intent.EXTRA_SUBJECT, getString(title)))
    /**
     * restartApp sends this feedback mail with the feedback subject.
     */
    override fun restartApp() = showTab(R.string.feedback)
    override fun openAbout() = openUrl(getString(R.string.website_url))
    override fun showUpgrade() = OpenPlayStoreAction(this).invoke()
    override fun openSubscription() = OpenPlayStoreAction(this).invoke()

    // Main2View: sign-in, purchases and account.
    /** At start: signs the last user in again without asking, when the sign-in allows it. */
    override fun showSignIn() {
        // Without a purchase helper no silent sign-in is tried, and the drawer stays as it is.
        if (AuthUtil.iapHelper == null) return
        lifecycleScope.launch {
            AuthUtil.silentLogin(this@Main2Activity, object : LoginCallback {
                // A found user goes through onUserChanged, so the drawer sees it only when
                // purchases are available.
                override fun onLoggedIn(user: YunoUser) = onUserChanged(user)
                // A failed silent sign-in is only logged, and the user is left signed out.
                override fun onError(errorCode: String) = Logger2.log("Silent sign-in: $errorCode")
            }, false)
        }
    }
    override fun showLogin() = signIn()
    override fun showTutorial() = showTextDialog(getString(R.string.app_name), getString(R.string.tutorial_message))
    override fun showNoInternet() {
        // A null active network, or one not connected, shows the error; a connected device sees
        // nothing.
        val network = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (network == null || !network.isConnected) showErrorMessage(R.string.network_error)
    }
    /**
     * showCalendarOption is the same consume flow as showConsumeRemoveAdsDialog.
     */
    override fun showCalendarOption(listener: ConsumeListener) = showConsumeRemoveAdsDialog(listener)
    override fun showConsumeRemoveAdsDialog(listener: ConsumeListener) =
        xi0.a().consumePurchase(this, viewModel2.removeAdsSku, object : ConsumeCallback {
            override fun onSuccess(purchaseToken: String) = listener.onConsumeSuccess()
            override fun onError(t: Throwable) = listener.onConsumeFailed(t)
        })
    override fun showRemoveAdsDialog(listener: PurchaseCallback) =
        xi0.a().launchPurchase(this, viewModel2.removeAdsSku, listener)
    override fun showDetail(callback: ResultCallback) =
        xi0.a().checkPurchase(this, viewModel2.removeAdsSku, object : VerifyCallback {
            // A verified purchase also carries its JSON, so it goes to onResultWithData; a plain
            // check goes to onResult.
            override fun onPurchaseVerified(orderId: String, purchaseJson: String, isPurchased: Boolean) =
                callback.onResultWithData(orderId, purchaseJson, isPurchased)
            override fun onPurchaseChecked(orderId: String, isPurchased: Boolean) = callback.onResult(orderId, isPurchased)
            override fun onError(t: Throwable) = callback.onError(t)
        })
    /** Asks for the user's birthday (weeks starting on [subscriptionType]) and stores it. */
    override fun updateSetting(subscriptionType: Int, listener: DialogInterface.OnDismissListener) =
        app.birthday.BirthdayDialogs.showBirthdayPicker(this, supportFragmentManager, subscriptionType,
            viewModel2.dataManager.isDarkMode(), ChainedDismissListener(listener, this))

    // Main2View: loading, keyboard and dialogs.
    override fun dismissLoading() = hideLoading()
    /**
     * Several view calls collapse onto the base loading and keyboard helpers, so they cannot be
     * told apart here.
     */
    override fun hideProgress() = hideLoading()
    override fun showLoadingIndicator() = showLoading()
    override fun showDownloadProgress() = showLoading()
    override fun hideKeyboard2() = hideKeyboard()
    override fun clearFocus() = hideKeyboard()
    override fun clearSearch() = hideKeyboard()
    /** The account's password reset: the e-mail and the PIN typed for it open the new-password screen. */
    override fun showMessage(title: String, detail: String) = ChangePasswordActivity.start(this, title, detail)
    override fun showErrorMessage(message: String) = showSnackbar(message)
    override fun runAfterAdLoad(callback: (() -> Unit)?) {
        // The step is stored before the ad is requested, so a dismissal that arrives at once still
        // finds it.
        afterAd = callback
        // A missing ad unit id is sent as an empty string.
        getAdsManager().showInterstitial(this, getAdUnitId().orEmpty(), true)
    }
    /**
     * Logout confirmation with OK and cancel; both actions are the caller's, and the last argument
     * is true.
     */
    override fun showConfirmation(confirmation: () -> Unit, cancellation: () -> Unit) = setDialogState(
        DialogText.ResourceString(R.string.logout), DialogText.ResourceString(R.string.logout_confirmation),
        DialogText.ResourceString(android.R.string.ok), DialogText.ResourceString(android.R.string.cancel),
        confirmation, cancellation, true,
    )
    /**
     * Only an OK button is shown, and it runs the action's onDismiss.
     */
    override fun showMessageWithAction(noMoreForm: String, dismissLambda: MessageAction) = setDialogState(
        DialogText.ResourceString(R.string.app_name), DialogText.DynamicString(noMoreForm),
        DialogText.ResourceString(android.R.string.ok), null, { dismissLambda.onDismiss() }, null, false,
    )
    override fun showReminderTimePicker() = launchInViewModel {
        // The account names are read inside the view model's scope before the list is shown.
        val dataManager = viewModel2.dataManager
        // The chosen position is passed as it is to updateReminderTime, in the order
        // getAccountNames returned.
        showList(dataManager.getAccountNames()) { index -> launchInViewModel { dataManager.updateReminderTime(index) } }
    }
    override fun showCalendarAccounts() =
        app.calendaraccount.save.CalendarAccountDialog.show(supportFragmentManager) { }
    override fun requestCalendarPermission() = androidx.core.app.ActivityCompat.requestPermissions(
        this, arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR), 0)

    /** The calendar permission asked for above (request 0), once granted, reaches the view model. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every requested permission must be granted. An empty result, as when the request is
        // interrupted, is ignored.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            // Only a full grant reaches the view model; a denial is not reported to it.
            viewModel2.onCalendarPermissionGranted()
        }
    }
    override fun showList(timeList: List<*>, callback: ReminderTimeSelectedCallback) =
        showActionList(null, timeList.map { DialogText.DynamicString(it.toString()) }) { callback.onTimeSelected(it) }
    /**
     * The month-name, first-day-of-week and picker calls all open calendar settings and ignore
     * their arguments.
     */
    override fun showMonthName(month: Int, locale: Locale) = openRoute(Screen.CalendarSettings.route)
    /**
     * openMonth is the same as showDatePicker with the given day.
     */
    override fun openMonth(year: Int, month: Int, day: Int) = showDatePicker(year, month, day)
    override fun setFirstDayOfWeek(firstDayOfWeek: Int) = openRoute(Screen.CalendarSettings.route)
    override fun showFirstDayOfWeekPicker(firstDayOfWeek: Int) = openRoute(Screen.CalendarSettings.route)
    override fun openProfile() = openRoute(Screen.Account.route)
    override fun openPremium() = OpenPlayStoreAction(this).invoke()
    /**
     * Both input prompts (this and showPrompt) show the given text as the dialog message, with the
     * PIN hint on the field.
     */
    override fun showDialogWithInput(ok: String, callback: (String, String) -> Unit) = showInputDialog(ok, R.string.enter_pin, callback)
    override fun showPrompt(yes: String, callback: (String, String) -> Unit) = showInputDialog(yes, R.string.enter_pin, callback)
    /** Opens on [firstMonth], the day the callers have selected (the notes' and birthdays' pickers). */
    override fun showDateRangePicker(
        locale: Locale,
        date: Int,
        firstMonth: LocalDate,
        lastMonth: LocalDate,
        initialDate: LocalDate,
        onSelected: (LocalDate) -> Unit,
    ) = DatePickerDialog(this, { _, y, m, d -> onSelected(LocalDate.of(y, m + 1, d)) }, firstMonth.year, firstMonth.monthValue - 1, firstMonth.dayOfMonth).show()

    // Main2View: choices the settings screen hands over.
    override fun openSettingsPage(callback: (String) -> Unit) = pickLanguage(callback)

    /** Lists the app's languages; the picked one is applied and handed to [onPicked]. */
    private fun pickLanguage(onPicked: (String) -> Unit) {
        // Each supported locale becomes a pair of its language tag and a display name; the list's
        // order is the order shown.
        val languages = ArrayList(LocaleUtils.getSupportedLocales().map { it.toLanguageTag() to LocaleUtils.getLanguageDisplayName(this, LocaleUtils.toLanguageCode(it)) })
        // Only display names are shown. The action receives the full pairs, so the picked position
        // maps back to its tag.
        showActionList(null, languages.map { DialogText.DynamicString(it.second) }, ApplyLanguageAction(languages, onPicked, this))
    }
    override fun openSettingsOption(callback: (String) -> Unit) {
        // The theme choices are listed as default, light, dark.
        val names = arrayOf<CharSequence>(getString(R.string.theme_default), getString(R.string.theme_light), getString(R.string.theme_dark))
        // The listener gets the same names array, so tapped positions map back to those labels.
        AlertDialog.Builder(this).setItems(names, ThemeSelectListener(names, this, callback)).show()
    }
    /** OK requests the deletion as the account screen does: the server e-mails a PIN, which is asked for. */
    override fun openSettingsItem(dismissDialogAction: () -> Unit) = setDialogState(
        DialogText.ResourceString(R.string.delete_account), DialogText.ResourceString(R.string.delete_account_confirmation),
        DialogText.ResourceString(android.R.string.ok), DialogText.ResourceString(android.R.string.cancel),
        { dismissDialogAction(); AccountComposeViewModel(viewModel2.dataManager).also { it.mainScreenHost = this }
            .onEvent(AccountScreenEvent.OnConfirmRequestAccountDeletion(viewModel2.dataManager.getSignedInUser()?.email.orEmpty())) }, null, true,
    )
    /**
     * Only night mode yes switches to light. Every other mode, including follow-system, switches
     * to dark.
     */
    override fun toggleTheme() =
        ChangeThemeAction(this, if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) "light" else "dark").run()
    /**
     * The picked language is not passed on; the callback only learns that picking finished.
     */
    override fun showLanguagePicker(callback: AuthCompletionCallback) = pickLanguage { callback.onComplete() }
    override fun showQuickAccess(viewModelEventListener: ChangeListener) =
        showInputDialog(getString(R.string.app_name), R.string.email) { _, text -> viewModelEventListener.onTextChanged(text) }
    override fun showInteractiveScreen(monthNames: IntArray, date: String, startDay: Int, endDay: Int, callback: CalendarLoadCallback) {
        // An 8-character yyyyMMdd date opens the interactive screen on that day; any other length
        // opens nothing.
        if (date.length == 8) showDatePicker(date.substring(0, 4).toInt(), date.substring(4, 6).toInt(), date.substring(6, 8).toInt())
        // The callback runs with the date even when it was not opened, so callers always hear
        // back.
        callback.onCalendarLoaded(date)
    }
}
