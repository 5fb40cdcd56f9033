/*
 * Sizes the holder's banner view on the UI thread and then makes it visible. A positive ad width
 * is converted from density-independent units to pixels. Otherwise the size of the given view is
 * copied, reduced in landscape.
 */
package mediation.huawei

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import com.huawei.hms.ads.BannerAdSize
import com.huawei.hms.ads.banner.BannerView

class BannerLayoutTask(
    private val view: BannerView,
    private val bannerHolder: HuaweiBannerAd,
    private val context: Context,
    private val adSize: BannerAdSize,
) : Runnable {

    override fun run() {
        val logTag = bannerHolder.logTag
        // The context must be an Activity, or this cast throws ClassCastException.
        val activity: Activity = context as Activity
        activity.runOnUiThread {
            if (adSize.width > 0) {
                val dm = Resources.getSystem().displayMetrics
                // For example, a 320 by 50 size at density 2 gives 640 by 100 pixels.
                val adWidthPixels = (adSize.width * dm.density).toInt()
                val adHeightPixels = (adSize.height * dm.density).toInt()
                bannerHolder.huaweiBannerView.layoutParams =
                    FrameLayout.LayoutParams(adWidthPixels, adHeightPixels)
            } else {
                val resources = context.resources
                val config = resources.configuration
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the banner is scaled down by the screen's aspect ratio
                    val dm = Resources.getSystem().displayMetrics
                    val height = dm.heightPixels
                    val width = dm.widthPixels
                    // The ratio is the long side over the short side, so it is at least 1. For
                    // example, 2400 by 1080 gives about 2.22, which shrinks a 1200-wide view to
                    // 540.
                    val ratio =
                        if (width >= height) width.toFloat() / height.toFloat() else height.toFloat() / width.toFloat()
                    bannerHolder.huaweiBannerView.layoutParams =
                        FrameLayout.LayoutParams((view.width / ratio).toInt(), (view.height / ratio).toInt())

                    val logTag = bannerHolder.logTag
                    val width1 = view.width
                    val height1 = view.height
                } else {
                    bannerHolder.huaweiBannerView.layoutParams =
                        FrameLayout.LayoutParams(view.width, view.height)
                }
            }
            // Visibility is restored after every branch has set the layout params.
            bannerHolder.huaweiBannerView.visibility = View.VISIBLE
        }
    }
}
