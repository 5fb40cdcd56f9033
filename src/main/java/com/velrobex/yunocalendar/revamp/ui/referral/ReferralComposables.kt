/*
 * Holds reusable composable lambdas for the referral screen: a close icon, learn-more and terms
 * labels, and a preview that renders ReferralContent from a fixed success state.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.velrobex.yunocalendar.revamp.data.remote.model.Referral
import com.velrobex.francecalendar.R
import app.referral.ReferralScreenData

/**
 * The content description gives screen readers the close label, and the tint follows the theme's
 * primary color.
 */
val closeButtonLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.common_close),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * It has a RowScope receiver so it fits Row-based slots such as a button's content.
 */
val learnMoreLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.referral_screen_learn_more))
}

val tncLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.referral_screen_tnc))
}

/**
 * This is sample data only: both visibility flags are true, and onEvent and closeButton do
 * nothing, so the preview cannot navigate.
 */
val previewLambda: @Composable () -> Unit = {
    ReferralContent(
        uiState = ReferralUiState.ReferralSuccess(
            referralScreenData = ReferralScreenData(
                referral = Referral(
                    "ABC123",
                    15,
                    25,
                    30,
                    5,
                    listOf("John Doe", "Jane Doe")
                ),
                isRemainingClaimableDaysInfoVisible = true,
                isAdFreeInfoVisible = true
            )
        ),
        onEvent = {},
        closeButton = {}
    )
}

/**
 * It is wrapped in a Surface so the preview gets the theme's surface background and content color.
 */
val previewSurfaceLambda: @Composable () -> Unit = {
    Surface(content = previewLambda)
}
