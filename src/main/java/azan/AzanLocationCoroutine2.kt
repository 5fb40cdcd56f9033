/*
 * Gets a location from the model's repository, reverse-geocodes it in the default locale and
 * stores the combined result on the model, refreshing only if asked. Loading is set false and
 * finished true on both the normal and exception paths.
 */
package azan

import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel
import java.util.Locale

suspend fun AzanLocationCoroutine2(model: AzanViewModel, shouldRefresh: Boolean) {
    try {
        // Live location is requested only with access granted; otherwise the last known location
        // is used.
        val location = if (model.locationRepository.hasLocationAccess()) {
            model.locationRepository.getCurrentLocation()
        } else {
            model.locationRepository.getLastLocation()
        }

        if (location == null) {
            model.setError(Throwable(model.getString(R.string.error_occurred)))
        } else {
            val locale = Locale.getDefault()
            val address = model.geocoder.getAddress(location, locale)
            model.setLocationAddress(p3.c_2(location, address))

            // Refresh is skipped when no state exists yet.
            if(shouldRefresh && model.currentState != null) {
                model.refresh()
            }
        }

        model.setLoading(false)
        model.setFinished(true)
    }catch (e: Exception) {
        model.setError(e)
        model.setLoading(false)
        model.setFinished(true)
    }

}
