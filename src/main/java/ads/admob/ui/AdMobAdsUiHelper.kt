/*
 * Shows AdMob banner and interstitial ads for activities through the AdsManager interface.
 * showBannerAd and showInterstitial each create the shared banner AdView when none exists.
 * checkAndShowAds runs one setup per reset and uses the TriState to decide whether to load the
 * banner. When interstitials are enabled and loadInterstitial has registered an id for the
 * activity, it also starts an interstitial load. InterstitialLoadCallback stores the loaded ad,
 * shouldShowInterstitialAd checks it within 500 ms, and attachTo shows it.
 */
package ads.admob.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ads2.AdsConsentListener
import app.ads2.AdsListener
import app.ads2.AdsManager
import app.ads2.AdsRepository
import app.ads2.TriState
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.util2.Logger2

class AdMobAdsUiHelper(
    val adsRepository: AdsRepository,
    val interstitialEnabled: Boolean
) : AdsManager<NativeAd, NativeAdView> {
    /**
     * Set by showBannerAd; AdContainerListener moves the banner into it once an ad loads, and
     * checkAndShowAds toggles its visibility.
     */
    var container: FrameLayout? = null
    /**
     * Created only while null, so one AdView serves every later call until onDestroy clears it.
     */
    var bannerView: AdView? = null
    /**
     * Set by InterstitialLoadCallback after a load and cleared when showing starts, showing fails,
     * loading fails or onDestroy runs, so non-null means a loaded ad not yet shown.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * One listener per helper, set by loadInterstitial; told when an interstitial loads and,
     * through FullScreenCallback, when it is dismissed or fails to show.
     */
    var interstitialCallback: AdsConsentListener? = null
    /**
     * True once checkAndShowAds has run its setup; later calls return at once until reset.
     */
    private var adsSetUp: Boolean = false

    override val repository: AdsRepository = adsRepository

    override fun attachTo(activity: AppCompatActivity) {
        if (interstitialAd != null) {
            interstitialAd?.show(activity)
        }
    }

    override fun showBannerAd(
        activity: FragmentActivity, container: FrameLayout,
        bannerAdUnitId: String, futureContentVisible: Boolean
    ) {
        this.container = container
        // Both dimensions come from the cached adaptive size, so the first activity's display
        // width sets the size for all later containers too.
        container.layoutParams.width = AdMobUtils.getAdSize(activity).getWidthInPixels(activity)
        this.container!!.layoutParams.height = AdMobUtils.getAdSize(activity).getHeightInPixels(activity)
        // An existing banner is kept, so a different ad unit id passed in a later call has no
        // effect until onDestroy.
        if (bannerView == null) {
            bannerView = AdMobUtils.createBannerAdView(
                activity, bannerAdUnitId,
                AdContainerListener(this)
            )
        }
    }

    override fun showInterstitial(
        activity: Activity, bannerAdUnitId: String,
        futureContentVisible: Boolean
    ) {
        if (bannerView == null) {
            bannerView = AdMobUtils.createBannerAdView(
                activity,
                bannerAdUnitId,
                object : AdsListener {
                    override fun onAdFailed() {
                        bannerView?.visibility = View.INVISIBLE
                    }

                    override fun onAdLoaded() {
                        bannerView?.visibility = View.VISIBLE
                    }
                }
            )
        }
    }

    /**
     * Initialize the Mobile Ads SDK.
     */
    override fun initialize(context: Context, APP_ID: String) {
        Logger2.debug("initSdk")
        MobileAds.initialize(context, MobileAdsInitializer())
    }

    override fun shouldShowInterstitialAd(): Boolean {
        // runBlocking blocks the calling thread until the check finishes or 500 ms pass; a timeout
        // prints the trace and yields false, so a slow repository means no interstitial.
        return runBlocking {
            try {
                withTimeout(500) {
                    if (interstitialAd == null) {
                        false
                    } else adsRepository.shouldShowInterstitialAds(
                        adsRepository.minTimeBetweenAds,
                        false
                    )
                }
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                false
            }
        }
    }

    override fun reset() {
        // Lets the next checkAndShowAds run its setup again.
        adsSetUp = false
    }

    override suspend fun checkAndShowAds(
        shouldShowAds: TriState,
        activity: FragmentActivity,
        futureContentVisible: Boolean
    ) {
        Logger2.debug("checkAndShowAds hasSetupAds: $adsSetUp  shouldShowAds: $shouldShowAds")
        // DUNNO leaves adsSetUp false, so a call with DUNNO followed by one with YES runs the
        // setup on the second call.
        if (adsSetUp || shouldShowAds == TriState.DUNNO) {
            return
        }
        // Set before the activity check, so a finishing or destroyed activity still uses up this
        // setup until reset.
        adsSetUp = true
        if (!interstitialEnabled) {
            AdMobUtils.apply {
                val localContainer = container
                val adView = bannerView
                if (activity.isFinishing || activity.isDestroyed) {
                    // The activity is finishing, so don't load an ad.
                    return
                }
                if (shouldShowAds == TriState.YES) {
                    // With no banner view created yet, YES loads nothing and leaves the container
                    // as it is.
                    if (adView != null) {
                        localContainer?.visibility = View.VISIBLE
                        // Loads only if the view has a non-empty unit id and an ad size, which
                        // createBannerAdView sets.
                        loadBannerAd(
                            shouldShowAds,
                            activity,
                            localContainer,
                            adView
                        )
                    }
                } else {
                    localContainer?.visibility = View.GONE
                }
            }
            return
        }
        // Asked before knowing whether the activity has an interstitial id, so the repository is
        // consulted on each setup that reaches this point.
        val loadInterstitialAds = adsRepository.shouldLoadInterstitialAds(false)
        AdMobUtils.apply {
            val localContainer = container
            val adView = bannerView
            // Bound to this helper, so a loaded ad lands in this instance's interstitialAd and
            // notifies its interstitialCallback.
            val callback = InterstitialLoadCallback(this@AdMobAdsUiHelper)

            Logger2.debug("setupAdMobAds shouldShowAds: $shouldShowAds  shouldLoadInterstitialAds: $loadInterstitialAds")

            if (!activity.isFinishing && !activity.isDestroyed) {

                if (shouldShowAds == TriState.YES) {
                    // banner ad
                    if (adView != null) {
                        localContainer?.visibility = View.VISIBLE

                        // The map lives in the AdMobUtils object, so ids registered through any
                        // helper instance are seen here.
                        val map = adUnitIdsByActivity
                        if (!TextUtils.isEmpty(map[activity.localClassName])) {
                            // Try to load interstitial ads
                            if (shouldShowAds == TriState.YES) {
                                if (!TextUtils.isEmpty(adView.adUnitId) && adView.adSize != null) {
                                    adView.loadAd(AdMobUtils.adRequest)
                                    adView.visibility = View.VISIBLE
                                }

                                val adMobInterstitialAdUnitId: String? =
                                    map[activity.localClassName]
                                // An interstitial load starts only when the repository allows it
                                // and an id exists; the result arrives later in callback.
                                if (loadInterstitialAds && adMobInterstitialAdUnitId != null) {
                                    loadInterstitialAd(
                                        shouldShowAds, activity,
                                        adMobInterstitialAdUnitId, callback
                                    )
                                }
                            } else {
                                localContainer?.removeAllViews()

                                adView.visibility = View.GONE
                            }
                        } else {

                            // don't support interstitial ads
                            if (shouldShowAds == TriState.YES) {
                                if (!TextUtils.isEmpty(adView.adUnitId) && adView.adSize != null) {
                                    adView.loadAd(AdMobUtils.adRequest)
                                    adView.visibility = View.VISIBLE
                                }
                            } else {
                                localContainer?.removeAllViews()

                                adView.visibility = View.GONE
                            }
                        }
                    } else {
                        // Try to load interstitial ads
                        val adUnitIdsByActivity = adUnitIdsByActivity
                        // Without a banner view only an interstitial can be loaded, under the same
                        // id and repository conditions.
                        if (!TextUtils.isEmpty(adUnitIdsByActivity[activity.localClassName])) {
                            val adMobInterstitialAdUnitId: String? =
                                adUnitIdsByActivity[activity.localClassName]
                            if (adMobInterstitialAdUnitId != null &&
                                shouldShowAds == TriState.YES &&
                                loadInterstitialAds
                            ) {
                                loadInterstitialAd(
                                    shouldShowAds, activity,
                                    adMobInterstitialAdUnitId, callback
                                )
                            }
                        }
                    }
                } else {
                    // no ads
                    localContainer?.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        if (bannerView != null) {
            // destroy frees the AdView, and nulling lets the next showBannerAd or showInterstitial
            // build a new one.
            bannerView!!.destroy()
            bannerView = null
        }
        if (interstitialAd != null) {
            interstitialAd = null
        }
    }

    override fun getAdsLoader(): AdsManager<NativeAd, NativeAdView> {
        // A fresh helper with interstitials enabled: it shares the repository and the AdMobUtils
        // id map and ad size, but starts with no container, banner, interstitial or setup flag.
        return AdMobAdsUiHelper(adsRepository, true)
    }

    /**
     * Only records the id and callback. The load happens in the next checkAndShowAds with
     * interstitials enabled. The key is localClassName, so a later call for the same activity
     * class replaces the id.
     */
    override fun loadInterstitial(
        activity: Activity,
        interstitialAdUnitId: String,
        callback: AdsConsentListener?
    ) {
        AdMobUtils.adUnitIdsByActivity[activity.localClassName] = interstitialAdUnitId
        interstitialCallback = callback
    }

    override fun createBannerView(activity: Activity): View {
        // Before a banner exists this returns an empty placeholder View with nothing loaded into
        // it.
        return bannerView ?: View(activity)
    }
}
