/*
 * Relays ad consent events for an auth-and-ads activity. Granted consent is handled as the ads
 * being dismissed, and a finished load stores the current time as the last ad load time.
 */
package app.ads

import com.google.android.gms.internal.ads.tr_2
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity
import app.ads2.AdsConsentListener
import kotlinx.coroutines.launch

class InterstitialAdCallback(
    private val activity: BaseAuthAdsNonMvvmActivity,
) : AdsConsentListener {
    override fun onConsentGranted() {
        activity.onAdsDismissed()
    }

    override fun onLoaded() {
        // The repository write runs in a launched coroutine, not in the callback itself.
        tr_2.u(activity).launch {
            activity.getAdsManager().repository.setLastLoadAdsTime(System.currentTimeMillis())
        }
    }
}
