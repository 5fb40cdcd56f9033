/*
 * Zoom steps, each with a scale factor from 1 up to 5.
 */
package app.interactive.flow

enum class ZoomLevel(
    val scale: Float,
) {
    DISABLED(1f),
    LEVEL_1(1.5f),
    LEVEL_2(3f),
    LEVEL_3(5f),
}
