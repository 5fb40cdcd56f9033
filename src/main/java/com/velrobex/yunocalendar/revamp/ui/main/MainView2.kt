package com.velrobex.yunocalendar.revamp.ui.main

import app.base.ui.BaseAdsView
import app.reminder.ui.ReminderTimeSelectedCallback
import account.compose.AuthCompletionCallback
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.CalendarLoadCallback
import android.content.DialogInterface
import billing.ConsumeListener
import callback.ResultCallback
import listeners.ChangeListener
import java.time.LocalDate
import java.util.Locale

/** The contract's former name, used by part of the tree. */
typealias MainView2 = Main2View

/**
 * Contract the main view model drives. Callers reach it through a nullable reference, so every
 * call may be skipped.
 */
interface Main2View: BaseAdsView {
    object DatePickerDefaults {
        /**
         * selectedDate becomes date, selectedMonth (the day the picker opens on) becomes firstMonth
         * and currentMonth becomes initialDate.
         */
        fun showDefaultDatePicker(
            view: MainView2,
            locale: Locale,
            selectedDate: Int,
            selectedMonth: LocalDate,
            currentMonth: LocalDate,
            callback: (LocalDate) -> Unit
        ) {
            view.showDateRangePicker(
                locale = locale,
                date = selectedDate,
                firstMonth = selectedMonth,
                lastMonth = LocalDate.of(1900, 1, 1),
                initialDate = currentMonth,
                onSelected = callback
            )
        }
    }
    fun showEmptyState()

    fun scrollToDay(day: Int)
    /**
     * Also opened by the NOTES_MAIN quick access entry.
     */
    fun openSchedulesPage()
    fun openSubscription()
    fun openYears()
    /**
     * Month picker of the interactive calendar: years [years] (first, last), opened at [month]
     * (0-based) of [year], the months named in the label language [userId]; [onSelected] gets the
     * picked year and 1-based month.
     */
    fun openYears(years: IntArray, userId: String, month: Int, year: Int, onSelected: (Int, Int) -> Unit) =
        picker.MonthYearPicker(this as android.app.Activity).show(years, Locale(userId), month, year, onSelected)
    fun showQuickAccess(viewModelEventListener: ChangeListener)
    fun showLanguagePicker(callback: AuthCompletionCallback)

    fun restartApp()

    fun showCalendarOption(listener: ConsumeListener)

    fun openCalendar()

    fun showSyncStatus()

    fun scrollToTop()

    fun showSignIn()

    fun clearCache()


    /**
     * Called after a calendar notes restore call returns without throwing.
     */
    fun refreshCalendarNotes()

    fun dismissLoading()

    fun selectPage(position: Int)

    fun showMonthName(month: Int, locale: Locale)

    fun showConfirmation(
        confirmation: () -> Unit,
        cancellation: () -> Unit
    )

    fun showList(
        timeList: List<*>,
        callback: ReminderTimeSelectedCallback
    )

    fun showWelcome()

    fun updateSetting(
        subscriptionType: Int,
        listener: DialogInterface.OnDismissListener
    )

    fun shareFestDay(festDay: FestDayItem)
    fun shareDiscovery(discovery: DiscoverySimplified)
    fun shareReferral(text: String)

    fun restartToMain()
    /**
     * Opened by the MENU_MAIN quick access entry.
     */
    fun openQuickAccessMenu()

    fun showPermissionRationale()

    fun clearSearch()

    fun showHelp()
    fun showDatePicker(year: Int, month: Int, day: Int)

    fun openNotifications()

    fun openRecent()

    fun openAbout()
    fun openSettingsPage(callback: (String) -> Unit)

    fun openBirthdays()

    fun showMessage(title: String, detail: String)

    fun openFeaturedDiscovery(discovery: FeaturedDiscovery)

    fun hideDatePicker()

    fun navigateUp()

    fun openSyncSettings()
    fun showPremium()

    fun navigateBack()

    fun hideKeyboard2()

    fun openCategory(category: Category)

    fun hideProgress()

    fun showNoInternet()

    fun openRegionPicker()

