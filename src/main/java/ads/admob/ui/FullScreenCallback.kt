package ads.admob.ui

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.util2.Logger2

/**
 * Handles a shown interstitial. Dismissal is reported to the caller through onConsentGranted.
 */
class FullScreenCallback(val helper: AdMobAdsUiHelper) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        helper.interstitialCallback?.onConsentGranted()
    }

    /**
     * Logs the error, drops interstitialAd and lets the caller continue.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Logger2.error(adError.message + "AdMob onInterstitialFailed: ")
        helper.interstitialAd = null
        helper.interstitialCallback?.onConsentGranted()
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        helper.interstitialAd = null
    }

}
