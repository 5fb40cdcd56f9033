package adconfighelper

import ads.admob.ui.AdMobAdsUiHelper
import android.content.Context
import app.ads2.AdsManager
import app.ads2.AdsRepository
import com.velrobex.francecalendar.R

/**
 * The app's AdMob set-up: builds the ads manager over [adsRepository] and gives each screen its
 * banner or interstitial ad unit id.
 */
class AdConfigHelper(private val adsRepository: AdsRepository) {

    /** The app-wide ads manager, with interstitials as well as banners. */
    fun createAdMobAdsUiHelper(): AdsManager<*, *> = AdMobAdsUiHelper(adsRepository, true)

    /** The ad unit the app's ads start with: its banner. */
    fun getAdUnitId(context: Context): String = getBannerAdUnitId(context)

    fun getBannerAdUnitId(context: Context): String = context.getString(R.string.admob_banner_ad_unit_id)

    fun getInterstitialAdUnitId(context: Context): String = context.getString(R.string.admob_interstitial_ad_unit_id)

    /** The banner at the bottom of a screen. */
    fun getBottomBannerAdConfig(context: Context): String = getBannerAdUnitId(context)

    /** The full-screen (interstitial) ad of a screen. */
    fun getFullScreenAdConfig(context: Context): String = getInterstitialAdUnitId(context)

    /** The banner of a dialog. */
    fun getAdId(context: Context): String = getBannerAdUnitId(context)

    fun resolveAdUnitId(context: Context): String = getBannerAdUnitId(context)

    /** The interstitial shown after a screen. */
    fun resolveAdKey(context: Context): String = getInterstitialAdUnitId(context)

    fun adRegionAdditionalInfoZonePickerActivity(context: Context): String = getBannerAdUnitId(context)
}
