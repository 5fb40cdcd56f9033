package com.velrobex.yunocalendar.revamp.ui.main

import android.app.Activity
import android.app.NotificationManager
import com.velrobex.yunocalendar.testing.appGraph
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import app.databinding.NotificationBinding
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import notification.dialog.NotificationDialogFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.pg0
import androidx.appcompat.app.AppCompatDelegate
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import java.io.File
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.testing.ComposeScreen
import com.velrobex.yunocalendar.testing.openDrawer
import com.velrobex.yunocalendar.testing.openMainScreen
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorActivity
import com.velrobex.yunocalendar.testing.BackendRule
import com.velrobex.yunocalendar.testing.waitFor
import drawer.DrawerMenuItem
import app.calendar.prefs.PreferenceKeys
import androidx.datastore.preferences.core.edit
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.testing.allViews
import app.navigation.Screen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Rule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.velrobex.yunocalendar.testing.brightnesses
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Main2ActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun homeTabShowsTheCurrentMonth() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " ${LocalDate.now().year}"
        // The month's days load in the background.
        screen.waitForText(month, 40)
        assertTrue(screen.texts().toString(), screen.texts().contains(month) && screen.texts().contains("15"))
        // The screen lies within the window, above the ads slot.
        assertTrue(screen.bounds(month).toString(), screen.bounds(month).top >= 0f)
        // The weekday header names each day.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Mon", "Sun")))
        // Layout 2 (drawer, Week labels): a column a week under its number, the weekdays down the first column.
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.WEEK_LABELS)
        settle(main)
        screen.click(main.getString(R.string.pref_calendar_orientation))
        screen.click("Layout 2")
        main.onBackPressedDispatcher.onBackPressed()
        settle(main)
        val first = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        val labels = listOf(LocalDate.now().month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()), first[java.util.Calendar.WEEK_OF_YEAR].toString())
        assertTrue(screen.texts().toString(), screen.texts().containsAll(labels) && screen.bounds("Tue").top > screen.bounds("Mon").top)
        // Layout 1 again, which later tests of the run expect.
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.WEEK_LABELS)
        settle(main)
        screen.click(main.getString(R.string.pref_calendar_orientation))
        screen.click("Layout 1")
    }

    @Test
    fun theCalendarsTabListsTheMonthsOfTheYear() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        // The home tab shows with the drawer closed, beside the reminder card.
        assertTrue(screen.texts().toString(), !drawerOut(main) && main.getString(R.string.reminder_dialog_intro_title) in screen.texts())
        screen.click(main.getString(R.string.tab_calendars))
        settle(main)
        val texts = screen.texts()
        val months = java.time.Month.values().map { it.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) }
        assertEquals(months, texts.filter { it in months })
        // The years offered are the years whose data ships.
        assertEquals(listOf("2025", "2026", "2027", "2028"), texts.filter { it.matches(Regex("20\\d\\d")) }.distinct())
        // A year picked whose data is missing loads it again.
        fun version2027() = runBlocking { graph().dbHelper.get().getCalendarDataVersion(2027).first() }
        runBlocking { graph().appDatabase.get().calendarDataVersionDao().deleteByYear(2027) }
        screen.click("2027")
        waitFor { version2027()?.state == CalendarDataVersionRoom.DONE_UPDATE }
        assertEquals(CalendarDataVersionRoom.DONE_UPDATE, version2027()?.state)
        // Back home, the drawer stays closed until the menu icon opens it.
        screen.click(main.getString(R.string.tab_home))
        settle(main)
        assertTrue(screen.texts().toString(), !drawerOut(main) && main.getString(R.string.reminder_dialog_intro_title) in screen.texts())
        openDrawer(main)
        assertTrue(drawerOut(main))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMonthOfTheCalendarsTabOpensItsCalendar() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        screen.click(main.getString(R.string.tab_calendars))
        screen.click(java.time.Month.DECEMBER.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))
        settle(main)
        val texts = screen.texts()
        assertEquals("france/calendar/{year}/{data}", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        // English labels, the weekday header, and each festival and regional day with its number.
        assertTrue(texts.toString(), texts.containsAll(listOf("Mon", "Sun", "20", "24", "26", "31", "Christmas Eve", "New Year's Eve")) && "Décembre" !in texts)
        // The top bar's region label stands out from the bar.
        val label = brightnesses(main.window.decorView, screen.bounds("France"))
        assertTrue(label.toString(), label.max() - label.min() > 100)
        // A regional holiday opens its details.
        screen.click("20")
        assertEquals(screen.texts().toString(), 2, screen.texts().count { it == "Abolition of Slavery (Réunion)" })
        main.onBackPressedDispatcher.onBackPressed()
        settle(main)
        // The title offers the months and years; the month picked shows (in the tab row and the title).
        fun shown(month: java.time.Month) = screen.texts().count { it == month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) }
        val other = LocalDate.now().month.plus(6)
        screen.click(LocalDate.now().year.toString())
        val picker = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        picker.findViewById<android.widget.NumberPicker>(R.id.month_picker)!!.value = other.ordinal
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(main)
        assertEquals(screen.texts().toString(), 2, shown(other))
        // "This month" brings back today's month.
        screen.click("This month")
        settle(main)
        assertEquals(screen.texts().toString(), 2, shown(LocalDate.now().month))
        assertTrue(screen.texts().toString(), screen.texts().contains("15"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+h1400dp") // the whole reminder settings list on screen
    fun theHomeHolidaysButtonOpensTheHolidays() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        // The button's glyph, which the icon font lacks, is a solid placeholder in the festivals' colour.
        val icon = screen.imageBounds("mdi-celebration")
        val shot = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888).also { main.window.decorView.draw(Canvas(it)) }
        assertEquals(0xFFD32F2F.toInt(), shot.getPixel(icon.center.x.toInt(), icon.center.y.toInt()))
        // The bottom bar's tabs can be told apart.
        val tabs = listOf(R.string.tab_home, R.string.tab_calendars, R.string.tab_more_info).map { brightnesses(main.window.decorView, screen.imageBounds(main.getString(it))) }
        assertEquals(3, tabs.toSet().size)
        // Drawer -> Settings -> Reminder settings: reminders on, holidays "1 week before" besides the default "1 day before".
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.SETTINGS)
        settle(main)
        screen.click(main.getString(R.string.reminder_settings))
        screen.click(main.getString(R.string.pref_reminder_on_off))
        screen.click(main.getString(R.string.pref_reminder_days_to_remind_holidays_and_festivals))
        screen.click("1 week before")
        screen.click(main.getString(android.R.string.ok))
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); settle(main) }
        screen.click(main.getString(R.string.view_festivals_n_holidays))
        assertEquals("festivals", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        // One page a year: the 2027 tab lists that year's holidays by month.
        screen.waitForText("2027", 20)
        // The reminder row names the chosen days.
        assertTrue(screen.texts().toString(), screen.texts().contains("1 day before, 1 week before"))
        // This year's page starts at today; another year's lists all (the next, or 2027 from the last year shipped).
        val year = (LocalDate.now().year + 1).takeIf { it <= 2028 } ?: 2027
        screen.click("$year")
        screen.waitForText("New Year's Day", 20)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("January $year", "New Year's Day")))
        // The month filter on a month without holidays shows that there are none.
        screen.click(main.getString(R.string.select_month))
        screen.click("September")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("September", main.getString(R.string.empty_list))))
        screen.click("September")
        screen.click("January")
        // A holiday, once the user agrees to add it, opens its day in the calendar.
        screen.click("New Year's Day")
        screen.click("OK")
        assertEquals("france/calendar/{year}/{data}/{dayOfMonth}", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        runBlocking { // reminders off and the default days again for the next tests
            graph().dataManager.get().setReminderEnabled(false)
            graph().reminderSettingsDataStore.get().edit { it.remove(PreferenceKeys.daysToRemindHolidaysKey(main)) }
        }
    }

    @Test
    @Config(qualifiers = "h3000dp") // the whole home tab on screen
    fun theTopBarsRegionLabelPicksTheRegionWhoseHolidaysShowAndStays() {
        runBlocking { graph().localDataRepository.get().setLocaleVersion("1") } // a later start: the regions-saved version is kept, the database is new
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        // The coming holidays shown: the first is France's next day of this year's bundled holidays and festivals.
        val next = runBlocking { graph().dataManager.get().observePublicHolidays().first { it.isNotEmpty() } }
            .filter { it.isVisible && !it.hasPassed() && festday.FestDayListHelper.appliesTo(it, com.velrobex.yunocalendar.model.Region.NATIONAL) }.min()
        screen.waitForText(com.google.android.gms.internal.ads.YearRangeUtils.getFestiveName(next, "en"), 20)
        // France's coming holidays leave out the days of its regions (the grid names each once, the list would again).
        val regional = screen.texts().filter { it.endsWith("(Alsace-Moselle)") || it.endsWith("(Réunion)") }
        assertTrue(screen.texts().toString(), "France" in screen.texts() && main.getString(R.string.upcoming_festivals_label) in screen.texts() && regional.size == regional.toSet().size)
        screen.click("France")
        val regions = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        regions.performItemClick(regions.getChildAt(5), 5, 5L) // Réunion
        // The label and the month's title name the region.
        screen.waitForText("Réunion", 20)
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " ${LocalDate.now().year} (Réunion)"
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Réunion", month)) && "France" !in screen.texts())
        // The choice lasts: the app opened again shows it.
        val reopened = openMainScreen()
        val again = ComposeScreen(reopened)
        again.waitForText("Réunion", 20)
        assertTrue(again.texts().toString(), "Réunion" in again.texts())
        // The card of the region's holiday (20 December) names the region.
        again.click(reopened.getString(R.string.tab_calendars))
        again.click(java.time.Month.DECEMBER.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))
        again.click("20")
        val card = "Regions: Réunion\n" + reopened.getString(R.string.calendar_cell_details_optional_holiday)
        assertTrue(again.texts().toString(), card in again.texts())
        runBlocking { graph().dataManager.get().saveRegion(com.velrobex.yunocalendar.model.Region.NATIONAL) } // France again for the next tests
    }

    @Test
    fun theDrawersSettingsOpenTheCalendarSettings() {
        val main = openMainScreen()
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.values()[6])
        val screen = ComposeScreen(main)
        settle(main)
        screen.click(main.getString(R.string.calendar_settings))
        assertTrue(screen.texts().toString(), screen.texts().contains(main.getString(R.string.pref_calendar_first_day_of_week)))
        // Allowing the calendar lets the calendar settings choose the accounts whose events show.
        screen.click(main.getString(R.string.sync_calendar))
        val asked = arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        assertEquals(asked.toList(), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(main.application).grantPermissions(*asked)
        main.onRequestPermissionsResult(0, asked, intArrayOf(0, 0))
        settle(main)
        // Its summary names the chosen calendars ("-": the device has none).
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(main.getString(R.string.pref_calendar_personal_events), "-")))
        main.onBackPressedDispatcher.onBackPressed()
        screen.settle()
        assertEquals("settings?message={message}", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        screen.click(main.getString(R.string.reminder_settings))
        assertEquals(Screen.ReminderSettings.route, main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
    }

    @Test
    fun theMoreInfoTabListsItsLinksAndOpensOne() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        screen.click(main.getString(R.string.tab_more_info))
        settle(main)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Public holidays in France", "School holidays by zone")))
        screen.click("School holidays by zone")
        assertEquals("https://francecalendar.example/school-holidays", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDrawersDiscoverShowsTheServersDealsAndOpensACategory() {
        val main = openMainScreen() // a guest, who has no API key
        val screen = ComposeScreen(main)
        openDrawer(main)
        screen.click(main.getString(R.string.discover_screen_title)) // the drawer's entry, which closes the drawer
        screen.waitForText("Culture", 20)
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Culture", "Food", "Strasbourg Christmas market")))
        // The top bar's info button (between the menu and the search) explains the tab.
        screen.clickImage { bar -> bar.indices.filter { bar[it].top == bar.minOf { r -> r.top } }.sortedBy { bar[it].left }.let { it[it.size - 2] } }
        screen.waitForText(main.getString(R.string.discover_info), 20)
        assertTrue(screen.texts().toString(), main.getString(R.string.discover_info) in screen.texts())
        screen.click("OK")
        // The category's card in its own colour.
        val shot = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888).also { main.window.decorView.draw(Canvas(it)) }
        assertEquals(0xFF7B1FA2.toInt(), shot.getPixel(screen.bounds("Culture").left.toInt() - 6, screen.bounds("Culture").center.y.toInt()))
        // Happening now: what has started; Coming up: what starts later.
        val comingUp = texts.indexOf(main.getString(R.string.discover_screen_upcoming))
        assertTrue(texts.toString(), texts.indexOf("Free first Sunday at the museums") in 0 until comingUp && texts.indexOf("Strasbourg Christmas market") > comingUp)
        screen.click("Culture")
        assertEquals(DiscoveryListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        screen.click(main.getString(R.string.discover_all_categories_title))
        assertEquals(DiscoveryListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        screen.click("Strasbourg Christmas market")
        assertEquals(MeldeLorActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        screen.click(main.getString(R.string.discover_vendor_text))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).nextStartedActivity.action)
        // The featured pages turn by themselves: the banner (all categories), then "This month".
        var featured: String? = null
        repeat(10) { if (featured == null) { screen.clickImage { it.indexOf(it.maxBy { r -> r.width }) }; featured = shadowOf(main).nextStartedActivity.getStringExtra("FEATURED_DISCOVERY_KEY"); screen.settle() } }
        assertTrue(featured.toString() + screen.texts(), featured!!.contains("This month"))
        screen.clickImage { it.indexOf(it.minWith(compareBy({ r -> r.top }, { r -> -r.right }))) } // the top bar's search icon
        assertEquals(DiscoverySearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDrawersNotesShowTheNotesByMonthAndTheReminderSectionAsksForNotifications() {
        val dataManager = graph().dataManager.get()
        val year = LocalDate.now().year
        fun note(month: Int, text: String) = CalendarNotesRoom().apply { id = "%d%02d10".format(year, month); notes = text }
        runBlocking { dataManager.saveUserProfile(null) } // an earlier test's account may still be stored
        runBlocking { dataManager.deleteAllCalendarNotes(); dataManager.insertCalendarNotes(arrayListOf(note(3, "Dentiste"), note(6, "Brocante"))) }
        // Reminders on, notes "1 day before" and "1 week before", stored as the reminder settings store them (day counts).
        val reminders = graph().reminderSettingsDataStore.get()
        val notesDays = PreferenceKeys.daysToRemindNotesKey(RuntimeEnvironment.getApplication())
        runBlocking { dataManager.setReminderEnabled(true); reminders.edit { it[notesDays] = setOf("7", "1") } }
        val main = openMainScreen()
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.NOTES)
        val screen = ComposeScreen(main)
        screen.waitForText("June", 20) // the notes screen's header (the home tab lists the notes still to come too)
        assertEquals("notes/{year}", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        // The reminder row names the chosen days.
        assertTrue(screen.texts().toString(), screen.texts().contains("1 day before, 1 week before"))
        // Each month's header stands above its note, top to bottom.
        val tops = listOf("March", "Dentiste", "June", "Brocante").map { screen.bounds(it).top }
        assertEquals(tops.toString(), tops.sorted(), tops)
        // The add dialog's date (today) opens the date picker on that day.
        screen.clickImage { it.indexOf(it.sortedWith(compareBy({ r -> r.top }, { r -> r.left }))[2]) } // back, search, add
        val today = LocalDate.now()
        screen.click(today.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.ENGLISH)))
        assertEquals(today, shownPicker())
        screen.click(main.getString(android.R.string.cancel))
        // The March note's reminder switch turns its reminder on.
        screen.toggle(0)
        waitFor { runBlocking { dataManager.getNoteForDay(java.util.GregorianCalendar(year, 2, 10)) }!!.isReminderEnabled }
        screen.settle()
        assertEquals(listOf(true, false), screen.switches())
        // Notifications are off (no permission): the reminder section opens the reminder settings on the prompt.
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        screen.click(main.getString(R.string.reminder_settings_title))
        assertTrue(screen.texts().toString(), screen.texts().contains(main.getString(R.string.notification_permission_not_granted)))
        // Signed out, the screen's "Sign in" starts the drawer's sign-in rather than the account page (its loading is left unsettled).
        main.onBackPressedDispatcher.onBackPressed()
        screen.settle()
        screen.click(main.getString(R.string.sign_in), settled = false)
        val signIn = shadowOf(main).nextStartedActivity
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.LOGIN)
        assertEquals(shadowOf(main).nextStartedActivity.component, signIn!!.component)
        assertEquals("notes/{year}", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        runBlocking { dataManager.setReminderEnabled(false); reminders.edit { it.remove(notesDays) } } // as before for the next tests
    }

    @Test
    fun theSettingsBackUpNotesAndBirthdaysToDocumentsAndRestoreThem() {
        val dataManager = graph().dataManager.get()
        fun note(id: String, text: String) = CalendarNotesRoom().apply { this.id = id; notes = text }
        runBlocking { dataManager.deleteAllCalendarNotes(); dataManager.insertCalendarNotes(arrayListOf(note("${LocalDate.now().year}1224", "Réveillon"), note("${LocalDate.now().year}1231", "Saint-Sylvestre"))) }
        val main = openMainScreen()
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.SETTINGS)
        val screen = ComposeScreen(main)
        settle(main)
        val document = File.createTempFile("calendar_notes", ".json")
        screen.click(main.getString(R.string.settings_screen_notes_backup))
        pickDocument(main, document)
        assertTrue(document.readText(), document.readText().contains("Réveillon") && document.readText().contains("Saint-Sylvestre"))
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast())

        runBlocking { dataManager.deleteAllCalendarNotes() }
        screen.click(main.getString(R.string.settings_screen_notes_restore))
        pickDocument(main, document)
        assertEquals(setOf("Réveillon", "Saint-Sylvestre"), runBlocking { dataManager.getCalendarNotesList() }.map { it.notes }.toSet())
        assertTrue(screen.texts().toString(), screen.texts().contains("Réveillon")) // the notes screen opens on them
        main.onBackPressedDispatcher.onBackPressed()
        settle(main)

        val day = java.util.GregorianCalendar(1990, 4, 17)
        runBlocking { dataManager.deleteBirthdayRoom(day); dataManager.addBirthday(day, "Léa") }
        val birthdays = File.createTempFile("birthdays", ".json")
        screen.click(main.getString(R.string.settings_screen_birthdays_backup))
        ShadowToast.reset()
        pickDocument(main, birthdays)
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast())
        runBlocking { dataManager.deleteBirthdayRoom(day) }
        screen.click(main.getString(R.string.settings_screen_birthdays_restore))
        pickDocument(main, birthdays)
        assertEquals("Léa", runBlocking { dataManager.getBirthdayForDate(day) }?.content)
    }

    @Test
    fun theDrawersBirthdaysListTheStoredBirthdaysWithTheirDaysToGo() {
        val main = openMainScreen()
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.BIRTHDAYS)
        val screen = ComposeScreen(main)
        settle(main)
        assertEquals("birthdays", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(main.getString(R.string.birthday_add_first_entry), "Add")))
        // The add dialog's date picker opens on the day picked before.
        screen.click(main.getString(R.string.common_add))
        screen.click(java.text.DateFormat.getDateInstance().format(java.util.Date()))
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(1990, 2, 15); getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        screen.settle()
        screen.click(java.text.DateFormat.getDateInstance().format(java.util.GregorianCalendar(1990, 2, 15).time))
        assertEquals(LocalDate.of(1990, 3, 15), shownPicker())
        screen.click(main.getString(android.R.string.cancel))
        // Two birthdays stored while the screen is open: Léa's in 3 days, Paul's in 40.
        val lea = LocalDate.now().plusDays(3)
        val paul = LocalDate.now().plusDays(40)
        runBlocking {
            graph().localDataRepository.get().setLastSyncTime(0) // an earlier test's sync
            graph().dataManager.get().addBirthday(java.util.GregorianCalendar(1990, lea.monthValue - 1, lea.dayOfMonth), "Léa")
            graph().dataManager.get().addBirthday(java.util.GregorianCalendar(1985, paul.monthValue - 1, paul.dayOfMonth), "Paul")
        }
        screen.waitForText("Paul", 20)
        val texts = screen.texts()
        fun day(d: LocalDate) = listOf(d.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase(), "%02d".format(d.dayOfMonth))
        // The header shows the next one (date, days and age); the rows show each with its days to go.
        val header = listOf(main.getString(R.string.birthday_upcoming), lea.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.LONG)),
            "Léa", "3 days to ${lea.year - 1990} years old")
        assertTrue(texts.toString(), texts.containsAll(header + day(lea) + day(paul) + listOf("Paul", "3 days to go", "40 days to go")))
        // Never synced, no "Last sync" line; signed in, the screen's Sync sends them to the account and tells when.
        val lastSync = main.getString(R.string.data_last_sync, "")
        assertTrue(texts.toString(), texts.none { it.startsWith(lastSync) })
        runBlocking { graph().dataManager.get().createAccount("marie@example.fr", "secret123") }
        // The loading indicator's frames would each move the main looper's clock, on which the sync's calls time out; frames follow the clock instead.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        screen.click(main.getString(R.string.notes_sync))
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); screen.texts().any { it.startsWith(lastSync) } }
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith(lastSync) })
        val account = runBlocking { graph().remoteCalendarApi.get().getUserAccountNoteAndBirthday(10_000, 0, "en", 0) }.data!!
        assertEquals(setOf("Léa", "Paul"), account.birthdayList.map { it.content }.toSet())
    }

    @Test
    fun aPushMessageShowsItsDialogWhoseWebsiteAndFullScreenImageOpen() {
        // A tapped push message starts the launcher with the message's data as extras.
        val push = Intent().putExtra("title", "New holidays").putExtra("body", "The 2026 list is out")
            .putExtra("imageUrl", "https://images.backend.example/push.jpg").putExtra("websiteUrl", "francecalendar.example/news")
        val main = openMainScreen(push)
        val dialog = main.supportFragmentManager.findFragmentByTag("notification") as NotificationDialogFragment
        fun shown(text: String) = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
        shown("New holidays")
        shown("The 2026 list is out")
        shown(main.getString(R.string.binding_notification_website)).performClick()
        assertEquals("http://francecalendar.example/news", shadowOf(main).nextStartedActivity.dataString)

        (dialog.binding as NotificationBinding).cardContainer.performClick()
        val image = Robolectric.buildActivity(FullScreenImageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("https://images.backend.example/push.jpg", image.imageUrl)
        image.findViewById<View>(R.id.icon_text_view_share)!!.performClick()
        assertEquals(Intent.ACTION_SEND, shadowOf(image).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        image.findViewById<View>(R.id.icon_text_view_close)!!.performClick()
        assertTrue(image.isFinishing)
    }

    @Test
    fun theDrawersSignInOpensTheSignInScreenWhoseGoogleSignInGivesAServerSession() {
        runBlocking { graph().dataManager.get().saveUserProfile(null) }
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        openDrawer(main)
        screen.click(main.getString(R.string.drawer_sign_in))
        val loginIntent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        fun googleSignIn() {
            login.findViewById<View>(R.id.button_login)!!.performClick()
            val intent = shadowOf(login).nextStartedActivity
            val google = Robolectric.buildActivity(GoogleSignInActivity::class.java, intent).setup().get()
            shadowOf(login).receiveResult(intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
            settle(main)
        }
        // Cancelled, the sign-in reports nothing.
        val dialogs = ShadowDialog.getShownDialogs().size
        googleSignIn()
        assertEquals(listOf(dialogs, 0), listOf(ShadowDialog.getShownDialogs().size, ShadowToast.shownToastCount()))
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("g1", "id-token-g1", "lea@example.fr", "Léa", null))
        googleSignIn()
        GoogleSignIn.setAccountForSignIn(null)
        waitFor { graph().dataManager.get().isLoggedIn() }
        // The drawer shows the account; its entry shows the signed-in account.
        settle(main)
        screen.click(main.getString(R.string.account_screen_title))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Léa", "lea@example.fr")))
        // At the next start the drawer's header shows the Google user: with no birthday, no age.
        val next = openMainScreen()
        assertTrue(ComposeScreen(next).texts().toString(), ComposeScreen(next).texts().contains(next.getString(R.string.drawer_age, "?")))
    }

    @Test
    @Config(qualifiers = "h3000dp") // the whole settings list on screen
    fun theSettingsShowTheAccountRequestItsDeletionAndSignOutOnOk() {
        runBlocking { graph().dataManager.get().createAccount("marie@example.fr", "Secret123") }
        val (main, screen) = openSettings()
        assertTrue(screen.texts().toString(), screen.texts().contains("marie@example.fr"))
        // Cancel keeps the account; OK signs out.
        screen.click(main.getString(R.string.logout))
        screen.click("Cancel")
        settle(main)
        assertTrue(graph().dataManager.get().isLoggedIn())
        screen.click(main.getString(R.string.logout))
        screen.click("OK")
        waitFor { !graph().dataManager.get().isLoggedIn() }
        settle(main)
        assertTrue(screen.texts().toString(), !screen.texts().contains(main.getString(R.string.logout)))
        // The header row follows the sign-out, and leads to signing in.
        assertTrue(screen.texts().toString(), !screen.texts().contains("marie@example.fr") && screen.texts().contains(main.getString(R.string.account_header_sign_in_label)))
        screen.click(main.getString(R.string.account_header_sign_in_label))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Signed in again, OK on the deletion request asks for the PIN that the server e-mailed, which deletes the account, as the app then says.
        runBlocking { graph().dataManager.get().createAccount("leo@example.fr", "Secret123") }
        val (again, settings) = openSettings()
        settings.click(again.getString(R.string.account_delete_request_title))
        settings.click("OK")
        settings.waitForText("Deletion email sent.", 20)
        settings.click("OK")
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val pin = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val field = allViews(pin.window!!.decorView).filterIsInstance<EditText>().single()
        assertEquals(again.getString(R.string.enter_pin), field.hint)
        field.setText(backend.server.lastPin("leo@example.fr"))
        pin.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Your account deletion request has been sent." }
        assertEquals("Your account deletion request has been sent.", ShadowToast.getTextOfLatestToast())
    }

    /** Opens the general settings from the drawer. */
    private fun openSettings(): Pair<Main2Activity, ComposeScreen> {
        val main = openMainScreen()
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.SETTINGS)
        settle(main)
        return main to ComposeScreen(main)
    }

    @Test
    @Config(qualifiers = "h3000dp") // the whole settings list on screen
    fun theSettingsVersionRateAndFeedbackRowsCheckTheVersionOpenTheStoreAndAMail() {
        val (main, screen) = openSettings()
        FirebaseRemoteConfig.getInstance().setRemoteValue("latest_version_number", 1) // the installed version
        screen.click(main.getString(R.string.version))
        settle(main)
        assertTrue(screen.texts().toString(), screen.texts().contains("1.0"))
        FirebaseRemoteConfig.getInstance().setRemoteValue("latest_version_number", 2)
        screen.click(main.getString(R.string.version))
        settle(main)
        screen.click(main.getString(R.string.update_now))
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("details?id=" + main.packageName))
        screen.click(main.getString(R.string.rate))
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.endsWith("details?id=" + main.packageName))
        screen.click(main.getString(R.string.feedback))
        assertEquals("mailto:" + main.getString(R.string.feedback_email), shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun theSettingsRegionRowPicksTheRegion() {
        val (main, screen) = openSettings()
        screen.click(main.getString(R.string.select_region))
        val regions = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        regions.performItemClick(regions.getChildAt(5), 5, 5L) // Réunion
        screen.waitForText("Réunion", 20)
        assertEquals("Réunion", runBlocking { graph().dataManager.get().getCurrentRegion() }.getName("en"))
        runBlocking { graph().dataManager.get().saveRegion(com.velrobex.yunocalendar.model.Region.NATIONAL) } // France again for the next tests
    }

    @Test
    fun theSettingsBirthdayRowPicksAndStoresTheOwnBirthday() {
        runBlocking { graph().dataManager.get().createAccount("marie@example.fr", "secret123") }
        val (main, screen) = openSettings()
        assertTrue(screen.texts().toString(), screen.texts().contains("1 January 1900")) // none stored yet
        screen.click(main.getString(R.string.birthday))
        val picker = main.supportFragmentManager.findFragmentByTag("birthdayPickerDialog") as com.wdullaer.materialdatetimepicker.date.DatePickerDialog
        picker.onDayOfMonthSelected(1990, java.util.Calendar.MAY, 17)
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!.performClick()
        settle(main)
        assertEquals(main.getString(R.string.birthday_set_success), ShadowToast.getTextOfLatestToast())
        val stored = java.util.Calendar.getInstance().apply { time = com.google.android.gms.internal.ads.qo0.h(main)!! }
        assertEquals(listOf(1990, java.util.Calendar.MAY, 17), listOf(stored[java.util.Calendar.YEAR], stored[java.util.Calendar.MONTH], stored[java.util.Calendar.DAY_OF_MONTH]))
        assertTrue(screen.texts().toString(), screen.texts().contains("17 May 1990"))
        // Back home, the drawer header shows it, with the age instead of "Set up now".
        main.onBackPressedDispatcher.onBackPressed()
        screen.settle()
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("Birthday:") && "1990" in it } && main.getString(R.string.drawer_setup_now) !in screen.texts())
        // Signed in, the birthday reaches the account: the account page shows it.
        main.viewModel2.onDrawerMenuItemClicked(DrawerMenuItem.PROFILE)
        val emptyDob = main.getString(R.string.account_screen_empty_dob_label)
        waitFor { screen.settle(); emptyDob !in screen.texts() && "17 May 1990" in screen.texts() }
        assertTrue(screen.texts().toString(), emptyDob !in screen.texts() && "17 May 1990" in screen.texts())
        assertEquals("account", main.viewModel2.screenNavigator.navController!!.currentDestination!!.route)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1500dp-xxhdpi") // the home tab down to its "View calendar" button
    fun theSettingsSwitchTheTheme() {
        val (main, screen) = openSettings()
        screen.click(main.getString(R.string.app_theme))
        val themes = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        themes.performItemClick(themes.getChildAt(2), 2, 2L) // Dark
        settle(main)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The choice is stored, the Theme row names it, and the settings are drawn dark.
        assertEquals("dark", runBlocking { graph().dataManager.get().getAccountEmail() })
        val dark = main.viewModel2.view as Main2Activity
        val shown = ComposeScreen(dark).also { it.settle() }
        assertTrue(shown.texts().toString(), shown.texts().contains(dark.getString(R.string.theme_dark)))
        val row = shown.bounds(dark.getString(R.string.calendar_settings))
        assertTrue(brightnesses(dark.window.decorView, row.copy(left = 0f, right = 4f)).all { it < 60 })
        // The home tab reads in the dark: its month title, "Tap to view" and "View calendar" stand out from what lies behind them.
        val home = openMainScreen()
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " ${LocalDate.now().year}"
        val homeScreen = ComposeScreen(home).also { it.waitForText(month, 40) }
        for (text in listOf(month, home.getString(R.string.tap_to_view), home.getString(R.string.view_calendar))) {
            val shades = brightnesses(home.window.decorView, homeScreen.bounds(text))
            assertTrue(text + shades, shades.max() - shades.min() > 100)
        }
        // So do the reminder card's text where its gradient ends, the Calendars tab's years, and the birthdays' date column.
        fun spread(activity: Main2Activity, area: androidx.compose.ui.geometry.Rect) = brightnesses(activity.window.decorView, area).let { it.max() - it.min() }
        val cardText = homeScreen.bounds(home.getString(R.string.reminder_dialog_intro_description))
        val cardEnd = spread(home, cardText.copy(left = cardText.right - cardText.width / 4))
        homeScreen.click(home.getString(R.string.tab_calendars))
        val thisYear = LocalDate.now().year.toString()
        homeScreen.waitForText(thisYear, 20)
        // The tab row scrolls to this year's tab (the last one in 2028): it is measured once it stands still.
        var at = homeScreen.bounds(thisYear)
        waitFor { homeScreen.settle(); val now = homeScreen.bounds(thisYear); (now == at).also { at = now } }
        val year = spread(home, at)
        runBlocking { graph().dataManager.get().addBirthday(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 3); set(java.util.Calendar.YEAR, 1991) }, "Margaux") }
        homeScreen.click(home.getString(R.string.birthdays))
        homeScreen.waitForText("Margaux", 20)
        val day = LocalDate.now().plusDays(3).dayOfMonth.toString()
        val dayColumn = spread(home, homeScreen.bounds(day))
        assertTrue(listOf(cardEnd, year, dayColumn).toString(), listOf(cardEnd, year, dayColumn).all { it > 80 })
        // The next start applies the stored choice again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        dark.application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        runBlocking { graph().dataManager.get().saveFirebaseToken("default") }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSettingsSwitchTheLanguage() {
        val (main, screen) = openSettings()
        screen.click(main.getString(R.string.language))
        // The language list is light in the light theme.
        val french = screen.bounds("Français")
        assertTrue(brightnesses(ShadowDialog.getLatestDialog().window!!.decorView, french.copy(left = 0f, right = 4f)).all { it > 200 })
        screen.click("Français")
        assertEquals("fr", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        // The language is stored, and the settings read in French.
        assertEquals("fr", graph().localDataRepository.get().localeTag)
        // Android then redraws the app's screens in the app's locale (Robolectric leaves that out).
        RuntimeEnvironment.setQualifiers("+fr")
        main.recreate()
        waitFor { main.viewModel2.view !== main }
        val shown = ComposeScreen(main.viewModel2.view as Main2Activity).also { it.settle() }
        assertTrue(shown.texts().toString(), shown.texts().containsAll(listOf("Paramètres du calendrier", "Supprimer les publicités")))
        assertTrue(shown.texts().toString(), shown.texts().containsAll(listOf("Restaurer l'achat", "Langue", "Thème", "Données du calendrier")))
        shown.click("Paramètres du calendrier")
        assertTrue(shown.texts().toString(), shown.texts().containsAll(listOf("Apparence", "Disposition du calendrier", "Premier jour de la semaine")))
        // Back on the home tab, its sections and the drawer header read in French too.
        val again = main.viewModel2.view as Main2Activity
        repeat(2) { again.onBackPressedDispatcher.onBackPressed(); settle(again) }
        shown.waitForText("Accès rapide", 20)
        assertTrue(shown.texts().toString(), shown.texts().containsAll(listOf("Accès rapide", "Voir le calendrier", "Configurer maintenant")))
        // The home tab hands the language to the data layer and starts the main screen again, whose dates read in French.
        assertEquals("fr", graph().dataManager.get().locale.language)
        val restarted = Robolectric.buildActivity(Main2Activity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.FRENCH).replaceFirstChar { it.titlecase(Locale.FRENCH) } + " ${LocalDate.now().year}"
        ComposeScreen(restarted).waitForText(month, 40)
        assertTrue(ComposeScreen(restarted).texts().toString(), month in ComposeScreen(restarted).texts())
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
        runBlocking { graph().localDataRepository.get().setCalendarLocale("") } // later tests read the app in English
    }

    @Test
    fun theSettingsRemoveAdsRowStartsThePurchase() {
        val (main, screen) = openSettings()
        val removeAds = main.getString(R.string.remove_ads)
        fun toast() = "${ShadowToast.shownToastCount()} ${ShadowToast.getTextOfLatestToast()}"
        // No store here: the purchase waits for product details.
        screen.click(removeAds)
        assertEquals("1 Fetching products...", toast())
        // The test answers for the store, through the listener the app's billing helper holds.
        val store = pg0.j!!.listener
        val sku = main.viewModel2.removeAdsSku
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"$sku","type":"inapp","title":"Remove ads","name":"Remove ads","description":""}""")
        store.onProductDetailsRetrieved(mapOf(sku to details))
        screen.settle()
        screen.click(removeAds)
        // The waiting purchase and the new click reach the billing client, which has no store to launch.
        assertEquals("3 GMS not available.", toast())
        // A purchase that the app's key does not verify leaves the ads.
        store.onPurchasesUpdated(arrayListOf(Purchase("""{"orderId":"GPA.1","productId":"$sku","purchaseState":0,"purchaseToken":"t1"}""", "c2ln")))
        screen.settle()
        assertEquals("4 Item is not purchased. Purchase State: Pending", toast())
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(removeAds, main.getString(R.string.restore_purchase))))
    }

    @Test
    fun theSettingsRestorePurchaseRowAnswersThatNothingWasBought() {
        val (main, screen) = openSettings()
        // The bar (and the drawer's entry) name the screen.
        assertTrue(screen.texts().toString(), "Settings" in screen.texts() && "Action settings" !in screen.texts())
        screen.click(main.getString(R.string.restore_purchase))
        settle(main)
        assertTrue(screen.texts().toString(), screen.texts().contains(main.getString(R.string.restore_purchase_nothing)))
    }

    @Test
    fun backOnTheHomeTabShowsTheExitPromptBesideItsButtons() {
        val main = openMainScreen()
        val screen = ComposeScreen(main)
        // Back shows the exit screen.
        main.onBackPressedDispatcher.onBackPressed()
        screen.waitForText("Website", 10)
        val prompt = screen.bounds(main.getString(R.string.pressed_back_again_to_exit))
        val button = screen.bounds("Website")
        assertTrue("$prompt $button", prompt.width > 0f && prompt.right <= button.left && button.right <= main.window.decorView.width)
    }

    /** The day the date picker just opened shows; the picker is closed. */
    private fun shownPicker() = (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run { dismiss(); datePicker.run { LocalDate.of(year, month + 1, dayOfMonth) } }

    /** Answers the document picker that the screen opened with [file]. */
    private fun pickDocument(main: Main2Activity, file: File) {
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle(main)
    }

    /** Whether the drawer lies out on the screen (its "Tutorial" entry within the window). */
    private fun drawerOut(main: Main2Activity) = ComposeScreen(main).run {
        main.getString(R.string.drawer_tutorial) in texts() && bounds(main.getString(R.string.drawer_tutorial)).right > 0f
    }

    private fun graph() = appGraph

    /** Lets the app's background loads finish and the screen's animations run, then lays the screen out. */
    private fun settle(activity: Main2Activity) = repeat(2) { ComposeScreen(activity).settle() }
}
