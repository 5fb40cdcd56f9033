package ads.admob.ui

import android.app.Activity
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import app.ads2.AdsListener
import app.ads2.TriState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Process-wide state shared by every helper: the banner size, one ad request, and the interstitial
 * ids per activity.
 */
object AdMobUtils {
    var adSize: AdSize? = null
    /**
     * A single request is built on first use and reused for every banner and interstitial load.
     */
    val adRequest: AdRequest by lazy {
        AdRequest.Builder().build()
    }
    /**
     * Keys are Activity.localClassName values and values are interstitial ad unit ids.
     */
    val adUnitIdsByActivity: HashMap<String, String> = HashMap()

    /** Creates an adaptive banner ad view that reports to the given listener, without loading an ad.  */
    fun createBannerAdView(
        activity: Activity,
        bannerAdUnitId: String,
        listener: AdsListener,
    ): AdView {
        val adView = AdView(activity)
        adView.adUnitId = bannerAdUnitId
        adView.adSize = getAdSize(activity)
        adView.adListener = AdListenerAdapter(listener)
        return adView
    }

    /** Gets an adaptive ad size based on the width of the display, computed once and cached.  */
    fun getAdSize(activity: Activity): AdSize {
        // Computed once from the first activity. Later rotations or display changes keep that
        // first size.
        if (adSize == null) {
            // Compute adaptive banner ad size.
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            // The width is converted to dp and truncated, e.g. 1080 px at density 2.75 gives 392.
            val adWidth = (adWidthPixels / density).toInt()
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
        return adSize!!
    }

    /**
     * @param container the containner of banner view
     * @param adView    the banner view
     */
    fun loadBannerAd(
        shouldShowAds: TriState,
        activity: Activity, container: FrameLayout?, adView: AdView,
    ) {
        // Any value other than YES detaches the banner and hides it.
        if (shouldShowAds == TriState.YES) {
            if (!TextUtils.isEmpty(adView.adUnitId) && adView.adSize != null) {
                adView.loadAd(adRequest)
                adView.visibility = View.VISIBLE
            }
        } else {
            container?.removeAllViews()
            adView.visibility = View.GONE
        }
    }


    /**
     * @param adUnitId the interstitial ad unit id
     * @param callback receive the call back [InterstitialAdLoadCallback]
     */
    fun loadInterstitialAd(
        shouldShowAds: TriState,
        activity: Activity,
        adUnitId: String,
        callback: InterstitialLoadCallback
    ) {
        // A non-YES value or an empty id skips the load silently, so the callback never fires.
        if (shouldShowAds == TriState.YES && !TextUtils.isEmpty(adUnitId)) {
            InterstitialAd.load(activity, adUnitId, adRequest, callback)
        }
    }
}
