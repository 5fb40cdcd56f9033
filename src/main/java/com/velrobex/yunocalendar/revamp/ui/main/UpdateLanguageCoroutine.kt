/*
 * Applies a chosen locale list by resolving one locale, falling back to English. It then updates
 * the data manager and the global locale state, and restarts to the main page only if the locale
 * changed.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.LocaleState
import androidx.core.os.LocaleListCompat
import app.util.LocaleUtils
import java.util.Locale

class UpdateLanguageCoroutine(
    private val locale: LocaleListCompat,
    private val viewModel: Main2ViewModel
) {

    suspend operator fun invoke() {
        val targetLocale = LocaleUtils.localeFromList(locale) ?: Locale.ENGLISH
        // This comparison runs before setLocale below, because afterwards the two locales would
        // always match.
        val shouldReloadMainPage = (targetLocale != viewModel.dataManager.locale)
        viewModel.dataManager.apply {
            removeCalendarAccount(LocaleUtils.toLanguageTagKey(targetLocale))
            setLocale(locale = targetLocale)
        }
        LocaleState.currentLocale = targetLocale
        if (shouldReloadMainPage) {
            viewModel.view?.restartToMain()
        }
    }
}
