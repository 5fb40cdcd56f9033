package app.ads2

import com.google.android.gms.internal.ads.tr_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdsUiHelperSetup {
  /**
   * Each !! throws NullPointerException before initialize is reached if that tr_2 field is still
   * null.
   */
  suspend fun initialize(): Unit = withContext(Dispatchers.IO) {
    val adsManager = tr_2.d!!
    val context = tr_2.f_4!!
    val label = tr_2.g!!
    // Must be set, but its value is not used here
    val adsEnabledState: Boolean = tr_2.h!!
    adsManager.initialize(
      context,
      label,
    )
  }
}
