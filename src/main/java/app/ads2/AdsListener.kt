/*
 * Declares two no-argument callbacks, onAdLoaded and onAdFailed, for implementers.
 */
package app.ads2

interface AdsListener {
  fun onAdLoaded()

  fun onAdFailed()
}
