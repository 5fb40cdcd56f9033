package app.motion

import com.google.android.gms.internal.ads.qo0
import com.google.android.gms.internal.ads.v_2
import d1.c_2
import app.almanac.util.a_2

/**
 * minZoom is raised to at least 0.5 and maxZoom to at least 1 before use. The require in init
 * throws when the adjusted minZoom is still above maxZoom.
 */
open class TransformState constructor(
    initialZoom: Float,
    initialRotation: Float,
    minZoom: Float,
    maxZoom: Float,
    val zoomable: Boolean,
    val active: Boolean,
    val rotatable: Boolean,
    val bounded: Boolean
) {

    /**
     * Values below 0.5 become 0.5, e.g. 0.2 -> 0.5.
     */
    @JvmField
    val minZoom = if (minZoom < MIN_GESTURE_ZOOM) MIN_GESTURE_ZOOM else minZoom

    /**
     * Values below 1 become 1, e.g. 0.8 -> 1, so min 0.7 with max 0.6 still passes the require.
     */
    @JvmField
    val maxZoom = if (maxZoom < 1F) 1F else maxZoom

    /**
     * Horizontal offset animator
     */
    @JvmField
    val offsetX = a_2.c(0F)

    /**
     * Vertical offset animator.
     */
    @JvmField
    val offsetY = a_2.c(0F)

    /**
     * Zoom animator
     */
    @JvmField
    val zoom = a_2.c(
        v_2.i(initialZoom, this.minZoom, this.maxZoom)
    )

    /**
     * Rotation animator, in degrees
     */
    @JvmField
    val rotation = a_2.c(initialRotation % 360)

    /**
     * Usable screen area
     */
    @JvmField
    var pan = 0L

    init {
        zoom.h(this.minZoom, this.maxZoom)

        // Check if min zoom is bigger than max zoom.
        require(this.maxZoom >= this.minZoom)
    }

    fun getOffset() = qo0.a(offsetX.e(), offsetY.e())

    fun getZoom() = zoom.e()

    /**
     * Maximum offset on each axis for the given size at the current zoom,
     * never below zero.
     */
    open fun clampOffset(size: Long): Long {
        // The upper 32 bits of size give the X extent. Zoom 3 with X 400 gives (3 - 1) * 400 / 2 =
        // 400. Zoom 1 or below gives 0.
        val maxOffsetX = ((getZoom() - 1) * (size shr 32).toInt() / 2F)
            .coerceAtLeast(0f)

        val maxOffsetY = ((getZoom() - 1) * (size and 0xffffffffL).toInt() / 2F)
            .coerceAtLeast(0f)

        return qo0.a(maxOffsetX, maxOffsetY)
    }

    companion object {

        /**
         * Minimum zoom allowed when used by gestures only. If [TransformState] is
         * initialized with a min zoom < [MIN_GESTURE_ZOOM], the min zoom will be set to
         * [MIN_GESTURE_ZOOM].
         */
        private const val MIN_GESTURE_ZOOM = 0.5f

        /**
         * Animates the transition of the [TransformState].
         *
         * @param panChange         offset change, scaled by the current zoom
         * @param zoomChange        zoom factor to modify the value
         * @param rotationChange    rotation difference to modify the value
         */
        @JvmStatic
        suspend fun TransformState.animateTransform(
            panChange: Long,
            zoomChange: Float,
            rotationChange: Float
        ) {
            // Computed every time, but applied only when zoomable.
            val newZoom = v_2.i(getZoom() * zoomChange, minZoom, maxZoom)

            if (zoomable) {
                zoom.g(v_2.i(newZoom, minZoom, maxZoom))
            }

            // Falls back to 0 when not rotatable, but in that case nothing is written.
            val newRotation = if (rotatable) rotation.e() + rotationChange else 0f
            if (rotatable) {
                rotation.g(newRotation)
            }

            // return if not active
            if (!active) {
                // Zoom and rotation have already been applied here, so an inactive state only
                // skips the offset.
                return
            }

            // new offset: current offset plus the pan change scaled by the zoom
            val newOffset = c_2.i(getOffset(), c_2.j(getZoom(), panChange))

            // update the offset bounds
            if (bounded && !rotatable) {
                // Reads the zoom after the update above, so the limits follow the new zoom when
                // zoomable.
                val maxOffset = clampOffset(pan)
                val minOffset = c_2.j(-1F, maxOffset)

                offsetX.h(c_2.e(minOffset), c_2.e(maxOffset))
                offsetY.h(c_2.f(minOffset), c_2.f(maxOffset))
            }

            // animate the offset
            offsetX.g(c_2.e(newOffset))
            offsetY.g(c_2.f(newOffset))
        }
    }
}
