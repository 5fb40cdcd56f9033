/*
 * Requests a location within the view model scope. An Idle result falls back to getLocation(true),
 * an Error is published to the status live data, and anything else is ignored.
 */
package app.ralbelia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.location.LocationResult
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel
import kotlinx.coroutines.launch

fun RalbeLiaViewModel.checkPermissionThenGetLocation() {
    viewModelScope.launch {
        when (val result = locationProvider.getLocation(locationRequest)) {
            LocationResult.Idle -> getLocation(true)
            is LocationResult.Error -> { (_status as MutableLiveData<LocationResult>).value = result }
            else -> {}
        }
    }
}