    fun openGalleryItem(item: GalleryItem)

    fun showDetail(callback: ResultCallback)

    fun openEventsForDay(day: Int)

    fun showRegionInfo(regionAdditionalInfo: RegionAdditionalInfo)

    fun closeScreen()

    fun reloadDiscoveries()

    /**
     * Opened by the BIRTHDAYS_MAIN quick access entry.
     */
    fun openBirthdaysPage()

    fun openEvent(event: NcCalendarEvent)

    fun changeRegion(region: Region)

    fun closeDialog()
    fun openDiscover()
    /**
     * Requested by ShowAppRatingDialogCoroutine only after more than 10 days since first open.
     */
    fun showRatingDialog()

    fun openDiscoveryItem(discovery: DiscoverySimplified)

    fun showTutorial()

    /**
     * Called after a birthdays restore call returns without throwing.
     */
    fun refreshBirthdays()

    fun hideBanner()

    fun runAfterAdLoad(
        callback: (() -> Unit)?
    )

    fun openSearch()

    fun showCredits()

    fun showInteractiveScreen(
        monthNames: IntArray,
        date: String,
        startDay: Int,
        endDay: Int,
        callback: CalendarLoadCallback
    )

    fun openCalendarNotes2(calendarNotes: CalendarNotes2)

    fun showDownloadProgress()

    fun openSchedules()

    /**
     * Shown for the CALENDAR_MAIN quick access entry.
     */
    fun showYearView()

    fun openDrawer()

    /**
     * Used by HideViewAction, which the holiday screen receives as its dismiss callback.
     */
    fun dismissDialog()

    fun scrollToMonth(month: Int)

    fun openFestDay(festDay: FestDayItem)

    fun openSettingsItem(dismissDialogAction: () -> Unit)

    fun showMessageWithAction(
        noMoreForm: String,
        dismissLambda: MessageAction
    )

    fun toggleTheme()

    fun showMainContent()

    fun showOnboarding()

    fun showDialogWithInput(
        ok: String,
        callback: (String, String) -> Unit
    )

    fun showErrorMessage(message: String)

    fun openSettings()

    fun showUpgrade()

    fun showDateRangePicker(
        locale: Locale,
        date: Int,
        firstMonth: LocalDate,
        lastMonth: LocalDate,
        initialDate: LocalDate,
        onSelected: (LocalDate) -> Unit
    )

    fun showPrompt(
        yes: String,
        callback: (String, String) -> Unit
    )

    fun openSettingsOption(callback: (String) -> Unit)

    fun requestReview()

    fun showLogin()

    fun showLoadingIndicator()

    fun clearFocus()

    fun showFestDayDetail(festDayItem: FestDayItem)

    fun openPrivacyPolicy()

    // Asked for by the home screen's handlers and the settings screen besides the above.

    fun openCalendarNotes(calendarNotes: CalendarNotes2)

    fun onBirthdaysBackedUp()

    /** Writes to the app's team, with [title] (a string resource) as the subject. */
    fun showTab(title: Int)

    fun showConsumeRemoveAdsDialog(listener: ConsumeListener)

    /** Starts the remove-ads purchase; [listener] gets its result. */
    fun showRemoveAdsDialog(listener: app.iap.api.PurchaseCallback)

    fun setFirstDayOfWeek(firstDayOfWeek: Int)

    fun showFirstDayOfWeekPicker(firstDayOfWeek: Int)

    fun openProfile()

    fun openPremium()

    /** Opens the calendar at [month] (1-based) of [year]; a [day] of -1 opens no day. */
    fun openMonth(year: Int, month: Int, day: Int)

    // Asked for by the reminder and calendar settings screens.

    /** Lets the user pick the time of day reminders are sent at. */
    fun showReminderTimePicker()

    /** The reminder settings screen's busy state: the ordinary loading indicator. */
    fun showLoading2() = showLoading()

    /** Lets the user choose which device-calendar accounts' events the calendar shows. */
    fun showCalendarAccounts()

    /** Asks for the calendar permission, so personal events can be shown. */
    fun requestCalendarPermission()
}
