/*
 * Immutable snapshot of the home screen's display state: which prompts and banners to show, label
 * texts, permission status, language and locale, and whether the first data has loaded.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.dialog.DialogText
import java.util.Locale

/**
 * As a data class, copy() can change one flag while keeping the rest, and equality compares every
 * field.
 */
data class HomePageUiData(
    val shouldShowAppUpdatePrompt: Boolean,
    val shouldShowDataUpdatePrompt: Boolean,
    val shouldShowReferralPrompt: Boolean,
    val referralPromptText: DialogText?,
    val shouldShowNotificationPermissionPrompt: Boolean,
    val shouldShowSetupReminderPrompt: Boolean,
    val shouldShowRamadanScheduleBanner: Boolean,
    val shouldShowRamadanPrintBanner: Boolean,
    val shouldShowDiscoverBanner: Boolean,
    val shouldShowGenericPrintBanner: Boolean,
    val todayLabelText: String,
    val prevNextButtonTextPair: Pair<String?, String?>,
    val hasCalendarPermission: Boolean,
    val languageCode: String,
    val locale: Locale,
    val isFirstDataLoaded: Boolean,
)
