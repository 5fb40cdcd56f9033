/*
 * Builds the settings screen with Jetpack Compose in three layers. SettingsScreen connects a
 * SettingsComposeViewModel to the screen's lifecycle, pushes appState.settingsState into it and
 * collects its uiStateFlow. It then turns each row click into a call on the model's Main2View or a
 * coroutine launched in the model's scope. SettingsScaffold adds the theme and a Scaffold whose
 * top bar is built from onBackClick, and forwards all callbacks unchanged. SettingsContent turns
 * SettingsUiData into seven titled preference groups and renders them with PreferenceScreen. Click
 * handlers reach the view only after the model's view field has been set, because each one reads
 * it through a safe cast.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appstate.SettingsHandler
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.dialog.DialogText
import kotlinx.coroutines.launch
import preferencescreen.PreferenceScreen
import app.preferences.PreferenceItem
import theme.AppThemeDefault
import app.util3.Utils
import java.text.DateFormat
import java.util.Date

/**
 * Rebuilds every group on each recomposition from settingsUiData, so a changed flag or label shows
 * up the next time this runs, and nothing is remembered between calls. Groups come in a fixed
 * order: ads, settings, notes, birthdays, app, terms, contact. Inside a group, rows keep their add
 * order. Optional rows are left out of the list rather than added and hidden. Each row forwards
 * its click to one callback, except the calendar data row, which picks between two. The reminder
 * DataStore is not read here and is only passed through to PreferenceScreen.
 */
