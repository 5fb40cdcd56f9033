/*
 * A sealed marker type, implemented by the singleton MarkerImpl.
 */
package app.marker

sealed interface Marker {
    object MarkerImpl: Marker
}
