/*
 * Starts onboarding by deciding on the IO dispatcher whether the terms screen is needed. Every
 * branch then sets loading and hides the error before it stops, shows the offline state, or starts
 * the version check.
 */
package onboarding.coroutines

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnBoardingViewModel.initCoroutine() {
    val showTnC =
        withContext(Dispatchers.IO) {
            tnCScreenCoroutine()
        }

    if (showTnC) {
        setIsLoading(true)
        isErrorVisible.set(false)
    } else if (!showCalendarDbSavingLoadingScreenUiIfRequired()) {
        setIsLoading(true)
        isErrorVisible.set(false)
        OnBoardingViewModel.showOfflineState(this)
    } else {
        setIsLoading(true)
        isErrorVisible.set(false)

        withContext(Dispatchers.IO) {
            startCalendarDataVersionCheckCoroutine()
        }
    }
}
