/*
 * Shows the activity's compose dialog with a RefreshAdsLambda, whose invocation hides the
 * activity's loading state.
 */
package com.velrobex.yunolibrary.ui.base.ads

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

@Composable
fun AnimatedVisibilityScope.AdsContent(activity: BaseComposeActivity<*>) {
    activity.ComposeDialog(RefreshAdsLambda(activity))
}
