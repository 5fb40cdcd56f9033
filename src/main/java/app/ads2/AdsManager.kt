package app.ads2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * Defines the contract for ads management.
 */
interface AdsManager<A, U> {
    /**
     * The repository used for storing ad-related data.
     */
    val repository: AdsRepository

    /**
     * Initializes the ad manager.
     *
     * @param activity The context to initialize with
     * @param adsId    The ads id
     */
    fun initialize(activity: Context, adsId: String)

    /**
     * Attaches the ad manager to an activity.
     *
     * @param activity The activity to attach to
     */
    fun attachTo(activity: AppCompatActivity)

    /**
     * Cleans up resources when the ad manager is no longer needed.
     */
    fun onDestroy()

    /**
     * Resets the ad manager's state.
     */
    fun reset()

    /**
     * Determines if a loaded interstitial should be shown now.
     * @return whether the interstitial should show
     */
    fun shouldShowInterstitialAd(): Boolean

    /**
     * Shows or hides the ads of [activity] for [shouldShowAds]. This suspends, so callers must run
     * it inside a coroutine.
     */
    suspend fun checkAndShowAds(shouldShowAds: TriState, activity: FragmentActivity, withLoadingDialog: Boolean)

    /**
     * Gets the ads UI helper.
     *
     * @return The ads UI helper instance
     */
    fun getAdsLoader(): AdsManager<A, U>

    /**
     * Creates an ad banner view.
     *
     * @param activity The activity to show the banner in
     * @return The ad view
     */
    fun createBannerView(activity: Activity): View

    /**
     * Shows a banner ad.
     *
     * @param context The context to show the banner in
     * @param container The container to add the banner to
     * @param bannerId The ad unit ID to use
     * @param forceShow Whether to force show the ad
     */
    fun showBannerAd(
        context: FragmentActivity,
        container: FrameLayout,
        bannerId: String,
        forceShow: Boolean
    )

    /** Same as [showBannerAd]. */
    fun loadBanner(context: FragmentActivity, container: FrameLayout, bannerId: String, forceShow: Boolean) =
        showBannerAd(context, container, bannerId, forceShow)

    /**
     * Shows an interstitial for the given ad unit on the given activity.
     */
    fun showInterstitial(activity: Activity, adsUnitId: String, isTopCompose: Boolean)

    /**
     * Loads an interstitial ad.
     *
     * @param activity The activity context
     * @param interstitialId The interstitial ad id
     * @param listener The listener to notify
     */
    fun loadInterstitial(
        activity: Activity,
        interstitialId: String,
        listener: AdsConsentListener?
    )
}
