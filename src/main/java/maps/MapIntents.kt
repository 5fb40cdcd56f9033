package maps

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens a place in the maps app: a geo: link on the coordinates, labelled with the place's name. */
object MapIntents {
    @JvmStatic
    fun openMap(activity: Activity?, locationActualName: String, lat: Float, lng: Float, locationName: String) {
        activity ?: return
        val label = locationActualName.ifEmpty { locationName }
        val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(" + Uri.encode(label) + ")")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No maps app: nothing opens.
        }
    }

    /** The same map, for coordinates given as text. */
    @JvmStatic
    fun openLocation(activity: Activity?, lat: String, lng: String, locationName: String) =
        openMap(activity, locationName, lat.toFloat(), lng.toFloat(), locationName)
}
