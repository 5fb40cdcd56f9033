/*
 * Keeps the settings screen's state by merging account settings, ad state, the signed-in user and
 * several label flows into one SettingsUiState stream. The init block starts three coroutines: one
 * turns account settings into JSON and marks a backup as needed when they change while a user is
 * signed in, one maps the ad state to button values, and one shows a confirmation dialog for the
 * message the screen was opened with. uiStateFlow rebuilds the cached uiState7 on every emission
 * and adds the theme label last. Handlers write the mutable label flows directly, and each write
 * reaches the UI through uiStateFlow.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import app.ads2.TriState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseIapAdsViewModel
import tuple.Tuples as wc_2
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.eventbus.SettingsScreenAdsButtonUiValues
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.ui.main.Main2View
import app.calendar.datamanager.DataManager
import app.dialog.DialogText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.Logger2 as Logger
import tuple.Quadruple
import app.util.LocaleUtils
import kotlin.time.Duration.Companion.milliseconds

/**
 * ViewModel for the settings screen.
 *
 * Features:
 * - Ads button state
 * - Account settings change tracking for backup
 * - Language, locale, region and account labels combined into one UI state
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsComposeViewModel(
    savedStateHandle: SavedStateHandle,
    dataManager: DataManager
) : BaseIapAdsViewModel<Main2View>(dataManager) {

    /**
     * Stays false until the first non-blank settings JSON arrives, so that first emission is
     * stored but never marks a backup as needed.
     */
    var hasAccountSettings: Boolean = false
    var pendingRegion: String? = null
    var pendingAccountSettingsJson: String? = null
    var lastSyncTime: Long = 0

    /** Whether ads show; DUNNO until the session says. */
    private var showAds: TriState = TriState.DUNNO

    /**
     * Each ad state from the base class is stored in showAds and then turned into new button
     * values.
     */
    private fun showAdsFlow() = getAdStateFlow()

    /** A message dialog whose texts are resolved with the app's context. */
    private fun app.ui.base.BaseComposeView.showMessageDialog(title: DialogText, message: DialogText) =
        showMessageDialog(title.resolve(dataManager.context), message.resolve(dataManager.context), null)

    /** The signed-in user, again after every profile change; null when signed out. */
    private val currentUserFlow: kotlinx.coroutines.flow.Flow<UserProfile?> = dataManager.observeSignedInUser()

    /**
     * Read once at construction from the "message" key; when it is null or unknown, the dialog
     * step in init shows nothing.
     */
    val message: String? = savedStateHandle.get<String>("message")

    init {
        viewModelScope.launch {
            // Each emitted settings object is serialized with the data manager's Gson, so changes
            // are detected by comparing JSON strings.
            dataManager.getAccountSettingsFlow()
                .map { dataManager.getGson().toJson(it) }
                .collect { onAccountSettingsUpdated(it) }
        }
        viewModelScope.launch {
            showAdsFlow().collect {
                showAds = it
                updateAdsButtonUi()
            }
        }
        // Waits 100 ms on the IO dispatcher, then switches to Main before touching view; if no
        // view is attached by then, the ?. call skips the dialog.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(100.milliseconds)
            }
            withContext(Dispatchers.Main) {
                // Confirm the change that the settings screen was opened with
                when (message) {
                    "CHANGED_LANGUAGE" -> view?.showMessageDialog(
                        DialogText.ResourceString(R.string.language),
                        DialogText.ResourceString(R.string.language_changed)
                    )
                    "CHANGED_THEME" -> view?.showMessageDialog(
                        DialogText.ResourceString(R.string.app_theme),
                        DialogText.ResourceString(R.string.theme_changed)
                    )
                    "CALENDAR_DATA_UPDATED" -> view?.showMessageDialog(
                        DialogText.ResourceString(R.string.calendar_data),
                        DialogText.ResourceString(R.string.calendar_data_is_updated)
                    )
                }
            }
        }
    }

    /**
     * Cached last state: each emission copies from it, so ad button fields keep their earlier
     * values whenever the button values are null.
     */
    var uiState7: SettingsUiData = SettingsUiData()

    /**
     * Values for the remove ads, restore and referral buttons
     */
    val _adsButtonValues = MutableStateFlow<SettingsScreenAdsButtonUiValues?>(null)

    /**
     * First is the status text, second the loading flag; starting at (null, true) keeps
     * isStatusLoading true until something replaces the pair.
     */
    val _statusValue = MutableStateFlow(Pair<DialogText?, Boolean>(null, true))

    /**
     * StateFlow for language label
     */
    val _languageValue = MutableStateFlow("")
    val languageStateFlow: StateFlow<String> = _languageValue.asStateFlow()

    /**
     * StateFlow for account title
     */
    val _accountTitleValue = MutableStateFlow<DialogText>(DialogText.DynamicString(""))
    val accountTitleStateFlow: StateFlow<DialogText> = _accountTitleValue.asStateFlow()

    /**
     * StateFlow for locale label
     */
    val _localeValue = MutableStateFlow("")
    val localeStateFlow: StateFlow<String> = _localeValue.asStateFlow()

    /**
     * A non-null value is the region notice to show; null means no notice and sets
     * isRegionNoticeVisible to false.
     */
    val _regionValue = MutableStateFlow<DialogText?>(null)
    val regionStateFlow: StateFlow<DialogText?> = _regionValue.asStateFlow()

    /** The language label and the account title under the names the handlers use. */
    val languageValue get() = _languageValue
    /**
     * Both getters return the mutable flows themselves, so callers can write the labels that
     * uiStateFlow reads.
     */
    val accountTitleValue get() = _accountTitleValue

    /** The Theme row's label: the picked theme's name. */
    val themeValue = MutableStateFlow<DialogText?>(null)

    /** Shows [notice] as the region notice; null dismisses it. */
    fun dismissDialog(notice: DialogText?) {
        // Despite its name, any non-null notice passed here becomes visible; only null hides it.
        _regionValue.value = notice
    }

    /**
     * combine waits until every source has emitted once, so Success appears only after the user
     * flow and the region flow have emitted. Each change to the outer four sources cancels the
     * inner combine through flatMapLatest and subscribes to the region flow again. Each change to
     * one of the five label flows only reruns the inner map. SharingStarted.Lazily starts the
     * chain with the first collector and keeps it running in viewModelScope, showing Loading until
     * then.
     */
    val uiStateFlow: StateFlow<SettingsUiState> = combine(
        flowOf<UserProfile?>(null),
        currentUserFlow,
        _adsButtonValues.asStateFlow(),
        _statusValue.asStateFlow()
    ) { profile, user, adsButtonValues, status ->
        Quadruple(profile, user, adsButtonValues, status)
    }.flatMapLatest { (profile, user, adsButtonValues, status) ->
        combine(
            languageStateFlow,
            dataManager.getRegionFlow().map { it.getName(dataManager.getLanguage()) },
            accountTitleStateFlow,
            localeStateFlow,
            regionStateFlow
        ) { language, region, accountTitle, locale, regionNotice ->
            wc_2.z(
                wc_2.y(
                    wc_2.x(
                        wc_2.w(wc_2.v(Quadruple(profile, user, adsButtonValues, status), language), region),
                        accountTitle
                    ),
                    locale
                ),
                regionNotice
            )
        }.map { (_, yunoUser, buttonValues, statusPair, language, region, accountTitle, locale, regionNotice) ->
            // Without a signed-in user the locale label and account flags are cleared
            uiState7 = if (yunoUser == null) {
                // Signed out: the locale label is forced to "" and the backup and sign-out buttons
                // are hidden. For example, with null button values the remove-ads title stays as
                // before and isAdsButtonValuesLoaded becomes false.
                uiState7.copy(
                    removeAdsButtonTitleUiText = buttonValues?.removeAdsButtonTitleUiText
                        ?: uiState7.removeAdsButtonTitleUiText,
                    isRemoveAdsButtonEnabled = buttonValues?.isRemoveAdsButtonEnabled
                        ?: uiState7.isRemoveAdsButtonEnabled,
                    isRestoreAdsButtonVisible = buttonValues?.isRestoreAdsButtonVisible
                        ?: uiState7.isRestoreAdsButtonVisible,
                    isReferralButtonVisible = buttonValues?.isReferralButtonVisible
                        ?: uiState7.isReferralButtonVisible,
                    isAdsButtonValuesLoaded = buttonValues != null,
                    statusText = statusPair.first,
                    isStatusLoading = statusPair.second,
                    regionNotice = regionNotice,
                    isRegionNoticeVisible = regionNotice != null,
                    region = region,
                    language = language,
                    accountTitle = accountTitle,
                    locale = "",
                    isSignedIn = false,
                    isBackupButtonVisible = false,
                    isSignOutButtonVisible = false
                )
            } else {
                // Signed in: same carry-over rules for the ad fields, but the locale label passes
                // through and the sign-in, backup and sign-out flags are all true.
                uiState7.copy(
                    removeAdsButtonTitleUiText = buttonValues?.removeAdsButtonTitleUiText
                        ?: uiState7.removeAdsButtonTitleUiText,
                    isRemoveAdsButtonEnabled = buttonValues?.isRemoveAdsButtonEnabled
                        ?: uiState7.isRemoveAdsButtonEnabled,
                    isRestoreAdsButtonVisible = buttonValues?.isRestoreAdsButtonVisible
                        ?: uiState7.isRestoreAdsButtonVisible,
                    isReferralButtonVisible = buttonValues?.isReferralButtonVisible
                        ?: uiState7.isReferralButtonVisible,
                    isAdsButtonValuesLoaded = buttonValues != null,
                    statusText = statusPair.first,
                    isStatusLoading = statusPair.second,
                    regionNotice = regionNotice,
                    isRegionNoticeVisible = regionNotice != null,
                    region = region,
                    language = language,
                    accountTitle = accountTitle,
                    locale = locale,
                    isSignedIn = true,
                    isBackupButtonVisible = true,
                    isSignOutButtonVisible = true
                )
            }
            // uiState7 was reassigned above, so the next emission starts from this state; the
            // theme label is added afterwards by the combine with themeValue.
            SettingsUiState.Success(uiState7)
        }
    }.combine(themeValue) { state, theme -> if (state is SettingsUiState.Success) SettingsUiState.Success(state.data.copy(themeUiText = theme)) else state }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = SettingsUiState.Loading
    )

    // Last account settings JSON received, used to detect changes that need a backup
    var lastAccountSettingsJson: String = ""

    /**
     * Refresh locale label
     */
    fun refreshLocaleValue() {
        // The label is the stored locale formatted as a birthday with the app context; it shows in
        // uiStateFlow only while a user is signed in, since the signed-out branch writes "".
        val language = dataManager.getLanguage()
        val locale = dataManager.getLocale()
        // The settings' birthday row shows this label; the birthday picker's dismissal refreshes it.
        _localeValue.value = app.birthday.BirthdayDialogs.formatBirthday(dataManager.getContext(), locale)
    }

    /**
     * Example: the first JSON "A" is stored without marking a backup; a later "B" while signed in
     * marks a backup and is stored; "B" again marks nothing; blank JSON neither marks a backup nor
     * replaces the stored value.
     */
    private fun onAccountSettingsUpdated(accountSettingsJson: String) {
        Logger.d("onAccountSettingsUpdated _accountSettingsJson: $accountSettingsJson")
        // All four conditions must hold: settings were seen before, a user is signed in, the JSON
        // differs from the last one, and it is not blank.
        if (hasAccountSettings && dataManager.getSignedInUser() != null &&
            !lastAccountSettingsJson.contentEquals(accountSettingsJson) && !accountSettingsJson.isBlank()
        ) {
            Logger.d("dataManager.setIsBackupAccountSettingsRequired(true) _accountSettings: $accountSettingsJson")
            dataManager.setIsBackupAccountSettingsRequired(true)
        }
        // Updating only on non-blank JSON keeps a blank emission from becoming the baseline for
        // the next comparison.
        if (!accountSettingsJson.isBlank()) {
            hasAccountSettings = true
            lastAccountSettingsJson = accountSettingsJson
        }
    }

    private fun updateAdsButtonUi() {
        Logger.d("updateAdsButtonUi")
        // The previous value is ignored; a new values object is built from showAds alone.
        _adsButtonValues.update {
            val values = SettingsScreenAdsButtonUiValues()
            // Only NO counts as ads removed; DUNNO is treated like ads still shown, so the
            // remove-ads button stays enabled until the session reports NO.
            if (showAds == TriState.NO) {
                values.removeAdsButtonTitleUiText = DialogText.ResourceString(R.string.ads_removed)
                values.isRemoveAdsButtonEnabled = false
                values.isRestoreAdsButtonVisible = false
                // The referral button is hidden in both branches.
                values.isReferralButtonVisible = false
            } else {
                values.removeAdsButtonTitleUiText = DialogText.ResourceString(R.string.remove_ads)
                values.isRemoveAdsButtonEnabled = true
                values.isRestoreAdsButtonVisible = true
                values.isReferralButtonVisible = false
            }
            values
        }
    }
}
