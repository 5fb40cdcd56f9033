/*
 * Mutable observer position and atmospheric settings. The no-argument form leaves every field at
 * zero.
 */
package app.model

class SunParameters() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var altitude: Double = 0.0
    var zoneIndex: Int = 0
    var offset: Double = 0.0
    var standardPressure: Double = 0.0
    var scale: Double = 0.0

    /**
     * Takes longitude before latitude, and fixes offset at 0, pressure at 1010 and scale at 10.
     */
    constructor(
        longitude: Double,
        latitude: Double,
        altitude: Double,
        zoneIndex: Int,
    ) : this() {
        this.latitude = latitude
        this.longitude = longitude
        this.altitude = altitude
        this.zoneIndex = zoneIndex
        offset = 0.0
        standardPressure = 1010.0
        scale = 10.0
    }
}
