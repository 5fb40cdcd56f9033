package geolocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The device's location through the system location service: the last known fix, or one fresh fix.
 */
class LocationSource(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest fix any enabled provider holds, or null. */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Location? {
        if (!isPermissionGranted()) return null
        return locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    /** One fresh fix from the best enabled provider; null without permission or provider. */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location? {
        if (!isPermissionGranted()) return null
        val provider = locationManager.getProviders(true).firstOrNull { it != LocationManager.PASSIVE_PROVIDER } ?: return null
        return suspendCancellableCoroutine { cont ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val signal = CancellationSignal()
                cont.invokeOnCancellation { signal.cancel() }
                locationManager.getCurrentLocation(provider, signal, context.mainExecutor) { cont.resume(it) }
            } else {
                val listener = LocationListener { cont.resume(it) }
                cont.invokeOnCancellation { locationManager.removeUpdates(listener) }
                @Suppress("DEPRECATION")
                locationManager.requestSingleUpdate(provider, listener, context.mainLooper)
            }
        }
    }

    /** Idle when a location can be read now, Unavailable when location is off or not allowed. */
    fun checkLocationSettings(request: LocationRequest): LocationResult =
        if (isPermissionGranted() && LocationManagerCompat.isLocationEnabled(locationManager)) LocationResult.Idle
        else LocationResult.Unavailable
}
