/*
 * Receives the result of an interstitial load started by checkAndShowAds. On success it mutes ad
 * volume, stores the ad in the helper, notifies the helper's callback and attaches a
 * FullScreenCallback; on failure it logs and clears the stored ad.
 */
package ads.admob.ui

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.util2.Logger2

class InterstitialLoadCallback(val helper: AdMobAdsUiHelper) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(_interstitialAd: InterstitialAd) {
        // The volume setting applies to all ads in the app, not only this one.
        MobileAds.setAppVolume(0f)
        _interstitialAd.let {
            helper.interstitialAd = it
        }
        // A successful load is reported to the caller's listener through onLoaded.
        helper.interstitialCallback?.onLoaded()
        helper.interstitialAd!!.fullScreenContentCallback = FullScreenCallback(helper)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger2.error(loadAdError.message + "onAdFailedToLoad: ")
        helper.interstitialAd = null
    }

}
