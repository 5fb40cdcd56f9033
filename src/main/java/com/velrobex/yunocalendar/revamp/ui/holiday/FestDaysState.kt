package com.velrobex.yunocalendar.revamp.ui.holiday

import festival.HolidayScreenContentUiData

/**
 * Screen content is loading, failed with a message that may be null, or loaded with the holiday
 * data.
 */
internal sealed interface FestDaysState {
    object FestDaysLoadingState : FestDaysState
    data class Error(val message: String? = null) : FestDaysState
    data class Success(val data: HolidayScreenContentUiData) : FestDaysState
}