@Composable
internal fun SettingsContent(
    settingsUiData: SettingsUiData,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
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
) {
    // Plain mutable list that each group below is appended to exactly once, so the order of the
    // add calls is the on-screen group order.
    val preferenceGroups = ArrayList<PreferenceItem.PreferenceGroup>()
    // buildList takes an inline lambda, which is why the composable stringResource may be called
    // inside it.
    val adsPreferences = buildList {
        // This is the only row whose enabled value comes from the UI data; all other rows pass
        // false. A null removeAdsLabel falls back to an empty title.
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = settingsUiData.isRemoveAdsEnabled,
                title = settingsUiData.removeAdsLabel?.resolveCompose() ?: "",
                onClick = onRemoveAdsClick
            )
        )
        // Optional row. When isReferralButtonVisible is false the row is not added, so the ads
        // group holds from one to three rows depending on this flag and the restore flag.
        if (settingsUiData.isReferralButtonVisible) {
            add(
                PreferenceItem.TypedPreference.TextPreference(
                    enabled = false,
                    title = stringResource(id = R.string.settings_screen_referral_button_text),
                    onClick = onEarnAdFreeDaysClick
                )
            )
        }
        // Same pattern for restore purchase. When both optional rows are visible, this one comes
        // after the referral row.
        if (settingsUiData.isRestorePurchaseVisible) {
            add(
                PreferenceItem.TypedPreference.TextPreference(
                    enabled = false,
                    title = stringResource(id = R.string.restore_purchase),
                    onClick = onRestorePurchaseClick
                )
            )
        }
    }
    // The ads group is always added, even when it holds only the remove-ads row.
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_ads_category),
            preferenceItems = adsPreferences
        )
    )

    // Eight fixed rows, plus a ninth when the birthday flag is set.
    val settingsPreferences = buildList {
        // The click lambda reads calendarDataIsUpdated from the settingsUiData captured in this
        // composition. For example, with calendarDataIsUpdated = false a tap calls
        // onDownloadLatestCalendarDataVersionClick and never onShowCalendarDataVersionClick; with
        // true it only shows the version information.
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.calendar_data),
                summary = settingsUiData.calendarDataSummary?.resolveCompose(),
                onClick = {
                    if (settingsUiData.calendarDataIsUpdated) {
                        // Data counts as current, so only the version and last-check information
                        // is shown.
                        onShowCalendarDataVersionClick()
                    } else {
                        // Data counts as outdated, so the download flow starts instead.
                        onDownloadLatestCalendarDataVersionClick()
                    }
                }
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.calendar_settings),
                onClick = onCalendarSettingsClick
            )
        )
        // This row and the notification row below both use notificationSettingsSummary and
        // showNotificationSettingsWarningIcon, so their summaries and icons appear or vanish
        // together.
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.reminder_settings),
                summary = settingsUiData.notificationSettingsSummary?.resolveCompose(),
                icon = if (settingsUiData.showNotificationSettingsWarningIcon) {
                    {
                        // The icon slot gets a composable lambda that calls adBannerContent only
                        // while the warning flag is true.
                        adBannerContent()
                    }
                } else {
                    // Passing null gives the row no icon lambda at all, rather than an empty one.
                    null
                },
                onClick = onReminderSettingsClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.notification_settings),
                summary = settingsUiData.notificationSettingsSummary?.resolveCompose(),
                icon = if (settingsUiData.showNotificationSettingsWarningIcon) {
                    {
                        adBannerContent()
                    }
                } else {
                    null
                },
                onClick = onNotificationSettingsClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.home_screen_settings),
                onClick = onHomeScreenSettingsClick
            )
        )
        // Region, language and birthday summaries are plain strings used as they are. Calendar
        // data, notification and theme summaries go through resolveCompose, and a null source
        // there passes null on as the summary.
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.select_region),
                summary = settingsUiData.region,
                onClick = onChangeRegionClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.language),
                summary = settingsUiData.languageText,
                onClick = onChangeLanguageClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.app_theme),
                summary = settingsUiData.themeUiText?.resolveCompose(),
                onClick = onChangeThemeClick
            )
        )
        // The birthday row is added only when isBirthdayButtonVisible is true, and it is always
        // the last row of the settings group.
        if (settingsUiData.isBirthdayButtonVisible) {
            add(
                PreferenceItem.TypedPreference.TextPreference(
                    enabled = false,
                    title = stringResource(id = R.string.birthday),
                    summary = settingsUiData.birthdayText,
                    onClick = onChangeBirthdayClick
                )
            )
        }
    }
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_settings_category),
            preferenceItems = settingsPreferences
        )
    )

    // The notes and birthday groups each hold exactly two fixed rows, backup first and restore
    // second, with no visibility flags.
    val notesPreferences = buildList {
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.settings_screen_notes_backup),
                onClick = onBackupNotesClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.settings_screen_notes_restore),
                onClick = onRestoreNotesClick
            )
        )
    }
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_notes_category),
            preferenceItems = notesPreferences
        )
    )

    val birthdayPreferences = buildList {
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.settings_screen_birthdays_backup),
                onClick = onBackupBirthdaysClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.settings_screen_birthdays_restore),
                onClick = onRestoreBirthdaysClick
            )
        )
    }
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_birthdays_category),
            preferenceItems = birthdayPreferences
        )
    )

    // Four fixed rows come first, followed by up to two account rows controlled by separate flags.
    val appPreferences = buildList {
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.version),
                onClick = onAppVersionClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.rate),
                onClick = onRateUsClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.share),
                onClick = onShareClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.more_apps),
                onClick = onMoreAppsClick
            )
        )
        // Logout and account deletion use independent flags, so either, both or neither may
        // appear. When both appear, logout comes first.
        if (settingsUiData.isLogoutButtonForNonBackendVersionVisible) {
            add(
                PreferenceItem.TypedPreference.TextPreference(
                    enabled = false,
                    title = stringResource(id = R.string.logout),
                    onClick = onLogoutClick
                )
            )
        }
        if (settingsUiData.isDeleteAccountButtonForNonBackendVersionVisible) {
            add(
                PreferenceItem.TypedPreference.TextPreference(
                    enabled = false,
                    title = stringResource(id = R.string.account_delete_request_title),
                    onClick = onRequestAccountDeletionClick
                )
            )
        }
    }
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_app_category),
            preferenceItems = appPreferences
        )
    )

    // The terms group has two fixed rows with no conditions.
    val termsPreferences = buildList {
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.terms_of_use),
                onClick = onTermsOfUseClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.privacy_policy),
                onClick = onPrivacyPolicyClick
            )
        )
    }
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_terms_category),
            preferenceItems = termsPreferences
        )
    )

    // The contact group is the last group added and always has three rows.
    val contactPreferences = buildList {
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.faq),
                onClick = onFaqClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.contact_us),
                onClick = onContactUsClick
            )
        )
        add(
            PreferenceItem.TypedPreference.TextPreference(
                enabled = false,
                title = stringResource(id = R.string.feedback),
                onClick = onFeedbackClick
            )
        )
    }
    preferenceGroups.add(
        PreferenceItem.PreferenceGroup(
            title = stringResource(id = R.string.settings_screen_contact_category),
            preferenceItems = contactPreferences
        )
    )
    // Hands the seven assembled groups and the reminder DataStore to PreferenceScreen, which does
    // the rendering.
    PreferenceScreen(
        preferenceGroups = preferenceGroups,
        preferenceDataStore = reminderUserPreferencesDataStore
    )
}

