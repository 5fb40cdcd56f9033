/*
 * Migrates stored data on the calling dispatcher, then notifies the view on Main, returning null
 * if the view is gone.
 */
package onboarding.coroutines

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnBoardingViewModel.startCalendarDataVersionCheckCoroutine(): Unit? {
    dataManager.migrateData()
    return withContext(Dispatchers.Main) {
        view?.onCalendarDataVersionChecked()
    }
}
