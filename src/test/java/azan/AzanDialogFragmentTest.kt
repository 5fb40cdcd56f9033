package azan

import com.velrobex.yunocalendar.testing.texts
import com.velrobex.yunocalendar.testing.allViews
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrobex.yunocalendar.model.AzanMethod
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import com.velrobex.yunocalendar.testing.AppStart
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

/**
 * The prayer times dialog in Paris: the device's location, the Muslim World League method picked in the spinner
 * and 20 March 2026 picked in its date picker give that day's times. The dialog shows the method (name, angles);
 * its layout has no place for the times, so they are read from the dialog's view model.
 */
@RunWith(RobolectricTestRunner::class)
class AzanDialogFragmentTest {
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    @Test
    fun showsTheDaysPrayerTimesForTheChosenMethodDateAndPlace() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        AppStart.runInitializers()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566; longitude = 2.3522; time = System.currentTimeMillis()
        })

        val host = Robolectric.buildActivity(SolarTermsActivity::class.java,
            Intent(app, SolarTermsActivity::class.java).putExtra(SolarTermsActivity.KEY_YEAR, 2026)).setup().get()
        val dialog = AzanDialogFragment()
        dialog.show(host.supportFragmentManager, "azan")
        idle()

        val spinner = allViews(dialog.requireView()).first { it is fr.ganfra.materialspinner.MaterialSpinner } as fr.ganfra.materialspinner.MaterialSpinner
        spinner.setSelection(AzanMethod.getAzanMethods().indexOf(AzanMethod.MUSLIM_LEAGUE))
        idle()
        dialog.onDateSelected(Calendar.MONDAY, Calendar.getInstance())
        idle()
        val picker = host.supportFragmentManager.findFragmentByTag("azanDatePickerDialog") as DatePickerDialog
        picker.onDayOfMonthSelected(2026, Calendar.MARCH, 20)
        picker.notifyOnDateListener()
        idle()

        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Muslim World League (MWL)", "18.0\u00b0", "17.0\u00b0")))
        val graph = (app as com.velrobex.yunocalendar.MyApplication).generatedComponent() as app.di.AppComponent2
        assertEquals("MUSLIM_LEAGUE", graph.dataManager.get().getPreferences().getString("azan", null))
        // Fajr, sunrise, Dhuhr, Asr, Maghrib, Ishaa (CET); NOAA's solar calculator gives the same to the minute
        // but Maghrib and Ishaa a minute later (19:03, 20:44).
        assertEquals(listOf("05:07", "06:54", "12:58", "16:18", "19:02", "20:43"), dialog.createViewModel().azanTimes.toList())
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
