/*
 * Adapts the settings view model and its state to the names the settings screen uses. Factory
 * functions wrap view-model suspend calls in blocks that run only when a scope launches them.
 * SettingsScaffoldContent draws the top bar. SettingsContentComposable shows a progress view until
 * the first Success, then an account header and the settings list. Extension members give the view
 * model's status and region values public names and route errors to the attached view, where a
 * null view shows nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.velrobex.francecalendar.R
import components.LoadingView
import kotlinx.coroutines.CoroutineScope
import theme.appBarContainerColor
import theme.appBarContentColor

// The blocks SettingsScreen launches, over the suspend functions of the same names' files.
fun ChangeRegionContinuation(model: SettingsComposeViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = { model.changeRegion() }
/**
 * Builds the block without running it; changeBirthday is called only when a scope launches the
 * returned lambda.
 */
fun ChangeBirthdayContinuation(model: SettingsComposeViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = { model.changeBirthday() }
/**
 * Calls the one-argument FaqClickCoroutine to get its block, then invokes that block inside this
 * one, so both overloads do the same work.
 */
fun FaqClickCoroutine(model: SettingsComposeViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = { FaqClickCoroutine(model)() }

/** The settings top bar: the screen title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScaffoldContent(onBackClick: () -> Unit) {
    // The title and the back icon both take appBarContentColor, so they stay the same colour
    // against the container.
    TopAppBar(
        title = { Text(text = stringResource(R.string.action_settings)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The back_button string is the icon's content description for accessibility
                // services.
                Icon(Icons.Default.ArrowBack, stringResource(R.string.back_button))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = appBarContainerColor(),
            titleContentColor = appBarContentColor(),
            navigationIconContentColor = appBarContentColor(),
        ),
    )
}

/** The scaffold body: a progress view until the first state, then the account header and the settings list. */
@Composable
internal fun SettingsContentComposable(
    uiState: SettingsUiState,
    contentPadding: PaddingValues,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    onAccountHeaderClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onEarnAdFreeDaysClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    onShowCalendarDataVersionClick: () -> Unit,
    onDownloadLatestCalendarDataVersionClick: () -> Unit,
    onCalendarSettingsClick: () -> Unit,
    onReminderSettingsClick: () -> Unit,
    onNotificationSettingsClick: () -> Unit,
    onHomeScreenSettingsClick: () -> Unit,
    onChangeRegionClick: () -> Unit,
    onChangeLanguageClick: () -> Unit,
    onChangeThemeClick: () -> Unit,
    onChangeBirthdayClick: () -> Unit,
    onBackupNotesClick: () -> Unit,
    onRestoreNotesClick: () -> Unit,
    onBackupBirthdaysClick: () -> Unit,
    onRestoreBirthdaysClick: () -> Unit,
    onAppVersionClick: () -> Unit,
    onRateUsClick: () -> Unit,
    onShareClick: () -> Unit,
    onMoreAppsClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onRequestAccountDeletionClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onFaqClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onConsumeRemoveAdsLongClick: () -> Unit,
) {
    // SettingsUiState is sealed with exactly these two cases, so this when needs no else; any new
    // state must get a branch here.
    when (uiState) {
        // The progress view still takes the scaffold padding, so the indicator is centred below
        // the top bar.
        SettingsUiState.Loading -> LoadingView(modifier = Modifier.fillMaxSize().padding(contentPadding))
        is SettingsUiState.Success -> Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Padding comes after clickable, so the whole padded, full-width header is the tap
            // target for onAccountHeaderClick.
            Text(
                text = uiState.data.accountTitle.resolveCompose(),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onAccountHeaderClick).padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            // Arguments are passed by position and every callback has the same type, so swapping
            // two neighbours still compiles and wires the wrong row; keep this order matched to
            // SettingsContent's parameters.
            SettingsContent(
                uiState.data, reminderUserPreferencesDataStore, onRemoveAdsClick, onEarnAdFreeDaysClick,
                onRestorePurchaseClick, onShowCalendarDataVersionClick, onDownloadLatestCalendarDataVersionClick,
                onCalendarSettingsClick, onReminderSettingsClick, onNotificationSettingsClick, onHomeScreenSettingsClick,
                onChangeRegionClick, onChangeLanguageClick, onChangeThemeClick, onChangeBirthdayClick, onBackupNotesClick,
                onRestoreNotesClick, onBackupBirthdaysClick, onRestoreBirthdaysClick, onAppVersionClick, onRateUsClick,
                onShareClick, onMoreAppsClick, onLogoutClick, onRequestAccountDeletionClick, onTermsOfUseClick,
                onPrivacyPolicyClick, onFaqClick, onContactUsClick, onFeedbackClick,
            )
        }
    }
}

/** A change the app shell made to the settings (language, theme): the labels are read again. */
fun SettingsComposeViewModel.updateSettingsState(settingsState: String?) {
    // settingsState is not consulted; every call does the same thing and re-reads the
    // locale-dependent labels.
    refreshLocaleValue()
}

/** The calendar data status (label, whether the data is the newest) and the notification notice, as SettingsScreenObserver names them. */
val SettingsComposeViewModel.adsButtonStateFlow get() = _statusValue
/**
 * Public read name for the view model's region value, as the screen code expects.
 */
val SettingsComposeViewModel.regionValue get() = _regionValue

/**
 * The API logout runs each time the returned suspend lambda is invoked, not when it is built.
 */
fun LogoutUserContinuation(model: SettingsComposeViewModel): suspend () -> Unit = { model.logoutUserViaApi() }

/** Shows a failure to the user. */
fun SettingsComposeViewModel.handleError(e: Throwable) {
    // With no view attached the error is dropped, because the safe call skips showError.
    view?.showError(e)
}

/**
 * Same effect as handleError, under the name other callers use.
 */
fun SettingsComposeViewModel.reportError(e: Throwable) = handleError(e)

/** A message dialog with a title ([message]) and its text ([alertContent]). */
fun app.ui.base.BaseComposeView.showMessageDialog(message: String?, alertContent: String?, dismissAction: () -> Unit) =
    showMessageDialog(message, alertContent, dismissAction)
