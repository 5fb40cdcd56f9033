package fade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import animation.AnimationState

/** Shows [view] as its fade-in starts and records in [state] while the fade runs. */
class FadeInListener(private val view: View, private val state: AnimationState) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        state.isRunning = true
    }

    override fun onAnimationEnd(animation: Animator) {
        state.isRunning = false
    }

    override fun onAnimationCancel(animation: Animator) {
        state.isRunning = false
    }
}
