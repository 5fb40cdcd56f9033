/*
 * Handles a pick from a language list. The index selects a language tag. If no application locale
 * is set, or the tag differs from the first one, it reports the tag, shows a loading message and
 * sets the app locales through AppCompatDelegate. It then reads those locales back into
 * LocaleState and posts a LocaleChangedTask on the activity's event bus.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import java.util.Locale
import localeutils.primaryLocale
import localeutils.toLocale
import app.util2.Logger2 as DebugLog
import tasks.LocaleChangedTask
import account.LocaleState

class ApplyLanguageAction(
    val languages: ArrayList<Pair<String, String>>,
    val onLanguageSelected: (String) -> Unit,
    val activity: Main2Activity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside languages; only the first element
        // of each pair is read.
        val languageTag: String = languages[index].first
        val languageTagToLocale = languageTag.toLocale
        val applicationLocale: LocaleListCompat = AppCompatDelegate.getApplicationLocales()
        // Picking the locale already in first place does nothing, so no reload or event follows;
        // an empty locale list always counts as a change.
        if (applicationLocale.isEmpty || applicationLocale[0] != languageTagToLocale) {
            onLanguageSelected(languageTag)

            j90.o(activity, "Settings", "Change Language - $languageTag")
            activity.showErrorMessage(R.string.loading)
            DebugLog.log("AppCompatDelegate.setApplicationLocales LanguageTag: ${languageTagToLocale.toLanguageTag()}")
            // Before Android N, Chinese variants are mapped to explicit locales
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Both language and country are lowercased with Locale.ROOT; for example zh with
                // country HK or TW becomes zh-TW, and any other zh becomes Locale.CHINESE.
                if (languageTagToLocale.language.lowercase(Locale.ROOT).contains("zh")) {
                    if (
                        languageTagToLocale.language.lowercase(Locale.ROOT).contains("tw") ||
                        languageTagToLocale.language.lowercase(Locale.ROOT).contains("hk") ||
                        languageTagToLocale.country.lowercase(Locale.ROOT).contains("tw") ||
                        languageTagToLocale.country.lowercase(Locale.ROOT).contains("hk")
                    ) {

                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.create(
                                Locale("zh", "TW")
                            )
                        )
                    } else {
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.create(
                                Locale.CHINESE
                            )
                        )
                    }
                } else {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(
                            languageTagToLocale.toLanguageTag()
                        )
                    )
                }
            } else {
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(
                        languageTagToLocale.toLanguageTag()
                    )
                )
            }

            // The stored and posted locale comes from this read-back, not from
            // languageTagToLocale. On the pre-N Chinese path the two differ; for example zh-HK is
            // stored as zh-TW. English is used when no primary locale is read back.
            val updatedAppLocale = AppCompatDelegate.getApplicationLocales()
            val currentLocale: Locale = updatedAppLocale.primaryLocale ?: Locale.ENGLISH
            LocaleState.currentLocale = currentLocale
            activity.eventBus.post(
                LocaleChangedTask(
                    currentLocale,
                    3,
                    activity
                )
            )
        }
    }
}