/**
 * Pass-through layer that adds no logic of its own. It wraps everything in AppThemeDefault and a
 * Scaffold whose top bar receives only onBackClick. The body receives the Scaffold's content
 * padding together with uiState, the DataStore and every click callback, each forwarded by name.
 * This includes onAccountHeaderClick and onConsumeRemoveAdsLongClick, which SettingsContent does
 * not take as parameters.
 */
@Composable
internal fun SettingsScaffold(
    uiState: SettingsUiState,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    onAccountHeaderClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onConsumeRemoveAdsLongClick: () -> Unit,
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
    onBackClick: () -> Unit,
) {
    // Material3 Scaffold computes contentPadding to include the top bar's height. Passing it on to
    // the body is what lets the list start below the bar instead of underneath it.
    AppThemeDefault(
        content = {
            Scaffold(
                topBar = {
                    SettingsScaffoldContent(
                        onBackClick = onBackClick
                    )
                }
            ) { contentPadding ->
                SettingsContentComposable(
                    uiState = uiState,
                    contentPadding = contentPadding,
                    reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
                    onAccountHeaderClick = onAccountHeaderClick,
                    onRemoveAdsClick = onRemoveAdsClick,
                    onEarnAdFreeDaysClick = onEarnAdFreeDaysClick,
                    onRestorePurchaseClick = onRestorePurchaseClick,
                    onShowCalendarDataVersionClick = onShowCalendarDataVersionClick,
                    onDownloadLatestCalendarDataVersionClick = onDownloadLatestCalendarDataVersionClick,
                    onCalendarSettingsClick = onCalendarSettingsClick,
                    onReminderSettingsClick = onReminderSettingsClick,
                    onNotificationSettingsClick = onNotificationSettingsClick,
                    onHomeScreenSettingsClick = onHomeScreenSettingsClick,
                    onChangeRegionClick = onChangeRegionClick,
                    onChangeLanguageClick = onChangeLanguageClick,
                    onChangeThemeClick = onChangeThemeClick,
                    onChangeBirthdayClick = onChangeBirthdayClick,
                    onBackupNotesClick = onBackupNotesClick,
                    onRestoreNotesClick = onRestoreNotesClick,
                    onBackupBirthdaysClick = onBackupBirthdaysClick,
                    onRestoreBirthdaysClick = onRestoreBirthdaysClick,
                    onAppVersionClick = onAppVersionClick,
                    onRateUsClick = onRateUsClick,
                    onShareClick = onShareClick,
                    onMoreAppsClick = onMoreAppsClick,
                    onLogoutClick = onLogoutClick,
                    onRequestAccountDeletionClick = onRequestAccountDeletionClick,
                    onTermsOfUseClick = onTermsOfUseClick,
                    onPrivacyPolicyClick = onPrivacyPolicyClick,
                    onFaqClick = onFaqClick,
                    onContactUsClick = onContactUsClick,
                    onFeedbackClick = onFeedbackClick,
                    onConsumeRemoveAdsLongClick = onConsumeRemoveAdsLongClick,
                )
            }
        }
    )
}

