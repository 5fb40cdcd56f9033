/*
 * Checks location settings and routes the outcome: Idle shows loading, clears the error and starts
 * a location fetch; Error passes its exception to the listener for resolution; any other result
 * asks the listener to retry.
 */
package azan

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel
import kotlinx.coroutines.launch
import geolocation.LocationResult

internal suspend fun azanLocationCoroutine(model: AzanViewModel) {
    val locationResult = model.locationHelper.checkLocationSettings(model.locationRequest)
    when (locationResult) {
        LocationResult.Idle -> {
            model.setLoading(true)
            model.setLocationError(false)
            model.viewModelScope.launch {
                model.fetchLocation(false)
            }
        }
        is LocationResult.Error -> {
            model.listener?.onResolutionRequired(locationResult.exception)
        }
        else -> {
            model.listener?.onRetry()
        }
    }
}
