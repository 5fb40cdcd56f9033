/*
 * Checks that the agenda's calendar settings dialog saves the calendars left ticked. A provider
 * defined in the test is registered under the calendar authority, so the dialog lists two
 * calendars, Work and Family. The test opens the dialog from the agenda's menu, unticks Family and
 * taps save. It then polls the data manager's calendar flow until it holds only Work. Views are
 * found by walking the dialog window's view tree for a type or a shown text, not by id.
 */
package app.calendaraccount.save

import com.velrobex.yunocalendar.testing.allViews
import android.Manifest
import com.velrobex.yunocalendar.testing.waitFor
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent2
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import com.velrobex.yunocalendar.testing.AppStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The agenda's calendar settings: the device calendars with a tick each; saving keeps the ticked ones. */
@RunWith(RobolectricTestRunner::class)
class CalendarAccountDialogTest {

    /** Robolectric has no calendar provider: two calendars, no events. */
    class TwoCalendarsProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor whose columns are whatever the caller asked for. MatrixCursor.addRow
         * throws unless each row has exactly as many values as there are columns, so the eight
         * values per row rely on the calendar query asking for eight columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Only paths whose first segment is calendars get rows; every other query under
                // the authority returns an empty cursor with the requested columns.
                if (uri.pathSegments[0] == "calendars") {
                    addRow(arrayOf(1L, "me@example.com", "Work", "me@example.com", "com.google", "700", 1, 0xFF3366CC.toInt()))
                    addRow(arrayOf(2L, "family@example.com", "Family", "family@example.com", "com.google", "700", 0, 0xFFCC6633.toInt()))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun untickingACalendarLeavesOnlyTheOtherSelected() {
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Registered before the activity is built, so calendar queries made through the app's
        // content resolver reach this provider.
        Robolectric.setupContentProvider(TwoCalendarsProvider::class.java, CalendarContract.AUTHORITY)
        val dataManager = (app.generatedComponent() as AppComponent2).dataManager.get()
        val activity = Robolectric.buildActivity(CalendarEventsActivity::class.java).setup().get()

        shadowOf(activity).clickMenuItem(CalendarEventsActivity.MENU_ACTION_CALENDAR_EVENTS_SETTINGS)
        val dialog = activity.supportFragmentManager.findFragmentByTag("CalendarAccountDFragment") as CalendarAccountDialog
        // A dialog draws in its own window, so its views are searched from that window's decor
        // view rather than from the activity's layout.
        val root = dialog.dialog!!.window!!.decorView
        // The list fills after the calendars load, so the test polls until both provider rows are
        // laid out as children.
        waitFor { (allViews(root).firstOrNull { it is RecyclerView } as RecyclerView?)?.childCount == 2 }
        val rows = (allViews(root).first { it is RecyclerView } as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // single fails if no row, or more than one row, shows the Family name.
        val family = rows.single { row -> allViews(row).any { it is TextView && it.text.toString() == "Family" } }
        (allViews(family).first { it is CheckBox } as CheckBox).performClick()
        allViews(root).first { it is TextView && it.text.toString() == activity.getString(com.velrobex.francecalendar.R.string.binding_calendar_account_save) }.performClick()

        // Saving may finish after the click returns, so the flow's first emission is re-read until
        // one calendar is left.
        waitFor { runBlocking { dataManager.observeCalendars().first() }.size == 1 }
        assertEquals(listOf("Work"), runBlocking { dataManager.observeCalendars().first() }.map { it.displayName })
    }
}
