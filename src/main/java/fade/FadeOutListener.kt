package fade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Removes [view] from the layout (GONE) once its fade-out has finished. */
class FadeOutListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
