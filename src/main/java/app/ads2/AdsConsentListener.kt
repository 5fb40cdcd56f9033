package app.ads2

/**
 * Callback pair reporting whether ad consent was granted or denied.
 */
interface AdsConsentListener {
  fun onConsentGranted()

  fun onConsentDenied()
}
