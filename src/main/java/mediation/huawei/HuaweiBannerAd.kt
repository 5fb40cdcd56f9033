/*
 * Holds the state shared by one Huawei banner under mediation: the load callback, the event
 * callback that is set when the ad loads, and the Huawei banner view it returns as its view.
 */
package mediation.huawei

import android.content.Context
import android.view.View
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.huawei.hms.ads.banner.BannerView

class HuaweiBannerAd  constructor(
    mediationBannerAdConfiguration: MediationBannerAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
) : MediationBannerAd {

    val config: MediationBannerAdConfiguration = mediationBannerAdConfiguration
    val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> = mediationAdLoadCallback

    val logTag = this::class.java.simpleName

    var context: Context? = null
    var callback: MediationBannerAdCallback? = null
    /**
     * Must be assigned before getView is called, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var huaweiBannerView: BannerView
    override fun getView(): View = huaweiBannerView
}
