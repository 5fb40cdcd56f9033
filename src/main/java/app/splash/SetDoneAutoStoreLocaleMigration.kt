/*
 * Applies a chosen locale: it logs the locale, removes the calendar account keyed by its
 * language-tag key, stores it, then re-initializes the data manager.
 */
package app.splash

import android.os.Build
import account.LocaleState
import app.util.LocaleUtils
import app.util2.Logger2
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
import java.util.Locale

internal class SetDoneAutoStoreLocaleMigration(
    private val locale: Locale,
    private val viewModel: SplashViewModel,
) {
    suspend fun run() {
        Logger2.log("Setting locale: ${locale.toLanguageTag()}")
        val dataManager = viewModel.dataManager

        dataManager.removeCalendarAccount(
            LocaleUtils.toLanguageTagKey(
                locale,
            ),
        )

        // The data manager's setLocale is called only below Android 13 (TIRAMISU); on newer
        // releases only LocaleState is updated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            viewModel.dataManager.setLocale(locale)
        }
        LocaleState.currentLocale = locale
        // initialize runs last, after LocaleState already holds the new locale.
        dataManager.initialize()
    }
}
