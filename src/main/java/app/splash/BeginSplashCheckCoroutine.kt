package app.splash

import android.os.Build
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Blocks the calling thread while the locale migration runs with both callbacks. Below API 24 it
 * skips the migration and only calls the post-check callback.
 */
fun BeginSplashCheckCoroutine(
    viewModel: SplashViewModel,
    storeAutoLocale: (Locale) -> Unit,
    postCheckCallback: () -> Unit
) {
    runBlocking {
        if (Build.VERSION.SDK_INT < 24) {
            postCheckCallback.invoke()
            return@runBlocking
        }

        runBlocking {
            AutoStoreLocaleMigration(
                viewModel = viewModel,
                onLocaleResolved = storeAutoLocale,
                onMigrated = postCheckCallback
            ).run()
        }
    }
}
