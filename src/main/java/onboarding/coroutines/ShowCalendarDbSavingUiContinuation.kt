/*
 * Reports whether an account exists, and the shown callers treat false as offline.
 */
package onboarding.coroutines

import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel

internal suspend fun OnBoardingViewModel.showCalendarDbSavingLoadingScreenUiIfRequired(): Boolean =
    checkAccountExists()
