package app.ralbelia

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel
import kotlinx.coroutines.launch

/**
 * The outer launch only calls checkPermissionThenGetLocation, which starts its own coroutine.
 */
fun RalbeLiaViewModel.getUserLocation() {
    viewModelScope.launch {
        checkPermissionThenGetLocation() // check for permission and get location
    }
}
