/*
 * On a banner load result, hides the helper's banner on failure, or shows it and moves it into the
 * helper's emptied container.
 */
package ads.admob.ui

import android.view.View
import android.view.ViewGroup
import app.ads2.AdsListener

class AdContainerListener(val owner: AdMobAdsUiHelper) : AdsListener {

    override fun onAdFailed() {
        owner.bannerView?.visibility = View.INVISIBLE
    }

    override fun onAdLoaded() {
        owner.bannerView?.visibility = View.VISIBLE
        (owner.container as ViewGroup?)?.removeAllViews()
        owner.container?.addView(owner.bannerView)
    }
}
