/*
 * Three states of the holiday list content: loading, error with an optional message that defaults
 * to null, or success with the content UI data.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import festival.HolidayScreenContentUiData

sealed interface FestDaysState {
    object FestDaysLoadingState : FestDaysState
    data class FestDaysErrorState(val message: String? = null) : FestDaysState
    data class FestDaysSuccessState(val data: HolidayScreenContentUiData) : FestDaysState
}
