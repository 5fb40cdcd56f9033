package geolocation

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Outcome of a location-settings check: Idle when location can be read now, Error when the user
 * must first change a setting (the exception opens that dialog), Unavailable when it can't be had.
 */
sealed class LocationResult {
    object Idle : LocationResult()

    class Error(val exception: ResolvableApiException) : LocationResult()

    object Unavailable : LocationResult()
}