/**
 * Entry point that owns the view model wiring. By default the model comes from hiltViewModel(),
 * which is scoped to the nearest ViewModelStoreOwner, so recompositions reuse the same instance.
 * The caller supplies the remove-ads, long-click, restore-purchase and back callbacks. Every other
 * callback is built here as a lambda that either calls a Main2View method through model.view or
 * launches a coroutine. Each lambda reads model.view at click time with as?, so if the view is
 * null or of another type, the click does nothing.
 */
@Composable
internal fun SettingsScreen(
    onRemoveAdsClick: () -> Unit,
    onConsumeRemoveAdsLongClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    onBackClick: () -> Unit,
    reminderUserPreferencesDataStore: DataStore<Preferences>,
    appState: SettingsHandler,
    model: SettingsComposeViewModel = hiltViewModel(),
    view: Main2View,
) {
    // The key true never changes, so this runs once when the screen enters composition and not on
    // later recompositions. It stores the view on the model, and every view-based click handler
    // below depends on that field.
    LaunchedEffect(true) {
        model.view = view
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner. If the owner changes, onDispose first removes the observer from the
    // old lifecycle and then a new observer is registered, so the model is never observed by two
    // lifecycles at once.
    DisposableEffect(lifecycleOwner) {
        val obs = SettingsScreenObserver(model)
        lifecycleOwner.lifecycle.addObserver(obs)
        // Removing the observer on dispose stops the lifecycle from holding the observer, and
        // through it the model, after the screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(obs) }
    }

    // Restarts whenever appState.settingsState changes by equality, cancelling any run still going
    // for the old value and pushing the new value into the model.
    LaunchedEffect(appState.settingsState) {
        model.updateSettingsState(appState.settingsState)
    }

    // Collection pauses while the lifecycle is below STARTED, so uiState keeps its last value
    // while the screen is in the background.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()

    // The download handler checks connectivity through the context from model.dataManager. If
    // there is no active network, or it is not connected, it shows a text dialog with an empty
    // title and the network error text. Otherwise it opens a dialog with the calendar data title,
    // the prompt text, the download label and the platform cancel label, passing
    // DownloadClickAction(model) and null as the two action arguments. Region, birthday and FAQ
    // clicks launch their coroutine bodies in Utils.getViewModelScope(model). Logout passes
    // RefreshDataAction and ClearDialogAction to showConfirmation.
    SettingsScaffold(
        uiState = uiState,
        reminderUserPreferencesDataStore = reminderUserPreferencesDataStore,
        onAccountHeaderClick = {
            (model.view as? Main2View)?.showSyncStatus()
        },
        onRemoveAdsClick = onRemoveAdsClick,
        onConsumeRemoveAdsLongClick = onConsumeRemoveAdsLongClick,
        onEarnAdFreeDaysClick = {
            (model.view as? Main2View)?.showEmptyState()
        },
        onRestorePurchaseClick = onRestorePurchaseClick,
        onShowCalendarDataVersionClick = {
            if (TextUtils.isEmpty(model.pendingAccountSettingsJson) || TextUtils.isEmpty(model.pendingRegion)) {
                (model.view as? Main2View)?.showSnackbar(
                    model.getString2(R.string.error_occurred)
                )
            } else {
                // Reached only when neither the pending account settings JSON nor the pending
                // region is empty; TextUtils.isEmpty also counts null as empty. isUpdated is the
                // negation of isVersionNewer for those two values. For example, when
                // isVersionNewer returns false, isUpdated is true and the "new data not available"
                // text is chosen.
                val isUpdated = CalendarDataHelpers.isVersionNewer(
                    model.pendingAccountSettingsJson,
                    model.pendingRegion
                ).not()
                // lastSyncTime is read as milliseconds since the epoch and formatted with the
                // default locale's date-time style. For example, 0 shows the first moment of 1970
                // UTC converted to the device's time zone.
                val result =
                    DateFormat.getDateTimeInstance().format(Date(model.lastSyncTime))
                // The template puts each text on its own line behind five spaces and ends with a
                // blank line. trimIndent drops the blank first and last lines and the shared
                // five-space indent. With availability text A, last-check label B and date D, the
                // dialog body becomes A, a newline, then B followed directly by D, because the
                // date is appended with no separator.
                val message =
                    "\n     ${
                        model.getString2(
                            if (isUpdated) R.string.calendar_data_new_data_not_available
                            else R.string.calendar_data_new_data_available
                        )
                    }\n     ${
                        model.getString2(R.string.calendar_data_last_check_date_time)
                    }".plus(result).plus("\n     ")
                (model.view as? Main2View)?.showTextDialog(
                    model.getString2(R.string.calendar_data),
                    message.trimIndent()
                )
            }
        },
        onDownloadLatestCalendarDataVersionClick = {
            val message =
                model.getString2(R.string.calendar_data_new_data_available_prompt_message)
            val connectivityManager =
                model.dataManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            if (info == null || !info.isConnected) {
                (model.view as? Main2View)?.showTextDialog(
                    "", model.getString2(R.string.network_error)
                )
            } else {
                (model.view as? Main2View)?.setDialogWithActions(
                    DialogText.ResourceString(R.string.calendar_data),
                    DialogText.DynamicString(message),
                    DialogText.ResourceString(R.string.calendar_data_download_button_text),
                    DialogText.ResourceString(android.R.string.cancel),
                    DownloadClickAction(model),
                    null
                )
            }

        },
        onCalendarSettingsClick = {
            (model.view as? Main2View)?.showWelcome()
        },
        onReminderSettingsClick = {
            (model.view as? Main2View)?.dismissDialog()
        },
        onNotificationSettingsClick = {
            (model.view as? Main2View)?.hideBanner()
        },
        onHomeScreenSettingsClick = {
            (model.view as? Main2View)?.showCredits()
        },
        onChangeRegionClick = {
            Utils.getViewModelScope(model).launch(block = ChangeRegionContinuation(model, null))
        },
        onChangeLanguageClick = {
            (model.view as? Main2View)?.openSettingsPage(
                SetLanguageLambda(model)
            )
        },
        onChangeThemeClick = {
            (model.view as? Main2View)?.openSettingsOption(
                SetThemeLambda(model)
            )
        },
        onChangeBirthdayClick = {
            Utils.getViewModelScope(model).launch(block = ChangeBirthdayContinuation(model, null))
        },
        onBackupNotesClick = {
            (model.view as? Main2View)?.openDrawer()
        },
        onRestoreNotesClick = {
            (model.view as? Main2View)?.showPermissionRationale()
        },
        onBackupBirthdaysClick = {
            (model.view as? Main2View)?.openPrivacyPolicy()
        },
        onRestoreBirthdaysClick = {
            (model.view as? Main2View)?.reloadDiscoveries()
        },
        onAppVersionClick = {
            (model.view as? Main2View)?.showPremium()
        },
        onRateUsClick = {
            (model.view as? Main2View)?.scrollToTop()
        },
        onShareClick = {
            (model.view as? Main2View)?.openNotifications()
        },
        onMoreAppsClick = {
            (model.view as? Main2View)?.navigateBack()
        },
        onLogoutClick = {
            (model.view as? Main2View)?.showConfirmation(
                RefreshDataAction(model),
                ClearDialogAction(model)
            )
        },
        onRequestAccountDeletionClick = {
            (model.view as? Main2View)?.openSettingsItem(
                DismissDialogAction(model)
            )
        },
        onTermsOfUseClick = {
            (model.view as? Main2View)?.showOnboarding()
        },
        onPrivacyPolicyClick = {
            (model.view as? Main2View)?.clearCache()
        },
        onFaqClick = {
            Utils.getViewModelScope(model).launch(block = FaqClickCoroutine(model, null))
        },
        onContactUsClick = {
            (model.view as? Main2View)?.showTab(R.string.contact_us)
        },
        onFeedbackClick = {
            (model.view as? Main2View)?.restartApp()
        },
        onBackClick = onBackClick,
    )
}
