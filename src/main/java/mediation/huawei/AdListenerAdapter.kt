/*
 * Forwards Huawei banner listener events to the mediation callbacks kept on the banner holder.
 */
package mediation.huawei

import com.google.android.gms.ads.AdError
import com.huawei.hms.ads.AdListener

class AdListenerAdapter(private val holder: HuaweiBannerAd) : AdListener() {
    override fun onAdClicked() {
        val logTag = holder.logTag
        holder.callback?.reportAdClicked()
    }

    override fun onAdClosed() {
        val logTag = holder.logTag
        holder.callback?.onAdClosed()
    }

    override fun onAdFailed(errorCode: Int) {
        val logTag = holder.logTag
        // The Huawei error code is wrapped in an AdError under the Huawei ads domain for the load
        // callback.
        val adError = AdError(errorCode, "AdFailed", "com.huawei.hms.ads")
        holder.loadCallback.onFailure(adError)
    }

    override fun onAdLeave() {
        val logTag = holder.logTag
        holder.callback?.onAdLeftApplication()
    }

    override fun onAdLoaded() {
        val logTag = holder.logTag
        // The event callback exists only after a successful load; before that, the other events
        // are dropped by the safe calls.
        holder.callback = holder.loadCallback.onSuccess(holder)
    }

    override fun onAdOpened() {
        val logTag = holder.logTag
        holder.callback?.onAdOpened()
    }
}
