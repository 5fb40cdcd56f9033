/*
 * Holds the airport search screen's state as data-binding observables and finds the airports near
 * the device. searchNearbyAirports gets a location from LocationSource, stores it, and when asked
 * calls loadNearbyAirport. That method fetches from DataManager in viewModelScope and posts the
 * list to airportsLiveData, which the activity displays. All failures go to view.handleError and
 * reset the nearby button to its default message. Because view is reached with safe calls, errors
 * are dropped while no view is set.
 */
package com.velrobex.yunocalendar.revamp.ui.ralbelia

import ralbelia.RalbeLiaView
import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import com.google.android.gms.location.LocationRequest
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import app.calendar.datamanager.DataManager
import app.calendar.datamanager.DataResult.Status as ResponseStatus
import geolocation.LocationResult
import geolocation.LocationSource
import kotlinx.coroutines.launch

class RalbeLiaViewModel(dataManager: DataManager, customTabsHelper: CustomTabsHelper) : BaseAdsViewModel<RalbeLiaView>(dataManager, customTabsHelper) {

    /**
     * Written by searchNearbyAirports; loadNearbyAirport reports an error and stops when it is
     * null.
     */
    @JvmField
    var location : Location? = null
    @JvmField
    var useCurrentLocation = false
    @JvmField
    val locationProvider : LocationSource = LocationSource(dataManager.context.applicationContext)
    var hasAirports = ObservableBoolean(false)
    var isEmptyResult = ObservableBoolean(false)
    /**
     * Nearby-button state. A lookup sets it false with the loading text, success keeps false with
     * the default text, and every error path sets true with the default text.
     */
    var isLoading : ObservableBoolean = ObservableBoolean(true)
    var showPlaceholder : ObservableBoolean = ObservableBoolean(true)
    var nearbyMessage :ObservableField<String> = ObservableField("")

    val searchResults = ObservableArrayList<Airport>()
    val airportsLiveData = MutableLiveData<List<Airport>>()

    var currentQuery = ""
    /**
     * Asks for one high-accuracy update, waits for an accurate fix, and uses a 5000 ms interval.
     */
    val locationRequest = LocationRequest().apply {
        isWaitForAccurateLocation = true
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        numUpdates = 1
        interval = 5000
    }
    val statusLiveData = MutableLiveData<LocationResult.Error>()
    /**
     * Keeps the last successful nearby result, even when an active text query stops it from being
     * shown.
     */
    val nearbyAirports = ArrayList<Airport>()

    fun setSearching(value: Boolean) = setLoading(value)

    fun setPlaceholderVisible(value: Boolean) = showPlaceholder.set(value)

    /**
     * The starting state is spinner on, placeholder hidden and default nearby text. The activity's
     * onCreate then overrides this for each launch path.
     */
    init {
        nearbyMessage.set(getString(R.string.airport_search_nearby))
        setPlaceholderVisible(false)
        setSearching(true)
    }

    suspend fun searchNearbyAirports(useCurrentLocation: Boolean) {
        isLoading.set(false)
        nearbyMessage.set(getString(R.string.airport_search_nearby_loading))
        setSearching(true)
        setPlaceholderVisible(false)

        try {

            val location : Location?
            if (locationProvider.isPermissionGranted()) {
                // When permission is granted, the last known location is preferred and the current
                // location is the fallback. Otherwise the current location is requested directly.
                location = locationProvider.getLastKnownLocation() ?: locationProvider.getCurrentLocation()
            } else {
                location = locationProvider.getCurrentLocation()
            }
            // Stored even when useCurrentLocation is false, so a later loadNearbyAirport can use
            // it.
            this.location = location
            if (useCurrentLocation) {
                loadNearbyAirport()
            }
        } catch (e : Exception) {
            // Any exception from the location lookup is reported and the button is reset; no
            // airport fetch follows.
            view?.handleError(e)
            isLoading.set(true)
            nearbyMessage.set(getString(R.string.airport_search_nearby))
        }
    }


    fun loadNearbyAirport() {
        if (location == null) {
            view?.handleError(Throwable(getString(R.string.error_occurred)))
            setSearching(false)
            setPlaceholderVisible(true)
            isLoading.set(true)
            nearbyMessage.set(getString(R.string.airport_search_nearby))
            return
        }

        // The fetch runs in its own coroutine, so searchNearbyAirports returns before any airports
        // arrive.
        viewModelScope.launch {
            val result = dataManager.fetchNearbyAirports(location!!)
            when (result.status) {
                ResponseStatus.SUCCESS -> {
                    nearbyAirports.clear()
                    // On SUCCESS the data is taken as non-null; a null here throws.
                    val newAirports = result.data!!
                    nearbyAirports.addAll(newAirports)

                    // Suppose the user submits "lyon" before the fetch ends. currentQuery is then
                    // non-empty, so the nearby list is kept in nearbyAirports but not posted.
                    if (useCurrentLocation && currentQuery.isEmpty()) {
                        airportsLiveData.postValue(newAirports)
                        isEmptyResult.set(newAirports.isEmpty())
                        hasAirports.set(newAirports.isNotEmpty())
                    }
                    setSearching(false)
                    setPlaceholderVisible(true)
                    isLoading.set(false)
                    nearbyMessage.set(getString(R.string.airport_search_nearby))
                }
                ResponseStatus.ERROR -> {
                    view?.handleError(result.exception)
                    setSearching(false)
                    setPlaceholderVisible(true)
                    isLoading.set(true)
                    nearbyMessage.set(getString(R.string.airport_search_nearby))
                }
                ResponseStatus.LOADING -> {
                    // Keeps the spinner on and the placeholder hidden until a final status
                    // arrives.
                    setSearching(true)
                    setPlaceholderVisible(false)
                }
            }
        }
    }
}
