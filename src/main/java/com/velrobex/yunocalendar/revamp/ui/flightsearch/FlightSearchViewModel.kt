/*
 * Holds the flight search form state: the chosen airports and dates as plain fields, and their
 * display strings as observable fields that the layout binds to. The setters take an Airport or a
 * Calendar and update the raw value and its label together. A second set of names refers to the
 * same observables. A property callback registered on isRoundTrip reacts each time the trip type
 * changes.
 */
package com.velrobex.yunocalendar.revamp.ui.flightsearch

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.flightsearch.FlightSearchPropertyCallback
import app.flightsearch.FlightSearchView
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import java.text.SimpleDateFormat
import java.util.Calendar

class FlightSearchViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper?) :
    BaseAdsViewModel<FlightSearchView>(dataManager, customTabsHelper) {
    @JvmField
    var departureAirport: Airport? = null
    @JvmField
    var arrivalAirport: Airport? = null
    @JvmField
    var departureDate: Calendar? = null
    @JvmField
    var returnDate: Calendar? = null
    @JvmField
    var returnDateLabel: String? = null
    /**
     * Created lazily, either by setReturnDate or by the activity, and then shared, so every date
     * label uses one pattern.
     */
    @JvmField
    var dateFormat: SimpleDateFormat? = null
    val departureAirportLabel: ObservableField<String?> = ObservableField()
    val arrivalAirportLabel: ObservableField<String?> = ObservableField()
    val departureDateLabel: ObservableField<String?> = ObservableField()
    val returnDateDisplayLabel: ObservableField<String?> = ObservableField()
    val isRoundTrip: ObservableBoolean = ObservableBoolean(false)

    // The names the binding reads: the same fields under its names. isRoundTrip is the one-way
    // switch itself: FlightSearchPropertyCallback shows the return date only while it is false,
    // as the binding shows the return date field only while isOneWay is false.
    @JvmField val isOneWay = isRoundTrip
    /**
     * Copies kept in step only by the airport setters; assigning one field directly leaves its
     * twin unchanged.
     */
    @JvmField var originAirport: Airport? = null
    @JvmField var destinationAirport: Airport? = null
    @JvmField val originText = departureAirportLabel
    @JvmField val destinationText = arrivalAirportLabel
    @JvmField val departureDateText = departureDateLabel
    @JvmField val returnDateText = returnDateDisplayLabel

    init {
        setLoading(false)
        setShowAds(true)
        // Registered once, at construction; the callback holds a reference to this view model.
        isRoundTrip.addOnPropertyChangedCallback(FlightSearchPropertyCallback(this))
    }

    companion object

    fun setDepartureAirport(airport: Airport) {
        departureAirport = airport
        originAirport = airport
        // With a code the label reads, for example, "(ABC) Name"; with an empty or null code it is
        // the name alone.
        if (!TextUtils.isEmpty(departureAirport!!.iata)) {
            departureAirportLabel.set("(" + departureAirport!!.iata + ") " + departureAirport!!.name)
        } else {
            departureAirportLabel.set(departureAirport!!.name)
        }
    }

    fun setArrivalAirport(airport: Airport) {
        arrivalAirport = airport
        destinationAirport = airport
        if (!TextUtils.isEmpty(arrivalAirport!!.iata)) {
            arrivalAirportLabel.set("(" + arrivalAirport!!.iata + ") " + arrivalAirport!!.name)
        } else {
            arrivalAirportLabel.set(arrivalAirport!!.name)
        }
    }

    fun setReturnDate(calendar: Calendar) {
        returnDate = calendar
        if (dateFormat == null) dateFormat =
            SimpleDateFormat("dd MMM yyyy")
        // Both the plain string and the observable are updated, so the binding shows the new text.
        returnDateLabel = dateFormat!!.format(calendar.time)
        returnDateDisplayLabel.set(returnDateLabel)
    }
}
