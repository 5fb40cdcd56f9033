package interpolator

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/** Starts and ends slowly, fastest in the middle (a half cosine). */
class SmoothInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}
