/*
 * Fills the settings view model's display state from lifecycle events. On create, a coroutine in
 * viewModelScope sets the language and theme labels and starts following the signed-in user in the
 * owner's lifecycleScope. It then refreshes the locale value and derives the calendar-data button
 * text and flag from one label event. On each resume it sets regionValue from the current event
 * count flag, and other events are ignored.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import account.TimeZoneHelper
import app.dialog.DialogText
import app.util.LocaleUtils
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.data.localdata.CalendarDataHelpers
import kotlinx.coroutines.launch
import app.util2.Logger2
import androidx.core.os.LocaleListCompat

class SettingsScreenObserver(val model: SettingsComposeViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The setup work is launched, so onStateChanged returns without waiting for it.
            Lifecycle.Event.ON_CREATE -> {
                Logger2.log("displayContent")
                model.viewModelScope.launch {
                    val dataManagerLocale = LocaleListCompat.create(model.dataManager.getLocale())
                    val appLocale = LocaleUtils.localeFromList(dataManagerLocale)
                    Logger2.log("dataManager.getLocale(): ${model.dataManager.getLocale().toLanguageTag()} AppLocale: ${appLocale?.toLanguageTag()}" )
                    // The language code comes from the locale resolved from a one-item list of
                    // getLocale(), falling back to getLocale() itself when that lookup yields
                    // null.
                    val localeLanguage = LocaleUtils.getLanguageDisplayName(
                        model.dataManager.getContext(),
                        LocaleUtils.toLanguageCode(LocaleUtils.localeFromList(LocaleListCompat.create(model.dataManager.getLocale())) ?: model.dataManager.getLocale())
                    )
                    model.languageValue.value = localeLanguage
                    // The theme label is resolved from getAccountEmail() through
                    // TimeZoneHelper.resolveIndex.
                    val selectedTheme = TimeZoneHelper.resolveIndex(model.dataManager.getAccountEmail())
                    model.themeValue.value = DialogText.ResourceString(selectedTheme)
                    // The header row shows the signed-in account, or the way to sign in, and follows each sign-in and sign-out.
                    source.lifecycleScope.launch { model.dataManager.observeSignedInUser().collect { user -> model.accountTitleValue.value = user?.email.orEmpty().takeIf { it.isNotEmpty() }?.let { DialogText.DynamicString(it) } ?: DialogText.ResourceString(R.string.account_header_sign_in_label) } }
                    // The collector above runs in its own coroutine, so this line does not wait
                    // for any user emission.
                    model.refreshLocaleValue()
                    // One label event supplies all three fields; pendingAccountSettingsJson takes
                    // the available version and pendingRegion the current one.
                    val dataEvent = model.dataManager.getCalendarLabelEvent()
                    model.lastSyncTime = dataEvent.lastCheckDataDateTime
                    model.pendingAccountSettingsJson = dataEvent.availableCalendarDataVersion
                    model.pendingRegion = dataEvent.currentCalendarDataVersion
                    // A null or empty current version falls back to the default version string.
                    if (TextUtils.isEmpty(model.pendingRegion)) {
                        model.pendingRegion = model.getString2(R.string.calendar_data_version_default)
                    }
                    // isUpToDate is the negation of isVersionNewer(available, current), using the
                    // default string when the current version is empty, the same value
                    // pendingRegion received.
                    val isUpToDate = if (TextUtils.isEmpty(dataEvent.currentCalendarDataVersion)) {
                        val defaultVersion = model.getString2(R.string.calendar_data_version_default)
                        !CalendarDataHelpers.isVersionNewer(
                            dataEvent.availableCalendarDataVersion,
                            defaultVersion
                        )
                    } else {
                        if (CalendarDataHelpers.isVersionNewer(
                                dataEvent.availableCalendarDataVersion,
                                dataEvent.currentCalendarDataVersion
                            )
                        ) {
                            false
                        } else {
                            true
                        }
                    }
                    val buttonText = if (isUpToDate) {
                        DialogText.ResourceString(R.string.calendar_data_is_updated)
                    } else {
                        DialogText.ResourceString(R.string.calendar_data_new_data_available)
                    }
                    // The flag equals isUpToDate, so true always pairs with the updated label and
                    // false with the new-data label.
                    val buttonEnabled = isUpToDate
                    // Text and flag are published as one Pair, so observers never see one change
                    // without the other.
                    model.adsButtonStateFlow.value = Pair(buttonText, buttonEnabled)
                }
            }
            // Unlike ON_CREATE, this runs on every resume, so the value is rechecked each time the
            // owner resumes.
            Lifecycle.Event.ON_RESUME -> {
                Logger2.log("onResumeUpdateFields")
                // Reads the flow's current value once; only true counts, so null and false both
                // show the permission message.
                val notificationPermissionIsOn = model.dataManager.getEventCountFlow().value
                if (notificationPermissionIsOn == true) {
                    model.regionValue.value = null
                } else {
                    model.regionValue.value = DialogText.ResourceString(R.string.notification_permission_not_granted)
                }
            }

            else -> {}
        }
    }
}
