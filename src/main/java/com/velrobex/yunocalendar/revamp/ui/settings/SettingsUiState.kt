package com.velrobex.yunocalendar.revamp.ui.settings

import app.dialog.DialogText
import androidx.compose.material.icons.filled.Warning

/** The settings screen's rows: the ads buttons, the data status, the region, language and account labels. */
data class SettingsUiData(
    val removeAdsButtonTitleUiText: DialogText? = null,
    val isRemoveAdsButtonEnabled: Boolean = false,
    val isRestoreAdsButtonVisible: Boolean = false,
    val isReferralButtonVisible: Boolean = false,
    val isAdsButtonValuesLoaded: Boolean = false,
    val statusText: DialogText? = null,
    val isStatusLoading: Boolean = true,
    val regionNotice: DialogText? = null,
    val isRegionNoticeVisible: Boolean = false,
    val region: String = "",
    val language: String = "",
    val accountTitle: DialogText = DialogText.DynamicString(""),
    val locale: String = "",
    val isSignedIn: Boolean = false,
    val isBackupButtonVisible: Boolean = false,
    val isSignOutButtonVisible: Boolean = false,
    val themeUiText: DialogText? = null,
)

// The names SettingsScreenKt reads.
val SettingsUiData.isRemoveAdsEnabled: Boolean get() = isRemoveAdsButtonEnabled
val SettingsUiData.removeAdsLabel: DialogText? get() = removeAdsButtonTitleUiText
val SettingsUiData.isRestorePurchaseVisible: Boolean get() = isRestoreAdsButtonVisible
val SettingsUiData.calendarDataSummary: DialogText? get() = statusText
/** The status pair's flag, which SettingsScreenObserver sets true while the calendar data is the newest. */
val SettingsUiData.calendarDataIsUpdated: Boolean get() = isStatusLoading
/** The notice SettingsScreenObserver sets while notifications are not permitted. */
val SettingsUiData.notificationSettingsSummary: DialogText? get() = regionNotice
val SettingsUiData.showNotificationSettingsWarningIcon: Boolean get() = isRegionNoticeVisible
val SettingsUiData.languageText: String get() = language
val SettingsUiData.isLogoutButtonForNonBackendVersionVisible: Boolean get() = isSignOutButtonVisible
val SettingsUiData.isDeleteAccountButtonForNonBackendVersionVisible: Boolean get() = isSignOutButtonVisible
/** The own-birthday row: shown to a signed-in user, with the label the birthday picker refreshes. */
val SettingsUiData.isBirthdayButtonVisible: Boolean get() = isSignedIn
val SettingsUiData.birthdayText: String get() = locale

/** The warning mark on the reminder and notification rows. */
@androidx.compose.runtime.Composable
fun adBannerContent() = androidx.compose.material3.Icon(
    imageVector = androidx.compose.material.icons.Icons.Default.Warning,
    contentDescription = null,
    tint = androidx.compose.material3.MaterialTheme.colorScheme.error,
)

/** Loading until the first combined state arrives. */
sealed class SettingsUiState {
    object Loading : SettingsUiState()
    data class Success(val data: SettingsUiData) : SettingsUiState()
}
