package com.velrobex.yunolibrary.ui.base.ads

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Shows the activity dialog, whose callback hides the loading indicator.
 */
@Composable
fun AnimatedVisibilityScope.AdsContent(activity: BaseAdsComposeActivity<*>) {
    activity.ComposeDialog(RefreshAdsLambda(activity))
}
