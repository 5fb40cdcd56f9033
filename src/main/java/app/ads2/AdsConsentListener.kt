package app.ads2

/**
 * Callbacks of an interstitial: onLoaded when it has loaded, onConsentGranted when the shown ad
 * was dismissed.
 */
interface AdsConsentListener {
  fun onConsentGranted()

  fun onLoaded()
}
