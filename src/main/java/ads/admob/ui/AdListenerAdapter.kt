/*
 * Forwards the SDK's AdListener load results to an AdsListener, dropping the LoadAdError details
 * on failure.
 */
package ads.admob.ui

import app.ads2.AdsListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdListenerAdapter(val listener: AdsListener) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onAdFailed()
    }

    override fun onAdLoaded() {
        listener.onAdLoaded()
    }
}
