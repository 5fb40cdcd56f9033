package location

import android.content.Context
import com.google.android.gms.internal.ads.j90

/** Analytics for taps on a place's map or directions. */
object LocationTracker {
    @JvmStatic
    fun logLocationClick(context: Context?, lat: String, lng: String, locationName: String) {
        context ?: return
        j90.o(context, "Location Click", "$locationName ($lat,$lng)")
    }
}
