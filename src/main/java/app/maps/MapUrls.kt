package app.maps

/** Google Static Maps image URLs (the caller appends "&key=..."). */
object MapUrls {
    /** A [heightPx] tall, 640 px wide map centred on the point, with a marker on it. */
    @JvmStatic
    fun buildStaticMapUrl(latitude: Double, longitude: Double, heightPx: Int): String =
        "https://maps.googleapis.com/maps/api/staticmap?center=$latitude,$longitude&zoom=15" +
            "&size=640x${heightPx.coerceIn(1, 640)}&scale=2&markers=$latitude,$longitude"
}
