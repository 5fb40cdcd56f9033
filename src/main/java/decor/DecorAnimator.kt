package decor

import android.view.View

/** The zoom hint over a photo: shown at once, then faded out. */
object DecorAnimator {
    fun animate(view: View?) {
        view ?: return
        view.animate().cancel()
        view.alpha = 1f
        view.visibility = View.VISIBLE
        view.animate().alpha(0f).setStartDelay(1500).setDuration(500)
            .withEndAction { view.visibility = View.GONE }.start()
    }
}
