/*
 * Handles terms acceptance by clearing the session, enqueuing the general push topic subscription,
 * and then running the data version check on the IO dispatcher.
 */
package onboarding.coroutines

import android.content.Context
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnBoardingViewModel.acceptTnCCoroutine() {
    dataManager.clearSession()
    val context: Context = dataManager.getContext()
    SubscribePushNotificationGeneralTopicWorker.enqueue(context)

    // A false result from checkAccountExists shows the offline state instead of starting the
    // version check.
    if (!showCalendarDbSavingLoadingScreenUiIfRequired()) {
        OnBoardingViewModel.showOfflineState(this)
    } else {
        withContext(Dispatchers.IO) {
            startCalendarDataVersionCheckCoroutine()
        }
    }
}
