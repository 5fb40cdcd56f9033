/*
 * Lays out two boxes in a ConstraintLayout scope. The ad banner is pinned to the bottom at its
 * natural height. The content box runs from the top of the parent down to the banner's top edge.
 * The banner gets the current ad-visibility value, the activity's app id and a banner view made by
 * the activity's ads manager. The activity renders the content from its view model.
 */
package app.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ads2.TriState
import app.banner.AdBanner
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity

@Composable
fun AdsComposeContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    shouldShowAds: State<TriState>,
    activity: BaseAdsComposeActivity<*>,
) {
    // Drops the references created by the previous composition
    scope.reset()
    val (adsRef, contentRef) = scope.createRefs()
    Box(
        with(scope) {
            Modifier.constrainAs(adsRef) {
                bottom.linkTo(parent.bottom)
            }.wrapContentHeight()
        },
    ) {
        // Reading the state inside this block makes a change in shouldShowAds recompose the banner
        // part.
        val value = shouldShowAds.value
        val appId = activity.getAppId()
        val adsManager = activity.getAdsManager()
        AdBanner(
            Modifier.fillMaxWidth().wrapContentHeight(),
            value,
            appId,
            adsManager.createBannerView(activity),
        )
    }
    Box(
        with(scope) {
            Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                // Linking to the banner's top instead of the parent's bottom keeps the content
                // from sliding under the ad, whatever height the banner wraps to.
                bottom.linkTo(adsRef.top)
            }
        },
    ) {
        val viewModel = activity.getViewModel()
        activity.renderContent(viewModel)
    }
}
