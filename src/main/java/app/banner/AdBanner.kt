package app.banner

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ads2.TriState

/**
 * The banner slot of an ads screen: shows [bannerView] (the ads manager's banner for the ad unit
 * [appId]) while ads are on; shows nothing while they are off or not known yet.
 */
@Composable
fun AdBanner(
    modifier: Modifier,
    shouldShowAds: TriState,
    appId: String?,
    bannerView: View,
) {
    if (shouldShowAds != TriState.YES || appId.isNullOrEmpty()) return
    AndroidView(
        factory = {
            // A banner view can have only one parent; take it from an earlier composition's.
            (bannerView.parent as? ViewGroup)?.removeView(bannerView)
            bannerView
        },
        modifier = modifier,
    )
}
