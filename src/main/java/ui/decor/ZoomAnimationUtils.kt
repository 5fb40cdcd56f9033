package ui.decor

import android.widget.ImageView

/** The hint that an image can be zoomed: it grows a little and settles back once it has loaded. */
object ZoomAnimationUtils {
    @JvmStatic
    fun playZoomAnimation(imageView: ImageView?) {
        imageView ?: return
        imageView.animate().scaleX(1.15f).scaleY(1.15f).setDuration(250).withEndAction {
            imageView.animate().scaleX(1f).scaleY(1f).setDuration(250).start()
        }.start()
    }
}
