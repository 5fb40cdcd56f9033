/*
 * Three states of the region tab row: loading, error with an optional message, or success with the
 * tab row UI data.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import festival.HolidayScreenScrollableTabRowUiData

sealed interface RegionsState {
    object RegionsLoadingState : RegionsState
    data class RegionsErrorState(val message: String? = null) : RegionsState
    data class SuccessState(val data: HolidayScreenScrollableTabRowUiData) : RegionsState
}
