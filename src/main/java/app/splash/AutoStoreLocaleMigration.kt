/*
 * Reads the first value of the sync-enabled flow and calls exactly one callback: when sync is off
 * it converts the data manager's getUserEmail value into a Locale and passes it to
 * onLocaleResolved, otherwise it calls onMigrated.
 */
package app.splash

import app.util.LocaleUtils
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
import java.util.Locale
import kotlinx.coroutines.flow.first

internal class AutoStoreLocaleMigration(
    private val viewModel: SplashViewModel,
    private val onLocaleResolved: (Locale) -> Unit,
    private val onMigrated: () -> Unit
) {
    suspend fun run() {
        // first() suspends until the flow emits once, so run must be called from a coroutine that
        // can wait.
        val isEnabled = viewModel.dataManager.observeSyncEnabled().first()
        if (!isEnabled) {
            val locale = LocaleUtils.toLocale(viewModel.dataManager.getUserEmail())
            onLocaleResolved(locale)
        } else {
            onMigrated()
        }
    }
}
