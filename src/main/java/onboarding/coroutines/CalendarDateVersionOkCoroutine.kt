/*
 * After the version check, resets and navigates only when no data update is running and hasTitle
 * returns false.
 */
package onboarding.coroutines

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel

internal suspend fun OnBoardingViewModel.calendarDateVersionOkCoroutine() {
    when {
        isDataUpdateInProgress() -> {
        }

        hasTitle() -> {
        }

        else -> resetAndNavigate()
    }
}
