package imageloader

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's image loading entry point: Glide, bound to the activity's lifecycle. */
object ImageLoader {
    @JvmStatic
    fun with(activity: Activity): RequestManager = Glide.with(activity)
}
