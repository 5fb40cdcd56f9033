package app.ralbelia

import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.location.LocationResult
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel
import kotlinx.coroutines.launch

fun RalbeLiaViewModel.checkPermissionThenGetLocation() {
    viewModelScope.launch {
        // Idle retries through getLocation(true), and errors are published to the status. Any
        // other result is dropped here.
        when (val result = locationProvider.getLocation(locationRequest)) {
            LocationResult.Idle -> getLocation(true)
            is LocationResult.Error -> (_status as t_2<LocationResult>).k(result)
            else -> {}
        }
    }
}
