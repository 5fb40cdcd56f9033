package com.velrobex.yunocalendar.revamp.ui.azan

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import azan.CalendarCallbacks
import com.google.android.gms.location.LocationRequest
import com.velrobex.yunocalendar.model.AzanMethod
import geolocation.LocationSource
import prayertimes.CalculationMethod
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

/**
 * Prayer times dialog: the chosen calculation method, the date and the device's location, and the
 * day's times (Fajr, sunrise, Dhuhr, Asr, Maghrib, Ishaa as "HH:mm") computed from them.
 */
class AzanViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper?) :
    BaseAdsViewModel<CalendarCallbacks>(dataManager, customTabsHelper) {

    var azanMethod: AzanMethod = AzanMethod.EGYPT_SURVEY
    val methodName = ObservableField<String>()
    val methodDescription = ObservableField<String>()
    val firstAngleText = ObservableField<String>()
    val secondAngleText = ObservableField<String>()
    val locationError = ObservableBoolean(false)
    val azanTimes = ObservableArrayList<String>()

    var location: Location? = null
    var listener: CalendarCallbacks? = null
    var calendar: Calendar = Calendar.getInstance()

    val locationHelper = LocationSource(context.applicationContext)
    val locationRequest: LocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

    fun setLocationError(value: Boolean) = locationError.set(value)

    /** The date changed: the times follow once a location is known. */
    fun updateCalendar() {
        if (location != null) updateAzanTimes()
    }

    /** Reads the last known location, or a fresh fix, then computes the times. */
    suspend fun fetchLocation(shouldRefresh: Boolean) {
        try {
            location = if (shouldRefresh) locationHelper.getCurrentLocation()
            else locationHelper.getLastKnownLocation() ?: locationHelper.getCurrentLocation()
            setLocationError(location == null)
            if (location != null) updateAzanTimes()
        } catch (e: Exception) {
            setLocationError(true)
            listener?.handleError(e)
        } finally {
            setLoading(false)
        }
    }

    fun updateAzanTimes() {
        val place = location ?: return
        val method = azanMethod.method
        azanTimes.clear()
        // NONE computes no times.
        if (method == CalculationMethod.NONE) return
        val lat = place.latitude
        // Days from 1 Jan 2000 12:00 UT to noon of the chosen day.
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        val yy = if (m <= 2) y - 1 else y
        val mm = if (m <= 2) m + 12 else m
        val aa = floor(yy / 100.0)
        val julianDay = floor(365.25 * (yy + 4716)) + floor(30.6001 * (mm + 1)) + d + (2 - aa + floor(aa / 4)) - 1524.5
        val days = julianDay - 2451545.0
        // Sun's declination and the equation of time.
        val g = rad(357.529 + 0.98560028 * days)
        val q = fixHour((280.459 + 0.98564736 * days) / 15.0) * 15.0
        val l = rad(q + 1.915 * sin(g) + 0.020 * sin(2 * g))
        val e = rad(23.439 - 0.00000036 * days)
        val rightAscension = deg(atan2(cos(e) * sin(l), cos(l))) / 15.0
        val declination = asin(sin(e) * sin(l))
        // Kept within half a day of zero, so a wrap at 0/24 h does not shift noon by a day.
        val equationOfTime = (q / 15.0 - fixHour(rightAscension) + 36.0) % 24.0 - 12.0
        val zoneHours = calendar.timeZone.getOffset(calendar.timeInMillis) / 3_600_000.0
        val dhuhr = 12 + zoneHours - place.longitude / 15.0 - equationOfTime

        fun hoursFromNoon(angle: Double): Double =
            deg(acos((-sin(rad(angle)) - sin(declination) * sin(rad(lat))) / (cos(declination) * cos(rad(lat))))) / 15.0

        val asrAngle = -deg(atan(1.0 / (method.asrShadow + tan(abs(rad(lat) - declination)))))
        val sunrise = dhuhr - hoursFromNoon(0.833)
        val maghrib = dhuhr + hoursFromNoon(0.833)
        val fajr = dhuhr - hoursFromNoon(method.a)
        val ishaa = if (method.ishaaIsInterval) maghrib + method.b / 60.0 else dhuhr + hoursFromNoon(method.b)
        val asr = dhuhr + hoursFromNoon(asrAngle)
        azanTimes.addAll(listOf(fajr, sunrise, dhuhr, asr, maghrib, ishaa).map(::formatTime))
    }

    private fun rad(degrees: Double) = degrees * PI / 180.0

    private fun deg(radians: Double) = radians * 180.0 / PI

    private fun fixHour(hours: Double) = hours - 24.0 * floor(hours / 24.0)

    /** A time the sun never reaches that day (high latitudes) shows as "--:--". */
    private fun formatTime(hours: Double): String {
        if (hours.isNaN()) return "--:--"
        val minutes = Math.round(fixHour(hours) * 60).toInt() % (24 * 60)
        return String.format("%02d:%02d", minutes / 60, minutes % 60)
    }
}
