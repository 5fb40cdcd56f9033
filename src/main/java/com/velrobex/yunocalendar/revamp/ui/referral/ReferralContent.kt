/*
 * Shows the refer-a-friend screen from a referral view model's state. ReferralScreen hands the
 * host view to the injected view model and collects its UI state for ReferralScreenContent.
 * ReferralContent draws one state inside a scaffold: the code, share and offer rows on success, an
 * error line on failure, and a progress view for any other state. Taps go out through onEvent:
 * sharing carries an already-formatted message, and upgrading carries nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.MainView2
import components.ErrorContent
import components.LoadingView

/** The refer-a-friend screen of the main screen's graph; [onLogout] leaves it. */
@Composable
fun ReferralScreen(
    onLogout: () -> Unit,
    view: MainView2?,
    viewModel: ReferralComposeViewModel = hiltViewModel(),
) {
    // Keyed on view, so a new host view is pushed into the view model again after recomposition; a
    // null view leaves the view model's previous view in place.
    LaunchedEffect(view) { view?.let { viewModel.view = it } }
    // collectAsStateWithLifecycle collects only while the screen's lifecycle is at least STARTED,
    // so the state stops updating in the background.
    ReferralScreenContent(viewModel, onLogout, viewModel.uiState.collectAsStateWithLifecycle())
}

/**
 * The signed-in user's referral code with its share button, the days left to claim and the ad-free
 * offer, as [uiState] allows. [closeButton] is the top bar's icon; tapping it runs [onBackUsed].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralContent(
    uiState: ReferralUiState,
    onEvent: (ReferralEvent) -> Unit,
    onBackUsed: () -> Unit = {},
    closeButton: @Composable () -> Unit = closeButtonLambda,
) {
    // The scaffold's padding goes to whichever body is shown, so no branch draws under the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.referral_screen_title)) },
                navigationIcon = { IconButton(onClick = onBackUsed, content = closeButton) },
                // The title takes the close icon's colour, which reads on the bar in either scheme.
                colors = TopAppBarDefaults.topAppBarColors(titleContentColor = MaterialTheme.colorScheme.primary),
            )
        }
    ) { padding ->
        when (uiState) {
            is ReferralUiState.ReferralSuccess -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Only the success state carries referral data, so it is read inside this branch.
                val data = uiState.referralScreenData
                val referral = data.referral
                Text(text = referral.code, style = MaterialTheme.typography.headlineMedium)
                // stringResource is composable and cannot be called from the click lambda, so the
                // code is put into the share text here during composition.
                val shareMessage = stringResource(R.string.referral_screen_share_message, referral.code)
                Button(onClick = { onEvent(ReferralEvent.OnShareClick(shareMessage)) }) {
                    Text(stringResource(R.string.referral_screen_share))
                }
                // The days row shows only when the screen data allows it; otherwise the column
                // goes straight from the share button to the user list.
                if (data.isRemainingClaimableDaysInfoVisible) {
                    // Hours become whole days for display, for example 72 hours shows as 3.
                    Text(stringResource(R.string.referral_screen_remaining_days, referral.remainingClaimableHours / 24))
                }
                // One line per entry in the referral's user list; an empty list adds nothing.
                referral.userList.forEach { Text(text = it) }
                // The remove-ads button appears only with the ad-free flag; its tap sends
                // OnUpgradeClick and nothing else.
                if (data.isAdFreeInfoVisible) {
                    TextButton(onClick = { onEvent(ReferralEvent.OnUpgradeClick) }) {
                        Text(stringResource(R.string.remove_ads))
                    }
                }
            }
            is ReferralUiState.ReferralError -> ErrorContent(uiState.message.resolve(), Modifier.padding(padding))
            else -> LoadingView(Modifier.fillMaxSize().padding(padding))
        }
    }
}
