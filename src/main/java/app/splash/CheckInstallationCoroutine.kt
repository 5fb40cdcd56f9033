package app.splash

import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

suspend fun CheckInstallationCoroutine(
    viewModel: SplashViewModel
) {

    // runBlocking holds an IO thread until the migration check returns.
    val dataMigrationNeeded = withContext(Dispatchers.IO) {
        runBlocking {
            DataMigrationCoroutine(viewModel)
        }
    }

    // No navigation happens if the view is already detached.
    if (dataMigrationNeeded) {
        viewModel.view?.navigateToOnboarding()
    } else {
        // If there is no need of data migration, everything is fine, we can start our app main screen.
        viewModel.view?.navigateToMain()
    }
}
